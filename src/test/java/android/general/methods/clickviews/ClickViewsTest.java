/*
 * Checks that the click and long-click helpers attach one listener to every view passed, both
 * directly and through EasyK, and that passing no views does nothing.
 */
package android.general.methods.clickviews;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shared_base.classes.EasyK;

@RunWith(RobolectricTestRunner.class)
public class ClickViewsTest {
    
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final View first = new View(activity);
    final View second = new View(activity);
    final List<View> clicked = new ArrayList<>();
    
    @Test
    public void everyViewGetsTheClickListener() {
        SetClickViews.k(clicked::add, first, second);
        first.performClick();
        second.performClick();
        // A View holds a single click listener, so this replaces the earlier one on first, and
        // first's next click records null instead of first.
        EasyK.setClickViews(v -> clicked.add(null), first);
        first.performClick();
        SetClickViews.k(clicked::add);
        EasyK.setClickViews(clicked::add);
        
        assertEquals(Arrays.asList(first, second, null), clicked);
    }
    
    @Test
    public void everyViewGetsTheLongClickListener() {
        // List.add returns a boolean, so clicked::add also fits the long-click listener, and its
        // true result reports the long click as consumed.
        SetLongClickViews.k(clicked::add, first, second);
        first.performLongClick();
        second.performLongClick();
        EasyK.setLongClickViews(v -> clicked.add(null), first);
        first.performLongClick();
        SetLongClickViews.k(clicked::add);
        EasyK.setLongClickViews(clicked::add);
        
        assertEquals(Arrays.asList(first, second, null), clicked);
    }
}
