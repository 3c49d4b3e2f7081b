/*
 * Holds three deprecated helpers. Two put one listener on each given view, as SetClickViews and
 * SetLongClickViews do. allDo hands each argument in turn to a TBlock's k method, as AllDo does.
 * Each loops in argument order and does nothing for an empty array.
 */
package shared_base.classes;

import android.view.View;

import androidx.annotation.NonNull;

import talsania.classes.general_interfaces.TBlock;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unchecked", "unused"})
public final class EasyK {
    
    @Deprecated
    public static void setClickViews(@NotNull View.OnClickListener clickListener, @NotNull @NonNull View... views) {
        for (View view : views)
            view.setOnClickListener(clickListener);
    }
    
    @Deprecated
    public static void setLongClickViews(@NotNull View.OnLongClickListener longClickListener, @NotNull @NonNull View... views) {
        for (View view : views)
            view.setOnLongClickListener(longClickListener);
    }
    
    @Deprecated
    @SafeVarargs
    public static <T> void allDo(@NotNull TBlock<T> tBlock, T... t) {
        for (T t0 : t)
            tBlock.k(t0);
    }
}
