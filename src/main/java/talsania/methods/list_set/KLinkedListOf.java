/*
 * Returns a new LinkedList holding the given arguments in order; no arguments give an empty list.
 */
package talsania.methods.list_set;

import java.util.Collections;
import java.util.LinkedList;

public final class KLinkedListOf {
    
    @SafeVarargs
    public static <T> LinkedList<T> k(T... t) {
        LinkedList<T> tLinkedList = new LinkedList<>();
        Collections.addAll(tLinkedList, t);
        return tLinkedList;
    }
}
