/*
 * Runs a three-fruit adapter with a header row through the same create, bind and click calls
 * RecyclerView would make, printing each row and its view type. It then logs the fruit list
 * through TagMsgForKLogOrKPrint. The header factory is listed first and claims only position 0.
 * The item factory claims every position and so takes the rest, reading fruit position - 1. Row
 * clicks go through one listener that is attached when a holder is created.
 */
package example;

import android.app.Activity;
import android.general.classes.recyclerview.KRecyclerViewAdapter;
import android.general.classes.recyclerview.KViewHolder;
import android.general.classes.recyclerview.KViewHolderFactory;
import android.general.methods.clickviews.SetClickViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

import shared_base.classes.TagMsgForKLogOrKPrint;
import talsania.methods.list_set.KLinkedListOf;

/**
 * The README's example: a caller's adapter with a header row and item rows, driven the way
 * RecyclerView drives it. Run it with: mvn -q test -Dtest=ReadmeExample
 */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {
    
    /** Written the way the view binding generator writes one, for a layout holding a TextView. */
    public static final class HeaderBinding implements ViewBinding {
        public final TextView title;
        
        private HeaderBinding(TextView title) {
            this.title = title;
        }
        
        /**
         * The inflater is unused: the TextView is created in the parent's context, and
         * attachToParent decides only whether it is also added to the parent.
         */
        public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            TextView title = new TextView(parent.getContext());
            if (attachToParent) parent.addView(title);
            return new HeaderBinding(title);
        }
        
        @NonNull
        @Override
        public TextView getRoot() {
            return title;
        }
    }
    
    /** The same for the item rows' layout. */
    public static final class ItemBinding implements ViewBinding {
        public final TextView name;
        
        private ItemBinding(TextView name) {
            this.name = name;
        }
        
        public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            TextView name = new TextView(parent.getContext());
            if (attachToParent) parent.addView(name);
            return new ItemBinding(name);
        }
        
        @NonNull
        @Override
        public TextView getRoot() {
            return name;
        }
    }
    
    static final class FruitAdapter extends KRecyclerViewAdapter {
        /**
         * The list the rows show: the header counts it, and item row n shows element n - 1.
         */
        final LinkedList<String> fruits = KLinkedListOf.k("apple", "pear", "plum");
        /**
         * One listener shared by all item rows; it reads the clicked view's current text, so it
         * reports whichever fruit the row was last bound to.
         */
        final View.OnClickListener onRowClick = v -> System.out.println("clicked: " + ((TextView) v).getText());
        
        @Override
        protected int getKItemCount() {
            // One extra row for the header, so three fruits give four rows at positions 0 to 3.
            return fruits.size() + 1;
        }
        
        @Override
        protected KViewHolderFactory[] getKViewHolderFactories() {
            // Order matters here: the item factory claims every position, so if it came first the
            // header would never be chosen.
            return new KViewHolderFactory[]{
                    new KViewHolderFactory<HeaderBinding>() {
                        @Override
                        protected Class<HeaderBinding> getViewBindingClass() {
                            return HeaderBinding.class;
                        }
                        
                        @Override
                        protected boolean setArea(int position) {
                            return position == 0;
                        }
                        
                        @Override
                        protected void onCreate(KViewHolder<HeaderBinding> kViewHolder) {
                        }
                        
                        @Override
                        protected void onBind(KViewHolder<HeaderBinding> kViewHolder, int position) {
                            // The header shows the count, so with three fruits it reads "3
                            // fruits".
                            kViewHolder.binding.title.setText(fruits.size() + " fruits");
                        }
                    },
                    new KViewHolderFactory<ItemBinding>() {
                        @Override
                        protected Class<ItemBinding> getViewBindingClass() {
                            return ItemBinding.class;
                        }
                        
                        @Override
                        protected boolean setArea(int position) {
                            return true;
                        }
                        
                        @Override
                        protected void onCreate(KViewHolder<ItemBinding> kViewHolder) {
                            // Attached once per holder at creation and not on every bind, because
                            // the shared listener needs no position.
                            SetClickViews.k(onRowClick, kViewHolder.binding.name);
                        }
                        
                        @Override
                        protected void onBind(KViewHolder<ItemBinding> kViewHolder, int position) {
                            // Subtracts the header row, so position 1 shows apple and position 3
                            // shows plum.
                            kViewHolder.binding.name.setText(fruits.get(position - 1));
                        }
                    }
            };
        }
    }
    
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup parent = new FrameLayout(activity);
        FruitAdapter adapter = new FruitAdapter();
        
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Each position gets a new holder with no recycling, so onCreate and onBind both run
            // for every row.
            KViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            TextView row = (TextView) holder.itemView;
            System.out.println("row " + position + " (view type " + holder.getItemViewType() + "): " + row.getText());
            // Prints a clicked line for the item rows only; the header's TextView has no listener,
            // so its click prints nothing.
            row.performClick();
        }
        
        // Element 0 of a new Throwable's stack trace is this method's own frame, so the tag points
        // at this line in run. The limit of 2 wraps the spread fruit list two per line.
        TagMsgForKLogOrKPrint tagMsg = new TagMsgForKLogOrKPrint(new Throwable().getStackTrace()[0], 2, true,
                new Object[]{adapter.fruits}, "KLog");
        System.out.println(tagMsg.tag + tagMsg.msg);
    }
}
