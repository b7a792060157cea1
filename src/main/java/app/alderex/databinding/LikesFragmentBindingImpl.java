/*
 * Keeps the two toggle buttons of the likes screen in step with LikesViewModel.isMyLikeSelected:
 * buttonMyLikes is checked when the value is true, and buttonReceivedLikes when it is false. A new
 * view model, a change of the observed LiveData or invalidateAll each set a bit in mDirtyFlags
 * (0x2, 0x1 and 0x4) and request a rebind. executeBindings then takes the bits under the lock,
 * reads the value once and applies both checked states.
 */
package app.alderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.alderex.BR;
import app.alderex.R;
import app.alderex.ui.likes.LikesViewModel;

public class LikesFragmentBindingImpl extends LikesFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are found by id, while slots 0 to 2 are the root and the two toggle
        // buttons, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.button_back, 5);
        sViewsWithIds.put(R.id.textView6, 6);
        sViewsWithIds.put(R.id.container_rv, 7);
        sViewsWithIds.put(R.id.rv_likes, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LikesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LikesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for isMyLikeSelected.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ToggleButton) bindings[1]
            , (ToggleButton) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[6]
            );
        this.buttonMyLikes.setTag(null);
        this.buttonReceivedLikes.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the next pass re-reads the value and
                // re-registers the observer.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also counts as pending until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((LikesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LikesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read isMyLikeSelected from the new view model. A null
            // view model leaves both toggles driven by a false value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsMyLikeSelected((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsMyLikeSelected(MutableLiveData<Boolean> ViewmodelIsMyLikeSelected, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LikesViewModel viewmodel = mViewmodel;
        boolean viewmodelIsMyLikeSelectedBoolean = false;
        boolean viewmodelIsMyLikeSelectedInv = false;

        if ((dirtyFlags & 0x7L) != 0) {
                MutableLiveData<Boolean> viewmodelIsMyLikeSelected = null;
                if (viewmodel != null) {
                    viewmodelIsMyLikeSelected = viewmodel.isMyLikeSelected();
                }
                // Moves the slot-0 observer to the LiveData of the current view model, or drops it
                // when that is null.
                updateLiveDataRegistration(0, viewmodelIsMyLikeSelected);

                Boolean viewmodelIsMyLikeSelectedGetValue = null;
                if (viewmodelIsMyLikeSelected != null) {
                    viewmodelIsMyLikeSelectedGetValue = viewmodelIsMyLikeSelected.getValue();
                }
                // A null view model or null value unboxes to false, which leaves My Likes
                // unchecked and Received Likes checked.
                viewmodelIsMyLikeSelectedBoolean = ViewDataBinding.safeUnbox(viewmodelIsMyLikeSelectedGetValue);
                // The second toggle always gets the opposite state; for example, true gives My
                // Likes checked and Received Likes unchecked.
                viewmodelIsMyLikeSelectedInv = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewmodelIsMyLikeSelectedBoolean));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter only changes a button when its current checked state differs.
            CompoundButtonBindingAdapter.setChecked(this.buttonMyLikes, viewmodelIsMyLikeSelectedBoolean);
            CompoundButtonBindingAdapter.setChecked(this.buttonReceivedLikes, viewmodelIsMyLikeSelectedInv);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
