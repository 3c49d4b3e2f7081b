/*
 * Sets one shared long-click listener on each view passed, in order; an empty array changes
 * nothing.
 */
package android.general.methods.clickviews;

import android.view.View;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class SetLongClickViews {
    public static void k(@NotNull View.OnLongClickListener longClickListener, @NotNull @NonNull View... views) {
        for (View view : views) {
            view.setOnLongClickListener(longClickListener);
        }
    }
}
