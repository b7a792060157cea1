/*
 * Creates the row binding from an inflated view. mapBindings fills six slots from the root tag and
 * the id table, and the private constructor hands them to the base class as its view fields. The
 * dirty flag keeps the usual rebind cycle in place: invalidateAll sets a bit, and executeBindings
 * only clears it.
 */
package app.alderex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alderex.BR;
import app.alderex.R;
import app.alderex.ui.message.MessageViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The row has no bound expressions. No LiveData is observed and executeBindings changes no view.
 */
public class ChatRosterItemCardBindingImpl extends ChatRosterItemCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root at slot 0 is the only tagged view; slots 1 to 5 are id lookups.
        sViewsWithIds.put(R.id.image_roster_item_card, 1);
        sViewsWithIds.put(R.id.roster_item_card_name, 2);
        sViewsWithIds.put(R.id.roster_item_card_datetime, 3);
        sViewsWithIds.put(R.id.roster_item_card_last_message, 4);
        sViewsWithIds.put(R.id.roster_item_card_read_count, 5);
    }

    /**
     * Six is the slot count: the root plus five id lookups.
     */
    public ChatRosterItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatRosterItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, the name
        // text is slot 2 but is passed fifth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // containerChatRosterItemCard is the root view, slot 0.
        this.containerChatRosterItemCard.setTag(null);
        setRootTag(root);
        // invalidateAll leaves 0x2 set, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any id other than viewmodel, so the caller can tell the layout does not
     * declare it.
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

    /**
     * No dirty bit, property notification or rebind follows the store, so setting it never changes
     * the row.
     */
    @Override
    public void setViewmodel(@Nullable MessageViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * No LiveData is registered here, so this returns false and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is all a pass does; hasPendingBindings then reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
