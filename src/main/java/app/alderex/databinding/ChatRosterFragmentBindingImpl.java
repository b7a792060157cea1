/*
 * Keeps two panels in step with the viewmodel's isEmptyChatRoster and isSearchableDisabled
 * LiveData values: each panel is shown when its value is true and hidden otherwise. A change
 * reaches the views in two steps. First, setViewmodel, invalidateAll or a LiveData change reported
 * through onFieldChange sets a dirty bit and a rebind is requested. Then executeBindings takes and
 * clears the bits under the lock and updates only the panels those bits concern. Each pass also
 * re-registers the LiveData values it reads, so after a viewmodel is replaced its values are
 * observed instead of the old ones.
 */
package app.alderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.alderex.BR;
import app.alderex.R;
import app.alderex.ui.message.MessageViewModel;

/**
 * Shows the empty-roster and searching-disabled panels. Dirty bits: 0x1 isEmptyChatRoster, 0x2
 * isSearchableDisabled, 0x4 viewmodel replaced, 0x8 full rebind.
 */
public class ChatRosterFragmentBindingImpl extends ChatRosterFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. There are seven slots in all,
     * and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the two panels, found by tag; slots 3 to 6 are id lookups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_blocked_list, 3);
        sViewsWithIds.put(R.id.button_message_request, 4);
        sViewsWithIds.put(R.id.message_requests_item_count, 5);
        sViewsWithIds.put(R.id.rv_roster_messages, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The empty-roster panel; its visibility follows isEmptyChatRoster.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The searching-disabled panel; its visibility follows isSearchableDisabled.
     */
    @NonNull
    private final LinearLayout mboundView2;

    /**
     * mapBindings walks the root and fills a seven-slot array from the tags and the id table; the
     * private constructor then casts each slot to its view type.
     */
    public ChatRosterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatRosterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: isEmptyChatRoster at local id 0, isSearchableDisabled at 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to find the bound views are cleared once the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // A full rebind is queued at once, so the first pass sets both panels even before any
        // viewmodel is set; with no viewmodel, both end up GONE.
        invalidateAll();
    }

    /**
     * 0x8 passes both the 0xd and 0xe checks in executeBindings, so both panels are recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Returns false for any variable id other than viewmodel, so the caller can tell the layout
     * does not declare it; a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable MessageViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new viewmodel refreshes both panels and moves
            // both LiveData registrations to its values.
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that its viewmodel property changed.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Returning true marks the binding for a rebind; a slot other than 0 or 1 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsEmptyChatRoster((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSearchableDisabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsEmptyChatRoster(MutableLiveData<Boolean> ViewmodelIsEmptyChatRoster, int fieldId) {
        // A BR._all change sets 0x1, which only the 0xd mask tests, so only the empty-roster panel
        // is redone; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSearchableDisabled(MutableLiveData<Boolean> ViewmodelIsSearchableDisabled, int fieldId) {
        // 0x2 is tested only by the 0xe mask, so only the searching-disabled panel is redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        MessageViewModel viewmodel = mViewmodel;
        // These 0 defaults never reach a view, because each value is applied only under the same
        // mask that computes it.
        int viewmodelIsEmptyChatRosterVisibility = 0;
        int viewmodelIsSearchableDisabledVisibility = 0;

        // 0xd is 0x1 | 0x4 | 0x8: its own LiveData changed, the viewmodel was replaced, or a full
        // rebind. For example, flags 0x2 give 0x2 & 0xd = 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<Boolean> viewmodelIsEmptyChatRoster = null;
                if (viewmodel != null) {
                    viewmodelIsEmptyChatRoster = viewmodel.isEmptyChatRoster();
                }
                // Registering under slot 0 drops whichever LiveData was observed there before; a
                // null argument leaves the slot unobserved.
                updateLiveDataRegistration(0, viewmodelIsEmptyChatRoster);
                Boolean viewmodelIsEmptyChatRosterGetValue = null;
                if (viewmodelIsEmptyChatRoster != null) {
                    viewmodelIsEmptyChatRosterGetValue = viewmodelIsEmptyChatRoster.getValue();
                }
                // A null value or missing viewmodel unboxes to false and leaves the panel GONE.
                viewmodelIsEmptyChatRosterVisibility = ((ViewDataBinding.safeUnbox(viewmodelIsEmptyChatRosterGetValue)) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xe is 0x2 | 0x4 | 0x8, the same rule for the searching-disabled value at slot 1.
        if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<Boolean> viewmodelIsSearchableDisabled = null;
                if (viewmodel != null) {
                    viewmodelIsSearchableDisabled = viewmodel.isSearchableDisabled();
                }
                updateLiveDataRegistration(1, viewmodelIsSearchableDisabled);
                Boolean viewmodelIsSearchableDisabledGetValue = null;
                if (viewmodelIsSearchableDisabled != null) {
                    viewmodelIsSearchableDisabledGetValue = viewmodelIsSearchableDisabled.getValue();
                }
                viewmodelIsSearchableDisabledVisibility = ((ViewDataBinding.safeUnbox(viewmodelIsSearchableDisabledGetValue)) ? (View.VISIBLE) : (View.GONE));
        }
        // Each panel is touched only under its own mask, so a change to one value leaves the other
        // panel's visibility as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewmodelIsEmptyChatRosterVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setVisibility(viewmodelIsSearchableDisabledVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
