/*
 * Connects a profile screen's layout to a MyProfileViewModel. Its isLoading LiveData drives the
 * visibility of the edit button, the profile photo and three plain containers, and the
 * skeleton-loading state of constraintLayout2. The constructor resolves views from the inflated
 * tree into a 62-slot array and hands most of them to the MyProfileFragmentBinding superclass. It
 * ends with invalidateAll, so a first bind is scheduled. Setters and LiveData callbacks only raise
 * bits in mDirtyFlags under a lock and request a rebind; executeBindings later takes and clears
 * those bits and applies only the view updates they select.
 */
package app.alderex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alderex.BR;
import app.alderex.R;

/**
 * Every view update happens in executeBindings; every other method here only marks which parts are
 * stale. mDirtyFlags starts with all bits set, but the constructor's invalidateAll replaces that
 * with 0x4 before any binding pass runs.
 */
public class MyProfileFragmentBindingImpl extends MyProfileFragmentBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 6 are absent here; the
        // constructor reads them as the root, constraintLayout2 (1), the profile photo (2), the
        // edit button (3) and three LinearLayouts (4 to 6).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.container_profile_photo, 9);
        sViewsWithIds.put(R.id.button_profile_photo_edit, 10);
        sViewsWithIds.put(R.id.tv_profile_name, 11);
        sViewsWithIds.put(R.id.linearLayout8, 12);
        sViewsWithIds.put(R.id.image_sun_sign, 13);
        sViewsWithIds.put(R.id.text_sun_sign, 14);
        sViewsWithIds.put(R.id.image_ascendant_sign, 15);
        sViewsWithIds.put(R.id.text_ascendant_sign, 16);
        sViewsWithIds.put(R.id.image_moon_sign, 17);
        sViewsWithIds.put(R.id.text_moon_sign, 18);
        sViewsWithIds.put(R.id.linearLayout9, 19);
        sViewsWithIds.put(R.id.image_astral_map, 20);
        sViewsWithIds.put(R.id.linearLayout10, 21);
        sViewsWithIds.put(R.id.text_description, 22);
        sViewsWithIds.put(R.id.constraintLayout4, 23);
        sViewsWithIds.put(R.id.button_my_and_received_likes, 24);
        sViewsWithIds.put(R.id.imageView4, 25);
        sViewsWithIds.put(R.id.textView5, 26);
        sViewsWithIds.put(R.id.textView13, 27);
        sViewsWithIds.put(R.id.linearLayout11, 28);
        sViewsWithIds.put(R.id.image_second_photo, 29);
        sViewsWithIds.put(R.id.button_remove_first_photo, 30);
        sViewsWithIds.put(R.id.image_third_photo, 31);
        sViewsWithIds.put(R.id.button_remove_second_photo, 32);
        sViewsWithIds.put(R.id.linearLayout12, 33);
        sViewsWithIds.put(R.id.image_fourth_photo, 34);
        sViewsWithIds.put(R.id.button_remove_third_photo, 35);
        sViewsWithIds.put(R.id.image_fifth_photo, 36);
        sViewsWithIds.put(R.id.button_remove_fourth_photo, 37);
        sViewsWithIds.put(R.id.textView14, 38);
        sViewsWithIds.put(R.id.linearLayout13, 39);
        sViewsWithIds.put(R.id.rv_interpretations, 40);
        sViewsWithIds.put(R.id.constraintLayout5, 41);
        sViewsWithIds.put(R.id.btnCustomInterpretation, 42);
        sViewsWithIds.put(R.id.imageView6, 43);
        sViewsWithIds.put(R.id.textView22, 44);
        sViewsWithIds.put(R.id.container_my_preferences, 45);
        sViewsWithIds.put(R.id.imageView18, 46);
        sViewsWithIds.put(R.id.licen, 47);
        sViewsWithIds.put(R.id.imageView19, 48);
        sViewsWithIds.put(R.id.container_general_conditions, 49);
        sViewsWithIds.put(R.id.imageView20, 50);
        sViewsWithIds.put(R.id.container_privacy_policy, 51);
        sViewsWithIds.put(R.id.imageView21, 52);
        sViewsWithIds.put(R.id.container_community_guidelines, 53);
        sViewsWithIds.put(R.id.imageView22, 54);
        sViewsWithIds.put(R.id.container_support, 55);
        sViewsWithIds.put(R.id.imageView23, 56);
        sViewsWithIds.put(R.id.button_logout, 57);
        sViewsWithIds.put(R.id.imageView7, 58);
        sViewsWithIds.put(R.id.imageView8, 59);
        sViewsWithIds.put(R.id.textView23, 60);
        sViewsWithIds.put(R.id.tv_delete_account, 61);
    }
    /**
     * The root view is kept privately because the superclass exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 4 to 6 have no ids, so these three containers are reachable only through these private
     * fields. Their visibility follows isLoading together with the edit button and photo.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * The slot count 62 must stay one more than the highest index used in the constructor, 61, or
     * mapBindings would have no room for the last view.
     */
    public MyProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 matches the single LiveData observed, isLoading, registered at
     * slot 0 in executeBindings. The superclass arguments are positional, so their order must
     * match the superclass constructor's parameter order exactly.
     */
    private MyProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[42]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[11]
            );
        // Tags on the bound views are cleared once lookup is done, except the profile photo, which
        // is left with the string "0" instead of null.
        this.buttonEditProfile.setTag(null);
        this.constraintLayout2.setTag(null);
        this.imageProfilePhoto.setTag("0");
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // invalidateAll runs last, after every field is assigned. The first executeBindings
        // therefore sees flag 0x4, which both reads isLoading and applies the one-time skeleton
        // setup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in. Bit 0x4 falls inside both the 0x7 and
     * 0x4 masks in executeBindings, so the next pass redoes the visibility and the skeleton
     * configuration.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. This binding has no child bindings, so its own flags are
     * the only thing to check.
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
     * The cast to MyProfileViewModel throws ClassCastException if a value of another type is
     * passed with the viewmodel id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable other than viewmodel returns false and is not stored.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((app.alderex.ui.profile.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 lies in the 0x7 mask, so the next pass re-reads isLoading from the new model and
     * moves the LiveData registration to it. With a null model, isLoading reads as null and every
     * dependent view becomes VISIBLE.
     */
    @Override
    public void setViewmodel(@Nullable app.alderex.ui.profile.MyProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the registration index passed to updateLiveDataRegistration in
     * executeBindings. Any other index returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks flag 0x1 and returns true; any other field id leaves the
     * flags unchanged.
     */
    private boolean onChangeViewmodelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsLoading, int fieldId) {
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
        // The flags are copied and zeroed in one locked step. A change that arrives during the
        // rest of the pass sets fresh bits for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsLoadingGetValue = null;
        int viewmodelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        app.alderex.ui.profile.MyProfileViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsLoading = null;
        boolean safeUnboxViewmodelIsLoadingGetValue = false;

        // Mask 0x7 covers an isLoading change (0x1), a new viewmodel (0x2) and a full invalidate
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.isLoading();
                }
                // Called even when viewmodelIsLoading is null, so a swapped or missing viewmodel
                // replaces whatever LiveData was observed at slot 0.
                updateLiveDataRegistration(0, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.getValue()
                    viewmodelIsLoadingGetValue = viewmodelIsLoading.getValue();
                }


                // read safeUnbox(viewmodel.isLoading.getValue())
                safeUnboxViewmodelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingGetValue);
            // Example: a value of TRUE unboxes to true, marks 0x10 in the local copy and yields
            // INVISIBLE. A value of null or FALSE unboxes to false, marks 0x8 and yields VISIBLE.
            // These two bits exist only in the local copy; the later checks test 0x7 and 0x4.
            if((dirtyFlags & 0x7L) != 0) {
                if(safeUnboxViewmodelIsLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewmodel.isLoading.getValue() ? View.INVISIBLE : View.VISIBLE
                viewmodelIsLoadingViewINVISIBLEViewVISIBLE = ((safeUnboxViewmodelIsLoadingGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // setSkeletonEnabled receives the boxed value, not the unboxed one. It can therefore get
        // null when there is no viewmodel or no value yet, while the visibility calls treat that
        // case as false.
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonEditProfile.setVisibility(viewmodelIsLoadingViewINVISIBLEViewVISIBLE);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonEnabled(this.constraintLayout2, viewmodelIsLoadingGetValue);
            this.imageProfilePhoto.setVisibility(viewmodelIsLoadingViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(viewmodelIsLoadingViewINVISIBLEViewVISIBLE);
            this.mboundView5.setVisibility(viewmodelIsLoadingViewINVISIBLEViewVISIBLE);
            this.mboundView6.setVisibility(viewmodelIsLoadingViewINVISIBLEViewVISIBLE);
        }
        // Flag 0x4 is set only by invalidateAll. This fixed skeleton styling therefore runs on the
        // first bind and on explicit invalidations, not on viewmodel or isLoading changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonAllowSavedState(this.constraintLayout2, true);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonAnimateRestoredBounds(this.constraintLayout2, true);
            // Bone and ray colors are resolved from resources against constraintLayout2 each time
            // this block runs.
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonBoneColor(this.constraintLayout2, getColorFromResource(this.constraintLayout2, R.color.bone_color));
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonBoneCorners(this.constraintLayout2, 20f);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonDissectLargeBones(this.constraintLayout2, false);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonGenerateBones(this.constraintLayout2, true);
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRayColor(this.constraintLayout2, getColorFromResource(this.constraintLayout2, R.color.bone_ray_color));
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRayCount(this.constraintLayout2, 4);
            // The interpolator is loaded from the root view's context on every pass that has flag
            // 0x4.
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRayInterpolator(this.constraintLayout2, android.view.animation.AnimationUtils.loadInterpolator(this.getRoot().getContext(), android.R.interpolator.accelerate_quad));
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRaySharedInterpolator(this.constraintLayout2, true);
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRaySpeedMultiplier(this.constraintLayout2, 1f);
            com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt.setSkeletonShimmerRayTilt(this.constraintLayout2, -0.2f);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setStateTransitionDuration(this.constraintLayout2, 200);
            com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt.setSkeletonUseTransition(this.constraintLayout2, true);
            // Only the profile photo is given a circular bone shape; other views inside
            // constraintLayout2 keep the library's default shape.
            com.eudycontreras.boneslibrary.bindings.SkeletonBoneBindingsKt.setSkeletonBoneShapeType(this.imageProfilePhoto, com.eudycontreras.boneslibrary.properties.ShapeType.CIRCULAR);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.isLoading.getValue() ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): viewmodel.isLoading.getValue() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
