/*
 * Checks how TagMsgForKLogOrKPrint turns a stack frame and arguments into a log tag and a wrapped
 * message, for both the KLog and the kPrint layouts.
 */
package shared_base.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class TagMsgForKLogOrKPrintTest {
    
    /**
     * A frame inside a lambda of an anonymous class, so the tag must drop the package, the $1
     * suffix and the lambda wrapper to read "Outer main".
     */
    static final StackTraceElement IN_LAMBDA = new StackTraceElement("a.b.Outer$1", "lambda$main$0", "Outer.java", 42);
    
    /** KLog's indent: the 25 characters of the log line's header and the 31 of the tag. */
    static final String KLOG_INDENT = " ".repeat(56);
    
    static TagMsgForKLogOrKPrint kLog(int limitSizeOnEachLine, Object... args) {
        return new TagMsgForKLogOrKPrint(IN_LAMBDA, limitSizeOnEachLine, true, args, "KLog");
    }
    
    @Test
    public void kLogTagNamesFileLineClassAndMethodAndASingleArrayOrIterableIsSpread() {
        // The cast makes the array a single argument, which is then spread; with a limit of 2, its
        // three elements wrap after the second.
        TagMsgForKLogOrKPrint tagMsg = kLog(2, (Object) new int[]{1, 2, 3});
        
        assertEquals("KLog (Outer.java:42) Outer main", tagMsg.tag);
        assertEquals(" 1 2 \n" + KLOG_INDENT + "3 ", tagMsg.msg);
        assertEquals(" x null \n" + KLOG_INDENT + "z ", kLog(2, Arrays.asList("x", null, "z")).msg);
        assertEquals(" x y z ", kLog(5, (Object) new String[]{"x", "y", "z"}).msg);
    }
    
    @Test
    public void aFirstMultiLineArgIsMarkedAndTheNextPlainArgLabelled() {
        // A first argument holding a line break is announced by the arrow, and its later lines
        // take the KLog indent. The plain arguments after it get their own label, then wrap two
        // per line again.
        assertEquals(" ↙\n"
                        + " ".repeat(19) + "An arg with inside line separators:  a\n" + KLOG_INDENT + "b\n"
                        + " ".repeat(31) + "Return to general args:  c d \n"
                        + KLOG_INDENT + "e ",
                kLog(2, "a\nb", "c", "d", "e").msg);
    }
    
    @Test
    public void kPrintTagStartsWithTheTimeAndItsMsgWithTheFirstArg() {
        TagMsgForKLogOrKPrint tagMsg = new TagMsgForKLogOrKPrint(
                new StackTraceElement("Plain", "run", "Plain.java", 7), 3, false, new Object[]{"p", "q\nr"}, "KLog");
        
        // The time takes 12 characters, so the tag and the indent take 40.
        assertTrue(tagMsg.tag, tagMsg.tag.matches("\\d\\d:\\d\\d\\.\\d\\d:\\d{3} \\(Plain.java:7\\) Plain run:  "));
        assertEquals("p \n" + " ".repeat(3) + "An arg with inside line separators:  q\n" + " ".repeat(40) + "r",
                tagMsg.msg);
    }
}
