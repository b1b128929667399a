/*
 * Concrete binding for chat_item, with a LinearLayout root. mapBindings builds a nine-slot array:
 * the root in slot 0, the left views in slots 1 to 4 and the right views in slots 5 to 8. The
 * private constructor passes them to the base class in name order. mDirtyFlags starts at all ones,
 * becomes 1 after invalidateAll in the constructor, and 0 after executeBindings, which sets no
 * text or image.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public class ChatItemBindingImpl extends ChatItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each side takes four consecutive slots in the same pattern. Slot 1 or 5 is the image
        // RelativeLayout, slot 2 or 6 its ImageView, slot 3 or 7 the text RelativeLayout, and slot
        // 4 or 8 its TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_left_tu, 1);
        sViewsWithIds.put(R.id.img_left_kefu_tu, 2);
        sViewsWithIds.put(R.id.rl_left_text, 3);
        sViewsWithIds.put(R.id.tv_left_text, 4);
        sViewsWithIds.put(R.id.rl_right_tu, 5);
        sViewsWithIds.put(R.id.img_right_my_tu, 6);
        sViewsWithIds.put(R.id.rl_right_text, 7);
        sViewsWithIds.put(R.id.tv_right_my_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots out of sequence to match the name-sorted parameters. For example,
        // imgLeftKefuTu is slot 2 and imgRightMyTu slot 6, then the four RelativeLayouts come from
        // slots 3, 1, 7 and 5, and the TextViews from 4 and 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, then invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag bit under the lock shared with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between invalidateAll and the next executeBindings, and false otherwise.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag. This pass binds no data into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
