/*
 * Fills ActivityNetworkOptimizeBinding from the activity_network_optimize tree and keeps its dirty
 * flag. mapBindings walks the tree into a 20-slot array, with the root LinearLayout at slot 0 and
 * nineteen id-mapped views after it. The private constructor reorders those slots to fit the
 * superclass parameters, tags the root and invalidates. With no variables or observed fields,
 * executeBindings only clears the flag.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public class ActivityNetworkOptimizeBindingImpl extends ActivityNetworkOptimizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 19 follow the order ids are listed here; in the scroll area the images and
        // layouts alternate, img1 at 8, ll2 at 9, img2 at 10, and so on to img6 at 18.
        sViewsWithIds.put(R.id.img_fanhui, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.rl_ok, 5);
        sViewsWithIds.put(R.id.tv_add, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.img1, 8);
        sViewsWithIds.put(R.id.ll2, 9);
        sViewsWithIds.put(R.id.img2, 10);
        sViewsWithIds.put(R.id.ll3, 11);
        sViewsWithIds.put(R.id.img3, 12);
        sViewsWithIds.put(R.id.ll4, 13);
        sViewsWithIds.put(R.id.img4, 14);
        sViewsWithIds.put(R.id.ll5, 15);
        sViewsWithIds.put(R.id.img5, 16);
        sViewsWithIds.put(R.id.ll6, 17);
        sViewsWithIds.put(R.id.img6, 18);
        sViewsWithIds.put(R.id.btn, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNetworkOptimizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19 for btn, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNetworkOptimizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The alphabetical superclass order takes btn from slot 19 first, then img1 to img6 from
        // the even slots 8 to 18, img_fanhui from 1, and ll2 to ll6 from the odd slots 9 to 17.
        // progressBar, rl, rl_ok, scrollView, tv_add and tv_num follow from slots 4, 2, 5, 7, 6
        // and 3. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.solnevia.wifiplanet.view.RunTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once it is found, before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 replaces the all-ones start value; the lock matches the one
                // in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any invalidateAll, until executeBindings next
            // clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable ids exist, so the value is dropped and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing can mark the binding dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
