/*
 * Binds the match screen's views to a MatchViewModel and drives a skeleton loading placeholder on
 * linearLayout7. The constructor resolves the layout's views into an indexed array, hands them to
 * the base class, clears their tags and marks everything dirty. The bitmask in mDirtyFlags records
 * what changed: setViewmodel and the two LiveData change callbacks each set one bit, and
 * invalidateAll sets the full-refresh bit. executeBindings takes a snapshot of the mask under the
 * object lock, clears it, and reads both loading flags from the view model. The placeholder is on
 * while either profile is loading, and the fixed skeleton styling is applied only on a full
 * refresh.
 */
package app.alderex.databinding;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alderex.BR;
import app.alderex.R;

public class MatchFragmentBindingImpl extends MatchFragmentBinding {

    /**
     * No included layouts, so mapBindings gets no include information to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 4 to 12 are views found only by id, and
     * slots 0 to 3 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.animationView lands in slot 4, which the private constructor casts to
        // LottieAnimationView; the numbers here must stay in step with those casts.
        sViewsWithIds.put(R.id.animationView, 4);
        sViewsWithIds.put(R.id.text_match, 5);
        sViewsWithIds.put(R.id.button_view_profile, 6);
        sViewsWithIds.put(R.id.textView12, 7);
        sViewsWithIds.put(R.id.imageView21, 8);
        sViewsWithIds.put(R.id.button_send_message, 9);
        sViewsWithIds.put(R.id.textView13, 10);
        sViewsWithIds.put(R.id.imageView22, 11);
        sViewsWithIds.put(R.id.text_continue, 12);
    }
    /**
     * Root ConstraintLayout of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 13 is the array size, one more than the highest slot index 12 used in sViewsWithIds.
     */
    public MatchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed fields, and it matches local field ids 0 and
     * 1 handled in onFieldChange.
     */
    private MatchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on these views were only used to locate them during mapBindings, so they are reset
        // once the views are resolved.
        this.imageMatchedProfilePhoto.setTag(null);
        this.imageMyProfilePhoto.setTag(null);
        this.linearLayout7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // Starts the first pass with the full-refresh bit, so the first executeBindings applies
        // the fixed skeleton styling and computes the loading state.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x8 instead of OR-ing it in. Because 0x8 also falls inside the 0xf
     * test in executeBindings, every derived value is still recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is pending, meaning executeBindings has not yet consumed the last
     * change.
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
     * Returns false for any id other than BR.viewmodel, which tells the caller that the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((app.alderex.ui.match.MatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x4, notifies observers of BR.viewmodel, and schedules a rebind.
     * A null model is accepted and later yields a loading state of false.
     */
    public void setViewmodel(@Nullable app.alderex.ui.match.MatchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Local field ids 0 and 1 are the slots that executeBindings registers for the two loading
     * LiveData objects; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoadingMyProfile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLoadingMatchProfile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1. Returning true lets the base class
     * schedule a rebind.
     */
    private boolean onChangeViewmodelIsLoadingMyProfile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsLoadingMyProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the my-profile handler, but sets bit 0x2 for the match-profile loading flag.
     */
    private boolean onChangeViewmodelIsLoadingMatchProfile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsLoadingMatchProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask inside the lock, so changes that arrive while views are being
     * updated set fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsLoadingMyProfile = null;
        boolean viewmodelIsLoadingBoolean = false;
        app.alderex.ui.match.MatchViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsLoadingMatchProfile = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingMyProfile = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingMatchProfile = false;
        java.lang.Boolean viewmodelIsLoadingMyProfileGetValue = null;
        java.lang.Boolean viewmodelIsLoadingMatchProfileGetValue = null;

        // 0xf covers all four flag bits, so any change re-reads both LiveData objects and
        // recomputes the combined flag.
        if ((dirtyFlags & 0xfL) != 0) {

                    // When the model is null, both LiveData references stay null and both loading
                    // values fall through as false.
                    if (viewmodel != null) {
                        // read viewmodel.isLoadingMyProfile
                        viewmodelIsLoadingMyProfile = viewmodel.isLoadingMyProfile();
                        // read viewmodel.isLoadingMatchProfile
                        viewmodelIsLoadingMatchProfile = viewmodel.isLoadingMatchProfile();
                    }
                    // Registers the current LiveData objects under fixed slots 0 and 1, so their
                    // changes come back through onFieldChange with those ids.
                    updateLiveDataRegistration(0, viewmodelIsLoadingMyProfile);
                    updateLiveDataRegistration(1, viewmodelIsLoadingMatchProfile);

                    // A null LiveData or a null value becomes false through safeUnbox. For
                    // example, my-profile true and match-profile null give true | false = true, so
                    // the skeleton stays on.
                    if (viewmodelIsLoadingMyProfile != null) {
                        // read viewmodel.isLoadingMyProfile.getValue()
                        viewmodelIsLoadingMyProfileGetValue = viewmodelIsLoadingMyProfile.getValue();
                    }
                    if (viewmodelIsLoadingMatchProfile != null) {
                        // read viewmodel.isLoadingMatchProfile.getValue()
                        viewmodelIsLoadingMatchProfileGetValue = viewmodelIsLoadingMatchProfile.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingMyProfile.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingMyProfile = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingMyProfileGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingMatchProfile.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingMatchProfile = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingMatchProfileGetValue);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingMyProfile.getValue()) | androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoadingMatchProfile.getValue())
                    viewmodelIsLoadingBoolean = androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingMyProfile | androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingMatchProfile;
        }
        // Bit 0x8 is set only by invalidateAll and by the field's all-ones initial value, so this
        // static styling is not reapplied on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.eudycontreras.boneslibrary.bindings.SkeletonBoneBindingsKt.setSkeletonBoneShapeType(this.imageMatchedProfilePhoto, com.eudycontreras.boneslibrary.properties.ShapeType.CIRCULAR);
            com.eudycontreras.boneslibrary.bindings.SkeletonBoneBindingsKt.setSkeletonBoneShapeType(this.imageMyProfilePhoto, com.eudycontreras.boneslibrary.properties.ShapeType.CIRCULAR);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonAllowSavedState(this.linearLayout7, true);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonAnimateRestoredBounds(this.linearLayout7, true);
            // Bone and shimmer colors are resolved from color resources through the bound view's
            // context.
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonBoneColor(this.linearLayout7, getColorFromResource(this.linearLayout7, R.color.bone_color));
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonBoneCorners(this.linearLayout7, 20f);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonDissectLargeBones(this.linearLayout7, false);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonGenerateBones(this.linearLayout7, true);
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRayColor(this.linearLayout7, getColorFromResource(this.linearLayout7, R.color.bone_ray_color));
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRayCount(this.linearLayout7, 4);
            // The interpolator is loaded from the root view's context using the platform
            // accelerate_quad resource.
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRayInterpolator(this.linearLayout7, AnimationUtils.loadInterpolator(getRoot().getContext(), android.R.interpolator.accelerate_quad));
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRaySharedInterpolator(this.linearLayout7, true);
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRaySpeedMultiplier(this.linearLayout7, 1.0f);
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRayTilt(this.linearLayout7, -0.2f);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setStateTransitionDuration(this.linearLayout7, 200L);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonUseTransition(this.linearLayout7, true);
        }
        // Uses the same mask as the read block, so setSkeletonEnabled always receives the value
        // computed in this pass.
        if ((dirtyFlags & 0xfL) != 0) {

            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonEnabled(this.linearLayout7, viewmodelIsLoadingBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoadingMyProfile
        flag 1 (0x2L): viewmodel.isLoadingMatchProfile
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
