/*
 * Builds a log tag and a formatted message from a stack frame and a list of args. The tag names
 * file and line, outer class and method. For KLog it starts with the given default tag, and
 * otherwise with the current time of day. The message joins args with spaces and wraps after every
 * limitSizeOnEachLine args onto a line padded to the tag's width. Any arg that contains newlines
 * gets its own labelled block with each inner line indented. Results stay in the public fields tag
 * and msg.
 */
package shared_base.classes;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

@SuppressLint("SimpleDateFormat")
public final class TagMsgForKLogOrKPrint {
    public String tag;
    public String msg;
    
    
    public TagMsgForKLogOrKPrint(@NonNull StackTraceElement stackTraceElement,
                                 final int limitSizeOnEachLine, final boolean isKLog,
                                 final Object[] args,
                                 final String kLogDefaultTag) {
        
        // Gives a form such as "(Main.java:42)".
        String fileNameAndNum = "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
        
        /*get valid class name*/
        String className = stackTraceElement.getClassName();
        // Drops nested or anonymous suffixes, e.g. a.b.Outer$Inner$1 becomes a.b.Outer, and the
        // next step strips the package to leave Outer.
        int classIndex = className.indexOf('$');
        if (classIndex != -1) {
            className = className.substring(0, classIndex);
        }
        className = className.substring(className.lastIndexOf('.') + 1);
        
        /*get valid method name*/
        /*an example of method whole name: lambda$main$0*/
        String methodWholeName = stackTraceElement.getMethodName();
        // Takes the part between the first two '$', so lambda$main$0 becomes main; a name without
        // '$' is kept whole.
        int methodIndex = methodWholeName.indexOf("$");
        if (methodIndex != -1) {
            methodWholeName = methodWholeName.substring(methodIndex + 1);
            methodIndex = methodWholeName.indexOf("$");
            if (methodIndex != -1) {
                methodWholeName = methodWholeName.substring(0, methodIndex);
            }
        }
        
        /*get tag and indent*/
        tag = isKLog
                ?
                kLogDefaultTag + " " + fileNameAndNum
                        + " " + className
                        + " " + methodWholeName
                :
                new SimpleDateFormat("HH:mm.ss:SSS").format(new Date())
                        + " " + fileNameAndNum
                        + " " + className
                        + " " + methodWholeName
                        + ":  ";
        
        
        /*get blank string as indent*/
        String tempForLength = isKLog ? "2021-09-20 22:59:59.806 /" + tag : tag;
        // A run of spaces as wide as the header text, used to indent continuation lines; for KLog
        // the measured text also includes a fixed sample prefix.
        StringBuilder tempSB = new StringBuilder();
        for (int i = 0; i < tempForLength.length(); i++) {
            tempSB.append(" ");
        }
        final String blankForTagHeader = tempSB.toString();
        
        
        String tagForLineSeparator = "An arg with inside line separators:  ";
        // Left-pads the label so it ends at the header's width, e.g. header width 50 and this
        // 37-character label give 13 spaces; a narrower header makes the count negative, and the
        // label stays unpadded.
        int needBlankCount = blankForTagHeader.length() - tagForLineSeparator.length();
        StringBuilder forLineSeparatorSB = new StringBuilder();
        for (int i = 0; i < needBlankCount; i++) {
            forLineSeparatorSB.append(" ");
        }
        tagForLineSeparator = forLineSeparatorSB.append(tagForLineSeparator).toString();
        
        
        String tagForGeneralArg = "Return to general args:  ";
        needBlankCount = blankForTagHeader.length() - tagForGeneralArg.length();
        StringBuilder forGeneralArgSB = new StringBuilder();
        for (int i = 0; i < needBlankCount; i++) {
            forGeneralArgSB.append(" ");
        }
        tagForGeneralArg = forGeneralArgSB.append(tagForGeneralArg).toString();
        
        
        /*reconstruct the params: a single iterable or array arg is spread into its elements*/
        LinkedList<Object> reconstructedParams = new LinkedList<>();
        // Only a lone argument is spread; with several args, arrays and collections are kept as
        // single values and printed through String.valueOf.
        if (args.length == 1) {
            Object firstArg = args[0];
            if (firstArg instanceof Iterable) {
                for (Object o : (Iterable<?>) firstArg) {
                    reconstructedParams.add(o);
                }
            } else if (firstArg instanceof Object[]) {
                // Any reference-type array, such as String[], matches here; primitive arrays need
                // the boxing branches below.
                reconstructedParams.addAll(Arrays.asList((Object[]) firstArg));
            } else {
                if (firstArg instanceof char[]) {
                    for (char c : ((char[]) firstArg)) {
                        reconstructedParams.add(c);
                    }
                } else if (firstArg instanceof boolean[]) {
                    for (boolean bool : ((boolean[]) firstArg)) {
                        reconstructedParams.add(bool);
                    }
                } else if (firstArg instanceof int[]) {
                    for (int i : ((int[]) firstArg)) {
                        reconstructedParams.add(i);
                    }
                } else if (firstArg instanceof double[]) {
                    for (double d : ((double[]) firstArg)) {
                        reconstructedParams.add(d);
                    }
                } else if (firstArg instanceof float[]) {
                    for (float f : ((float[]) firstArg)) {
                        reconstructedParams.add(f);
                    }
                } else if (firstArg instanceof long[]) {
                    for (long l : ((long[]) firstArg)) {
                        reconstructedParams.add(l);
                    }
                } else if (firstArg instanceof short[]) {
                    for (short s : ((short[]) firstArg)) {
                        reconstructedParams.add(s);
                    }
                } else if (firstArg instanceof byte[]) {
                    for (byte b : ((byte[]) firstArg)) {
                        reconstructedParams.add(b);
                    }
                } else {
                    reconstructedParams.add(args[0]);
                }
            }
        } else {
            reconstructedParams.addAll(Arrays.asList(args));
        }
        
        /*construct msg*/
        StringBuilder msgFormatTempSB = new StringBuilder();
        if (isKLog) {/*KLog msg starts with a blank*/
            msgFormatTempSB.append(" ");
        }
        
        // Counts args on the current output line from 0, and is reset to -1 after a multi-line arg
        // so the next arg counts as 0.
        int posInSameLineTracer = -1;
        for (int i = 0; i < reconstructedParams.size(); i++) {
            posInSameLineTracer++;
            
            String curStr = String.valueOf(reconstructedParams.get(i));
            
            if (curStr.indexOf('\n') == -1) {/*not an arg with inside line separators*/
                // With a limit of 3, args at positions 3, 6, … start a new padded line;
                // limitSizeOnEachLine must be nonzero once a second arg arrives, as it is a
                // divisor.
                if (posInSameLineTracer != 0 && posInSameLineTracer % limitSizeOnEachLine == 0) {/*line limit reached*/
                    msgFormatTempSB.append("\n").append(blankForTagHeader);
                } else if (posInSameLineTracer == 0 && i != 0) {/*first general arg after an arg with line separators*/
                    msgFormatTempSB.append("\n").append(tagForGeneralArg);
                }
                
                // Every arg is followed by a space, so msg ends with one.
                msgFormatTempSB.append(curStr).append(" ");
            } else {/*an arg with inside line separators*/
                LinkedList<Integer> separatorsIndex = new LinkedList<>();
                for (int j = 0; j < curStr.length(); j++) {
                    if (curStr.charAt(j) == '\n') {
                        separatorsIndex.add(j);
                    }
                }
                
                StringBuilder tempSB2 = new StringBuilder(curStr);
                for (int j = 0; j < separatorsIndex.size(); j++) {
                    // Each insertion shifts later newline positions by the padding length, so they
                    // are moved forward, e.g. "a\nb\nc" with 4-space padding inserts at 2, then at
                    // 8 instead of 4.
                    tempSB2.insert(separatorsIndex.get(j) + 1, blankForTagHeader);
                    
                    for (int k = j + 1; k < separatorsIndex.size(); k++) {
                        separatorsIndex.set(k, separatorsIndex.get(k) + blankForTagHeader.length());
                    }
                }
                String newCurStr = tempSB2.toString();
                
                // A message that opens with a multi-line arg gets this marker before its first
                // line break.
                if (i == 0) {/*the first arg*/
                    msgFormatTempSB.append("↙");
                }
                msgFormatTempSB.append("\n").append(tagForLineSeparator).append(newCurStr);
                
                posInSameLineTracer = -1;
            }
        }
        msg = msgFormatTempSB.toString();
    }
}
