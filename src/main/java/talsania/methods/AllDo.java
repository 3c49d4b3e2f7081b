/*
 * Calls tBlock's k once for each given element, in argument order; an empty argument list does
 * nothing.
 */
package talsania.methods;

import androidx.annotation.NonNull;

import talsania.classes.general_interfaces.TBlock;

import org.jetbrains.annotations.NotNull;

public final class AllDo {
    @SafeVarargs
    public static <T> void k(@NotNull TBlock<T> tBlock, @NonNull T... t) {
        for (T t0 : t) {
            tBlock.k(t0);
        }
    }
}
