/*
 * Checks that KLinkedListOf.k returns a list of its arguments in call order, and an empty list
 * when called with none.
 */
package talsania.methods.list_set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class KLinkedListOfTest {
    
    @Test
    public void holdsTheArgumentsInOrderOrNothing() {
        assertEquals(Arrays.asList("c", "a", "b"), KLinkedListOf.k("c", "a", "b"));
        assertTrue(KLinkedListOf.k().isEmpty());
    }
}
