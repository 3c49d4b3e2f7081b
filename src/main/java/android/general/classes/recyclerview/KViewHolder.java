/*
 * Makes a ViewBinding a RecyclerView row holder: the binding's root becomes the item view, and the
 * binding stays public for binding code.
 */
package android.general.classes.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class KViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    
    public final T binding;
    
    public KViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
