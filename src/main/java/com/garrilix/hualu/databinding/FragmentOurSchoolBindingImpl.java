/*
 * Connects the our-school layout to an OurSchoolFragment so that taps on buttonText call the
 * fragment's goAuth. The constructor collects six view slots and clears tags on the root and the
 * button. It then marks the binding dirty so the first pass runs. setViewModel sets bit 0 under
 * the instance lock, notifies observers and requests a rebind. executeBindings copies and clears
 * the bits, then attaches one cached listener aimed at the current fragment, or null when there is
 * none.
 */
package com.garrilix.hualu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.fragment.OurSchoolFragment;

public class FragmentOurSchoolBindingImpl extends FragmentOurSchoolBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 5 are found by view id. Slot 0 is the root and slot 1 is buttonText, which
        // are the two views whose tags are cleared.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.placeholderLayout, 3);
        sViewsWithIds.put(R.id.placeholderImg, 4);
        sViewsWithIds.put(R.id.tips, 5);
    }
    // OnClickListeners
    private OnClickListenerImpl goAuthListener;

    public FragmentOurSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 6 covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOurSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.buttonText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets a dirty bit, so the button gets its listener on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone still passes the 0x3 mask in executeBindings: 0x2 & 0x3 = 2.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted, with an unchecked cast, so a wrong type throws
        // ClassCastException. Any other id returns false.
        if (5 == variableId) {
            setViewModel((com.garrilix.hualu.circles.fragment.OurSchoolFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garrilix.hualu.circles.fragment.OurSchoolFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending bit 1 while it adds bit 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings; the listener changes only when that pass runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the count passed to super is 0), so this is always
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the setters' lock means a change made after this point
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.hualu.circles.fragment.OurSchoolFragment viewModel = mViewModel;
        OnClickListenerImpl viewModelGoAuthListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewModel the local stays null, so the button's previous listener is
                // removed.
                if (viewModel != null) {
                    // read viewModel::goAuth
                    viewModelGoAuthListener = (((goAuthListener == null) ? (goAuthListener = new OnClickListenerImpl()) : goAuthListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonText.setOnClickListener(viewModelGoAuthListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null target, so the caller attaches nothing rather than a
         * listener that would fail in onClick.
         */
        private OurSchoolFragment value;
        public OnClickListenerImpl setValue(OurSchoolFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goAuth(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
