/*
 * Keeps the home screen's views in step with a HomeViewModel: three LiveData<Boolean> values
 * (loading, searchable disabled, empty deck) set the visibility of the two deck layouts and of the
 * two message containers, and the loading value switches a skeleton placeholder on linearLayout15.
 * A change only sets a bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears the bits and updates just the views whose inputs changed.
 * Bit 0x1 is loading, 0x2 searchable disabled, 0x4 empty deck, 0x8 a new view model and 0x10 a
 * full refresh from invalidateAll.
 */
package app.alderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.alderex.BR;
import app.alderex.R;
import app.alderex.ui.home.HomeViewModel;

import com.eudycontreras.boneslibrary.bindings.SkeletonBindingsKt;
import com.eudycontreras.boneslibrary.bindings.SkeletonShimmerBindingsKt;
import com.yalantis.library.Koloda;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so slots 5 to 20 are found by id.
        // Slots 0 to 4 hold the root, mboundView1, mboundView2 and the two layouts passed from
        // slots 3 and 4, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 5);
        sViewsWithIds.put(R.id.button_filter, 6);
        sViewsWithIds.put(R.id.text_empty_deck_error, 7);
        sViewsWithIds.put(R.id.text_searchable_disabled_error, 8);
        sViewsWithIds.put(R.id.koloda, 9);
        sViewsWithIds.put(R.id.container_sun_sign, 10);
        sViewsWithIds.put(R.id.image_sun_sign, 11);
        sViewsWithIds.put(R.id.text_sun_sign, 12);
        sViewsWithIds.put(R.id.image_ascendant_sign, 13);
        sViewsWithIds.put(R.id.text_ascendant_sign, 14);
        sViewsWithIds.put(R.id.image_moon_sign, 15);
        sViewsWithIds.put(R.id.text_moon_sign, 16);
        sViewsWithIds.put(R.id.button_rollback, 17);
        sViewsWithIds.put(R.id.button_refuse, 18);
        sViewsWithIds.put(R.id.button_message, 19);
        sViewsWithIds.put(R.id.button_like, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each index 0 to 20 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observation slots, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[6]
            , (ImageView) bindings[20]
            , (ImageView) bindings[19]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[11]
            , (Koloda) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            );
        // The views located through their tags have those tags cleared once they are held in
        // fields.
        this.linearLayout15.setTag(null);
        this.linearLayout16.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root view so the binding can be looked up from it later.
        setRootTag(root);
        // Sets bit 0x10 so the first pass runs every branch, including the skeleton setup that
        // only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is inside every input mask (0x19, 0x1a,
                // 0x1c, 0x1e, 0x1f) and so already drives every branch that reads the view model.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones starting value, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable other than viewmodel is reported as not handled.
        if (BR.viewmodel == variableId) {
            setViewmodel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable HomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in every input mask, so a new or null view model makes the next pass
            // re-read all three LiveData values and move their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 searchable
        // disabled, 2 empty deck.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSearchableDisabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsEmptyDeck((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(MutableLiveData<Boolean> ViewmodelIsLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty, and returning true tells the
        // base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSearchableDisabled(MutableLiveData<Boolean> ViewmodelIsSearchableDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsEmptyDeck(MutableLiveData<Boolean> ViewmodelIsEmptyDeck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewmodel = mViewmodel;
        MutableLiveData<Boolean> viewmodelIsSearchableDisabled = null;
        Boolean viewmodelIsLoadingGetValue = null;
        Boolean viewmodelIsSearchableDisabledGetValue = null;
        boolean viewmodelIsSearchableDisabledBoolean = false;
        int viewmodelIsSearchableDisabledVisibility = 0;
        boolean viewmodelIsEmptyDeckBoolean = false;
        int viewmodelIsEmptyDeckVisibility = 0;
        int deckVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers a full refresh, a new view model or a loading change.
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<Boolean> viewmodelIsLoading = null;
                if (viewmodel != null) {
                    viewmodelIsLoading = viewmodel.isLoading();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns, or drops it when that is null.
                updateLiveDataRegistration(0, viewmodelIsLoading);
                if (viewmodelIsLoading != null) {
                    viewmodelIsLoadingGetValue = viewmodelIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    viewmodelIsSearchableDisabled = viewmodel.isSearchableDisabled();
                }
                updateLiveDataRegistration(1, viewmodelIsSearchableDisabled);
                if (viewmodelIsSearchableDisabled != null) {
                    viewmodelIsSearchableDisabledGetValue = viewmodelIsSearchableDisabled.getValue();
                }
                // A null view model or an unset value unboxes to false, which hides the
                // searchable-disabled message.
                viewmodelIsSearchableDisabledBoolean = ViewDataBinding.safeUnbox(viewmodelIsSearchableDisabledGetValue);
                if(viewmodelIsSearchableDisabledBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                viewmodelIsSearchableDisabledVisibility = ((viewmodelIsSearchableDisabledBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1e includes the searchable bit 0x2 as well, because the deck visibility worked out
            // below depends on both values.
            if ((dirtyFlags & 0x1eL) != 0) {
                MutableLiveData<Boolean> viewmodelIsEmptyDeck = null;
                if (viewmodel != null) {
                    viewmodelIsEmptyDeck = viewmodel.isEmptyDeck();
                }
                updateLiveDataRegistration(2, viewmodelIsEmptyDeck);
                Boolean viewmodelIsEmptyDeckGetValue = null;
                if (viewmodelIsEmptyDeck != null) {
                    viewmodelIsEmptyDeckGetValue = viewmodelIsEmptyDeck.getValue();
                }
                viewmodelIsEmptyDeckBoolean = ViewDataBinding.safeUnbox(viewmodelIsEmptyDeckGetValue);
                if(viewmodelIsEmptyDeckBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        // 0x80 marks a non-empty deck, so the block below supplies the searchable
                        // value even when only the empty-deck bit was dirty.
                        dirtyFlags |= 0x80L;
                }
                // 0x1c leaves out the searchable bit, so a searchable-only change skips
                // recomputing the empty-deck message's visibility.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelIsEmptyDeckBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    viewmodelIsEmptyDeckVisibility = ((viewmodelIsEmptyDeckBoolean) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }

        // The deck is not empty, so the searchable state decides whether the deck views show
        if ((dirtyFlags & 0x80L) != 0) {
            // Starts from any value read above and re-reads it from the view model. If only bit
            // 0x4 was dirty, the earlier searchable block did not run, and deckHidden would
            // otherwise start from false. Example: flags 0x4, empty deck false and searchable
            // true; 0x80 is set, this block reads true and the deck views are hidden.
            MutableLiveData<Boolean> searchableDisabled = viewmodelIsSearchableDisabled;
            if (viewmodel != null) {
                searchableDisabled = viewmodel.isSearchableDisabled();
            }
            // Registers slot 1 again so later searchable changes are still observed.
            updateLiveDataRegistration(1, searchableDisabled);
            Boolean searchableDisabledGetValue = viewmodelIsSearchableDisabledGetValue;
            if (searchableDisabled != null) {
                searchableDisabledGetValue = searchableDisabled.getValue();
            }
            viewmodelIsSearchableDisabledBoolean = ViewDataBinding.safeUnbox(searchableDisabledGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewmodelIsSearchableDisabledBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Deck views are hidden when the deck is empty or search is disabled
        if ((dirtyFlags & 0x1eL) != 0) {
            // Truth table: empty deck true gives hidden; empty false and searchable true gives
            // hidden; both false gives visible.
            boolean deckHidden = viewmodelIsSearchableDisabledBoolean;
            if (viewmodelIsEmptyDeckBoolean) {
                deckHidden = true;
            }
            if(deckHidden) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            deckVisibility = ((deckHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // Both deck layouts share one visibility value, and they are updated whenever either input
        // or the view model changes.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.linearLayout15.setVisibility(deckVisibility);
            this.linearLayout16.setVisibility(deckVisibility);
        }
        // The skeleton appearance settings do not depend on the view model, so they are applied
        // only when bit 0x10 is set by invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            SkeletonBindingsKt.setSkeletonAllowSavedState(this.linearLayout15, true);
            SkeletonBindingsKt.setSkeletonAnimateRestoredBounds(this.linearLayout15, true);
            SkeletonBindingsKt.setSkeletonBoneColor(this.linearLayout15, getColorFromResource(linearLayout15, R.color.bone_color));
            SkeletonBindingsKt.setSkeletonBoneCorners(this.linearLayout15, 20f);
            SkeletonBindingsKt.setSkeletonDissectLargeBones(this.linearLayout15, false);
            SkeletonBindingsKt.setSkeletonGenerateBones(this.linearLayout15, true);
            SkeletonShimmerBindingsKt.setSkeletonShimmerRayColor(this.linearLayout15, getColorFromResource(linearLayout15, R.color.bone_ray_color));
            SkeletonShimmerBindingsKt.setSkeletonShimmerRayCount(this.linearLayout15, 4);
            // The interpolator is loaded through the root view's context.
            SkeletonShimmerBindingsKt.setSkeletonShimmerRayInterpolator(this.linearLayout15, AnimationUtils.loadInterpolator(getRoot().getContext(), android.R.interpolator.accelerate_quad));
            SkeletonShimmerBindingsKt.setSkeletonShimmerRaySharedInterpolator(this.linearLayout15, true);
            SkeletonShimmerBindingsKt.setSkeletonShimmerRaySpeedMultiplier(this.linearLayout15, 1.0f);
            SkeletonShimmerBindingsKt.setSkeletonShimmerRayTilt(this.linearLayout15, -0.2f);
            SkeletonBindingsKt.setStateTransitionDuration(this.linearLayout15, 200L);
            SkeletonBindingsKt.setSkeletonUseTransition(this.linearLayout15, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes the boxed loading value as read, so it is null when the view model or its
            // value is missing.
            SkeletonBindingsKt.setSkeletonEnabled(this.linearLayout15, viewmodelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // mboundView1 is visible only while the deck is empty, and gone otherwise.
            this.mboundView1.setVisibility(viewmodelIsEmptyDeckVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // mboundView2 is visible only while search is disabled, and gone otherwise.
            this.mboundView2.setVisibility(viewmodelIsSearchableDisabledVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
