/*
 * Keeps the profile's skeleton placeholder in step with the viewmodel's loading LiveData. A change
 * starts when setViewmodel, invalidateAll or a LiveData change reported through onFieldChange ORs
 * a bit into mDirtyFlags and a rebind is requested. executeBindings then takes and clears the bits
 * and re-registers isLoading under slot 0. On a full rebind it also applies the fixed skeleton
 * styling, and then it passes the current loading value to the skeleton. The thirty-two views in
 * slots 1 to 32 are looked up once and handed to the base class as fields, and no expression
 * touches them apart from constraintLayout2.
 */
package app.alderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.alderex.BR;
import app.alderex.R;
import app.alderex.ui.profile.PublicProfileViewModel;

import com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt;
import com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the public profile layout to PublicProfileViewModel. The only live value is isLoading:
 * while it is true, the skeleton on constraintLayout2 is enabled. Dirty bits: 0x1 isLoading, 0x2
 * viewmodel replaced, 0x4 full rebind.
 */
public class PublicProfileFragmentBindingImpl extends PublicProfileFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is constraintLayout2, found by tag; slots 2 to 32 are id lookups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.linearLayout19, 3);
        sViewsWithIds.put(R.id.image_profile_photo, 4);
        sViewsWithIds.put(R.id.text_profile_name, 5);
        sViewsWithIds.put(R.id.iv_online, 6);
        sViewsWithIds.put(R.id.button_profile_options, 7);
        sViewsWithIds.put(R.id.text_location, 8);
        sViewsWithIds.put(R.id.button_message_request, 9);
        sViewsWithIds.put(R.id.linearLayout8, 10);
        sViewsWithIds.put(R.id.image_sun_sign, 11);
        sViewsWithIds.put(R.id.text_sun_sign, 12);
        sViewsWithIds.put(R.id.image_ascendant_sign, 13);
        sViewsWithIds.put(R.id.text_ascendant_sign, 14);
        sViewsWithIds.put(R.id.image_moon_sign, 15);
        sViewsWithIds.put(R.id.text_moon_sign, 16);
        sViewsWithIds.put(R.id.linearLayout9, 17);
        sViewsWithIds.put(R.id.image_astral_map, 18);
        sViewsWithIds.put(R.id.linearLayout10, 19);
        sViewsWithIds.put(R.id.text_description_title, 20);
        sViewsWithIds.put(R.id.text_description, 21);
        sViewsWithIds.put(R.id.container_images, 22);
        sViewsWithIds.put(R.id.text_title_photos, 23);
        sViewsWithIds.put(R.id.linearLayout11, 24);
        sViewsWithIds.put(R.id.image_second_photo, 25);
        sViewsWithIds.put(R.id.image_third_photo, 26);
        sViewsWithIds.put(R.id.linearLayout12, 27);
        sViewsWithIds.put(R.id.image_fourth_photo, 28);
        sViewsWithIds.put(R.id.image_fifth_photo, 29);
        sViewsWithIds.put(R.id.textView14, 30);
        sViewsWithIds.put(R.id.linearLayout13, 31);
        sViewsWithIds.put(R.id.rv_interpretations, 32);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings allocates 33 slots, one more than the highest slot, 32, in the id table.
     */
    public PublicProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the base constructor's parameter order, not slot order; for example,
     * slot 9, the message-request button, goes first.
     */
    private PublicProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: isLoading at local id 0.
        super(bindingComponent, root, 1
            , (Button) bindings[9]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[13]
            , (ImageView) bindings[18]
            , (ImageView) bindings[29]
            , (ImageView) bindings[28]
            , (ImageView) bindings[15]
            , (CircleImageView) bindings[4]
            , (ImageView) bindings[25]
            , (ImageView) bindings[11]
            , (ImageView) bindings[26]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[17]
            , (NestedScrollView) bindings[2]
            , (RecyclerView) bindings[32]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[30]
            );
        // The tags that located constraintLayout2 and the root are cleared once the views are
        // held.
        this.constraintLayout2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 check and runs the one-time skeleton setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set dirty bit counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than viewmodel; a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((PublicProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable PublicProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 is inside 0x7, so a new viewmodel re-registers isLoading and resends its value;
            // it is outside 0x4, so the styling is not applied again.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that its viewmodel property changed.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Only slot 0 is observed; any other slot returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(MutableLiveData<Boolean> ViewmodelIsLoading, int fieldId) {
        // 0x1 alone passes the 0x7 checks but not 0x4, so a loading change only updates
        // setSkeletonEnabled; other field ids are ignored.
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
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublicProfileViewModel viewmodel = mViewmodel;
        // Stays null when the viewmodel or its isLoading is null; when the mask skips the block it
        // also stays null, but then the last block, under the same 0x7 mask, does not run.
        Boolean viewmodelIsLoadingGetValue = null;

        // 0x7 is 0x1 | 0x2 | 0x4: a loading change, a new viewmodel, or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
                MutableLiveData<Boolean> viewmodelIsLoading = null;
                if (viewmodel != null) {
                    viewmodelIsLoading = viewmodel.isLoading();
                }
                // Registering under slot 0 drops whichever LiveData was observed there before; a
                // null argument leaves the slot unobserved.
                updateLiveDataRegistration(0, viewmodelIsLoading);
                if (viewmodelIsLoading != null) {
                    viewmodelIsLoadingGetValue = viewmodelIsLoading.getValue();
                }
        }
        // Skeleton styling is constant; it is applied only on a full rebind, before the first
        // enable.
        if ((dirtyFlags & 0x4L) != 0) {
            SkeletonBindingsKt.setSkeletonAllowSavedState(this.constraintLayout2, true);
            SkeletonBindingsKt.setSkeletonAnimateRestoredBounds(this.constraintLayout2, true);
            // Colors are resolved from resources through the view at bind time.
            SkeletonBindingsKt.setSkeletonBoneColor(this.constraintLayout2, getColorFromResource(this.constraintLayout2, R.color.bone_color));
            SkeletonBindingsKt.setSkeletonBoneCorners(this.constraintLayout2, 20f);
            SkeletonBindingsKt.setSkeletonDissectLargeBones(this.constraintLayout2, false);
            SkeletonBindingsKt.setSkeletonGenerateBones(this.constraintLayout2, true);
            SkeletonShimmerBindingsKt.setSkeletonShimmerRayColor(this.constraintLayout2, getColorFromResource(this.constraintLayout2, R.color.bone_ray_color));
            SkeletonShimmerBindingsKt.setSkeletonShimmerRayCount(this.constraintLayout2, 4);
            // The interpolator is loaded from the root view's context on each full rebind.
            SkeletonShimmerBindingsKt.setSkeletonShimmerRayInterpolator(this.constraintLayout2, AnimationUtils.loadInterpolator(getRoot().getContext(), android.R.interpolator.accelerate_quad));
            SkeletonShimmerBindingsKt.setSkeletonShimmerRaySharedInterpolator(this.constraintLayout2, true);
            SkeletonShimmerBindingsKt.setSkeletonShimmerRaySpeedMultiplier(this.constraintLayout2, 1.0f);
            SkeletonShimmerBindingsKt.setSkeletonShimmerRayTilt(this.constraintLayout2, -0.2f);
            SkeletonBindingsKt.setStateTransitionDuration(this.constraintLayout2, 200L);
            SkeletonBindingsKt.setSkeletonUseTransition(this.constraintLayout2, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The raw Boolean is passed without safeUnbox, so a null value reaches the setter as
            // null.
            SkeletonBindingsKt.setSkeletonEnabled(this.constraintLayout2, viewmodelIsLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
