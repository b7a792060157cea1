/*
 * Gives code a typed handle on one R.layout.chat_roster_item_card row. The static inflate and bind
 * methods go through ViewDataBinding and the app's mapper, which return the layout's concrete
 * binding. That subclass passes the six looked-up row views to the constructor, which stores them
 * as final fields for direct use. The viewmodel slot is declared with getter and abstract setter,
 * as in the roster screen binding.
 */
package app.alderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alderex.R;
import app.alderex.ui.message.MessageViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for one chat roster row. It holds the row views and a viewmodel slot.
 */
public abstract class ChatRosterItemCardBinding extends ViewDataBinding {
    /**
     * The subclass passes slot 0 here, which mapBindings fills with the root, so this is the same
     * view as getRoot().
     */
    @NonNull
    public final ConstraintLayout containerChatRosterItemCard;
    @NonNull
    public final CircleImageView imageRosterItemCard;
    @NonNull
    public final TextView rosterItemCardDatetime;
    @NonNull
    public final TextView rosterItemCardLastMessage;
    @NonNull
    public final TextView rosterItemCardName;
    @NonNull
    public final TextView rosterItemCardReadCount;
    /**
     * Written by setViewmodel, but no view in this row reads it.
     */
    @Bindable
    protected MessageViewModel mViewmodel;

    /**
     * The subclass passes 0 as the local field count, since it observes no value.
     */
    protected ChatRosterItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerChatRosterItemCard
        , CircleImageView imageRosterItemCard
        , TextView rosterItemCardDatetime
        , TextView rosterItemCardLastMessage
        , TextView rosterItemCardName
        , TextView rosterItemCardReadCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerChatRosterItemCard = containerChatRosterItemCard;
        this.imageRosterItemCard = imageRosterItemCard;
        this.rosterItemCardDatetime = rosterItemCardDatetime;
        this.rosterItemCardLastMessage = rosterItemCardLastMessage;
        this.rosterItemCardName = rosterItemCardName;
        this.rosterItemCardReadCount = rosterItemCardReadCount;
    }
    /**
     * The subclass only stores the value; it sets no dirty bit and requests no rebind.
     */
    public abstract void setViewmodel(@Nullable MessageViewModel viewmodel);
    @Nullable
    public MessageViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Fills in DataBindingUtil's default component, then inflates as the four-argument overload
     * does.
     */
    @NonNull
    public static ChatRosterItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the row is added to root; with false, root only supplies layout
     * params, as a RecyclerView row needs.
     */
    @Deprecated
    @NonNull
    public static ChatRosterItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatRosterItemCardBinding>inflateInternal(inflater, R.layout.chat_roster_item_card, root, attachToRoot, component);
    }
    @NonNull
    public static ChatRosterItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params are applied to the row root.
     */
    @Deprecated
    @NonNull
    public static ChatRosterItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatRosterItemCardBinding>inflateInternal(inflater, R.layout.chat_roster_item_card, null, false, component);
    }
    @NonNull
    public static ChatRosterItemCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from chat_roster_item_card instead of inflating a new one.
     */
    @Deprecated
    @NonNull
    public static ChatRosterItemCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatRosterItemCardBinding)bind(component, view, R.layout.chat_roster_item_card);
    }
}
