/*
 * Describes one row kind: its binding class, which positions setArea claims, and how holders are
 * set up once and bound per position.
 */
package android.general.classes.recyclerview;

import androidx.viewbinding.ViewBinding;

public abstract class KViewHolderFactory<T extends ViewBinding> {
    
    protected abstract Class<T> getViewBindingClass();
    
    protected abstract boolean setArea(int position);
    
    protected abstract void onCreate(KViewHolder<T> kViewHolder);
    
    protected abstract void onBind(KViewHolder<T> kViewHolder, int position);
}
