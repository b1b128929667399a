/*
 * Finds every identified view of fragment_blindbox and passes it, cast to its widget type, to
 * FragmentBlindboxBinding. The static table gives each of the thirty ids a slot from 1 to 30, and
 * the public constructor gathers the views into a 31-slot array. The private constructor then
 * reads those slots back in the superclass's parameter order. The dirty-flag methods share
 * mDirtyFlags under a lock on this, and because the layout declares no variables, a rebind only
 * resets that flag.
 */
package com.solnevia.wifiplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.R;

public class FragmentBlindboxBindingImpl extends FragmentBlindboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the task rows: for task n, ll_task, rl_task_integral, tv_task_integral and
        // tv_task_name take 4n, 4n+1, 4n+2 and 4n+3, so task 3 uses slots 12 to 15 and task 6 uses
        // 24 to 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_jinbi_num, 1);
        sViewsWithIds.put(R.id.rl_activity, 2);
        sViewsWithIds.put(R.id.tv_active_num, 3);
        sViewsWithIds.put(R.id.ll_task1, 4);
        sViewsWithIds.put(R.id.rl_task_integral1, 5);
        sViewsWithIds.put(R.id.tv_task_integral1, 6);
        sViewsWithIds.put(R.id.tv_task_name1, 7);
        sViewsWithIds.put(R.id.ll_task2, 8);
        sViewsWithIds.put(R.id.rl_task_integral2, 9);
        sViewsWithIds.put(R.id.tv_task_integral2, 10);
        sViewsWithIds.put(R.id.tv_task_name2, 11);
        sViewsWithIds.put(R.id.ll_task3, 12);
        sViewsWithIds.put(R.id.rl_task_integral3, 13);
        sViewsWithIds.put(R.id.tv_task_integral3, 14);
        sViewsWithIds.put(R.id.tv_task_name3, 15);
        sViewsWithIds.put(R.id.ll_task4, 16);
        sViewsWithIds.put(R.id.rl_task_integral4, 17);
        sViewsWithIds.put(R.id.tv_task_integral4, 18);
        sViewsWithIds.put(R.id.tv_task_name4, 19);
        sViewsWithIds.put(R.id.ll_task5, 20);
        sViewsWithIds.put(R.id.rl_task_integral5, 21);
        sViewsWithIds.put(R.id.tv_task_integral5, 22);
        sViewsWithIds.put(R.id.tv_task_name5, 23);
        sViewsWithIds.put(R.id.ll_task6, 24);
        sViewsWithIds.put(R.id.rl_task_integral6, 25);
        sViewsWithIds.put(R.id.tv_task_integral6, 26);
        sViewsWithIds.put(R.id.tv_task_name6, 27);
        // The three lists come last; recycler_view_wifi gets slot 29 before recycler_view_task
        // gets 30.
        sViewsWithIds.put(R.id.recycler_view_sign, 28);
        sViewsWithIds.put(R.id.recycler_view_wifi, 29);
        sViewsWithIds.put(R.id.recycler_view_task, 30);
    }

    public FragmentBlindboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 31 covers the root at index 0 and the thirty ids in slots 1 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentBlindboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: recyclerViewTask reads
        // bindings[30], recyclerViewWifi reads bindings[29], and refreshLayout reads bindings[0],
        // the root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            );
        // The root is refreshLayout itself, so its tag is cleared through that field instead of a
        // separate root field; setRootTag then links the root to this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value makes hasPendingBindings return true.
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
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
