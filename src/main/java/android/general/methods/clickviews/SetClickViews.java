/*
 * Sets one shared click listener on each view passed, in order; an empty array changes nothing.
 */
package android.general.methods.clickviews;

import android.view.View;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class SetClickViews {
    public static void k(@NotNull View.OnClickListener clickListener, @NotNull @NonNull View... views) {
        for (View view : views) {
            view.setOnClickListener(clickListener);
        }
    }
}
