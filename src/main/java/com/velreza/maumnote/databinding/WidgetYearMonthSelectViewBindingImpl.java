/*
 * Implements the year-month selector binding, pushing the dateTitle string into dateTitleTextView.
 * setDateTitle stores the value, sets a dirty bit and requests a rebind; executeBindings later
 * reads and clears the flags under the instance lock and applies the text only when a relevant bit
 * is set. The constructor resolves the views through mapBindings, using sViewsWithIds for the
 * buttons, and marks the binding dirty via invalidateAll so the first pass always runs.
 */
package com.velreza.maumnote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velreza.maumnote.R;

public class WidgetYearMonthSelectViewBindingImpl extends WidgetYearMonthSelectViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; only the buttons are listed, while
        // the root (slot 0) and title view (slot 1) are located by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftButton, 2);
        sViewsWithIds.put(R.id.rightButton, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetYearMonthSelectViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array: root, title view, left button and right button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetYearMonthSelectViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        // Tags used by mapBindings to find these views are cleared once the views are held in
        // fields.
        this.dateTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the catch-all flag; it replaces the all-ones starting value, and
                // because executeBindings tests the mask 0x3, 0x2 & 0x3 is nonzero, so the first
                // pass still sets the text even if setDateTitle was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the dateTitle variable id
        if (1 == variableId) {
            setDateTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateTitle(@Nullable String DateTitle) {
        this.mDateTitle = DateTitle;
        synchronized(this) {
            // Bit 0 marks dateTitle as changed; OR keeps any catch-all bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setDateTitle call during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dateTitle = mDateTitle;
        // 0x3 covers both dateTitle (0x1) and the catch-all (0x2); after setDateTitle the flags
        // are 0x1, and 0x1 & 0x3 is nonzero, so the text is updated; with no bits set the view is
        // left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTitleTextView, dateTitle);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
