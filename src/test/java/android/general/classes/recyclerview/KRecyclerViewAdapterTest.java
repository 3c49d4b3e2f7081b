/*
 * Checks under Robolectric how the adapter routes rows to view-binding factories. Each test builds
 * an adapter from a fixed item count and an ordered list of factories. It then calls
 * getItemViewType, createViewHolder and bindViewHolder the way RecyclerView would. The tests pin
 * down that the first factory claiming a position supplies both the view type, which is its index,
 * and the holder. They also pin down the messages the two failure cases carry.
 */
package android.general.classes.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import example.ReadmeExample.HeaderBinding;
import example.ReadmeExample.ItemBinding;

@RunWith(RobolectricTestRunner.class)
public class KRecyclerViewAdapterTest {
    
    /** A factory claiming positions below its bound, writing its name and the position on its row. */
    static <T extends ViewBinding> KViewHolderFactory<T> factory(Class<T> bindingClass, String name, int bound) {
        return new KViewHolderFactory<T>() {
            @Override
            protected Class<T> getViewBindingClass() {
                return bindingClass;
            }
            
            @Override
            protected boolean setArea(int position) {
                // Claims positions 0 to bound - 1, so a bound of 1 claims only position 0.
                return position < bound;
            }
            
            @Override
            protected void onCreate(KViewHolder<T> kViewHolder) {
                ((TextView) kViewHolder.binding.getRoot()).setHint(name);
            }
            
            @Override
            protected void onBind(KViewHolder<T> kViewHolder, int position) {
                ((TextView) kViewHolder.binding.getRoot()).setText(name + position);
            }
        };
    }
    
    static KRecyclerViewAdapter adapter(int itemCount, KViewHolderFactory... factories) {
        return new KRecyclerViewAdapter() {
            @Override
            protected int getKItemCount() {
                return itemCount;
            }
            
            @Override
            protected KViewHolderFactory[] getKViewHolderFactories() {
                return factories;
            }
        };
    }
    
    /**
     * The bindings inflate in parent.getContext(), so the parent needs a live Activity context.
     * JUnit makes a fresh instance, and so a fresh parent, for each test.
     */
    final ViewGroup parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
    
    @Test
    public void eachRowIsCreatedAndBoundByTheFirstFactoryClaimingIt() {
        // Both factories claim position 0, but the header factory comes first and wins it.
        // Positions 1 and 2 fall to the item factory, which gives view types 0, 1, 1.
        KRecyclerViewAdapter adapter = adapter(3, factory(HeaderBinding.class, "header", 1), factory(ItemBinding.class, "item", 3));
        String[] expected = {"header0", "item1", "item2"};
        
        assertEquals(3, adapter.getItemCount());
        for (int position = 0; position < 3; position++) {
            int viewType = adapter.getItemViewType(position);
            // RecyclerView.Adapter's public createViewHolder and bindViewHolder call the adapter's
            // onCreateViewHolder and onBindViewHolder, so no RecyclerView is needed.
            KViewHolder holder = adapter.createViewHolder(parent, viewType);
            adapter.bindViewHolder(holder, position);
            
            assertEquals(position == 0 ? 0 : 1, viewType);
            assertEquals(position == 0 ? HeaderBinding.class : ItemBinding.class, holder.binding.getClass());
            assertEquals(holder.binding.getRoot(), holder.itemView);
            // The hint comes from onCreate and the text from onBind, so together they show that
            // both hooks ran on this holder.
            assertEquals(position == 0 ? "header" : "item", ((TextView) holder.itemView).getHint().toString());
            assertEquals(expected[position], ((TextView) holder.itemView).getText().toString());
        }
    }
    
    @Test
    public void aPositionNoFactoryClaimsThrows() {
        // The only factory claims position 0 alone, which leaves position 1 with no owner.
        KRecyclerViewAdapter adapter = adapter(2, factory(ItemBinding.class, "item", 1));
        
        RuntimeException e = assertThrows(RuntimeException.class, () -> adapter.getItemViewType(1));
        assertEquals("all the returned values of the function 'setArea' are false", e.getMessage());
    }
    
    /** A binding class without the static inflate method. */
    public static final class NoInflateBinding implements ViewBinding {
        @Override
        public TextView getRoot() {
            return null;
        }
    }
    
    @Test
    public void aBindingClassWithoutInflateThrows() {
        // Without a static inflate method the adapter cannot build the binding, and the test
        // expects createViewHolder to throw instead of returning a holder.
        KRecyclerViewAdapter adapter = adapter(1, factory(NoInflateBinding.class, "broken", 1));
        
        RuntimeException e = assertThrows(RuntimeException.class, () -> adapter.createViewHolder(parent, 0));
        assertEquals("may not found viewBinding", e.getMessage());
    }
}
