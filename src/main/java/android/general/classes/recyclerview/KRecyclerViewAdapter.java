/*
 * Adapts a RecyclerView to a list of factories, each claiming some positions through setArea. The
 * index of the first factory that claims a position is that position's view type.
 * onCreateViewHolder uses the index to call the factory binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) by reflection, wraps the binding in a KViewHolder
 * and lets the factory set it up. onBindViewHolder repeats the same scan to pick the factory that
 * binds. The factory array must keep the same order between calls, because view types are array
 * indexes.
 */
package android.general.classes.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;

@SuppressWarnings({"unchecked"})
public abstract class KRecyclerViewAdapter extends RecyclerView.Adapter<KViewHolder> {
    
    protected abstract int getKItemCount();
    protected abstract KViewHolderFactory[] getKViewHolderFactories();
    
    @Override
    public int getItemViewType(int position) {
        
        // Factories are tested in array order and the first match wins, so where two factories
        // claim a position the earlier one decides.
        for (int i = 0; i < getKViewHolderFactories().length; i++) {
            if (getKViewHolderFactories()[i].setArea(position)) {
                return i;
            }
        }
        // Every position up to getItemCount must be claimed by some factory, or layout fails here.
        throw new RuntimeException("all the returned values of the function 'setArea' are false");
    }
    
    @Override
    public int getItemCount() {
        return getKItemCount();
    }
    
    @Override
    @NonNull
    public KViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        
        KViewHolderFactory holderFactory = getKViewHolderFactories()[viewType];
        
        try {
            
            // Null is the receiver because inflate is static; false leaves attaching the new view
            // to RecyclerView.
            ViewBinding viewBinding = (ViewBinding) holderFactory
                    .getViewBindingClass()
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            
            assert viewBinding != null;
            KViewHolder holder = new KViewHolder(viewBinding);
            
            holderFactory.onCreate(holder);
            
            return holder;
            
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            
            e.printStackTrace();
            
            // The reflective failures are rethrown unchecked, so the adapter cannot return without
            // a holder.
            throw new RuntimeException("may not found viewBinding");
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull KViewHolder holder, int position) {
        
        // This rescans instead of reading the holder's view type, so setArea must answer the same
        // way here as in getItemViewType.
        for (int i = 0; i < getKViewHolderFactories().length; i++) {
            KViewHolderFactory holderFactory = getKViewHolderFactories()[i];
            if (holderFactory.setArea(position)) {
                holderFactory.onBind(holder, position);
                break;
            }
        }
    }
}
