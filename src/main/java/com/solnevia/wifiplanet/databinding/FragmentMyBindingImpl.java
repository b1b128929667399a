/*
 * Concrete binding for fragment_my. A static table gives each view with an id a slot index. The
 * public constructor has mapBindings walk the root and fill a 17-slot array, and the private
 * constructor hands those slots to the parent's fields. Slot 0 is the root, the
 * SwipeRefreshLayout. The layout has no variables and no observed fields, so the dirty flag only
 * records that a rebind was asked for: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without touching any view. The flag is read and written under the
 * instance lock.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 are assigned here and slot 0 is left for the root, which gives the array
        // size of 17 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_tx, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_id, 3);
        sViewsWithIds.put(R.id.tv_master_id, 4);
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.tv_jb_num, 6);
        sViewsWithIds.put(R.id.tv_yyd_num, 7);
        sViewsWithIds.put(R.id.tv_yaoqing, 8);
        sViewsWithIds.put(R.id.img_guize, 9);
        sViewsWithIds.put(R.id.tv_jilu, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.ll_haoyou, 12);
        sViewsWithIds.put(R.id.ll_kefu, 13);
        sViewsWithIds.put(R.id.ll_jilu, 14);
        sViewsWithIds.put(R.id.ll_shoucang, 15);
        sViewsWithIds.put(R.id.img_fankui, 16);
    }

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot index, 16, so every index in sViewsWithIds fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // imgFankui comes first and is slot 16, while imgTx is third and slot 1. The 0 is the
        // local field count, since no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The root's tag is cleared once mapBindings has read the views; setRootTag then records
        // this binding on root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag set, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 outright rather than OR-ing it in is enough, because this binding
                // has only one flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
