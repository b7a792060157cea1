/*
 * Gives code a typed handle on R.layout.chat_roster_fragment. The static inflate and bind methods
 * go through ViewDataBinding and the app's mapper, which return the layout's concrete binding. Its
 * constructor hands the four views that layout declares to this base class, which stores them as
 * final fields. A caller then sets the viewmodel, and from there the subclass marks what changed
 * and schedules rebinding.
 */
package app.alderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alderex.R;
import app.alderex.ui.message.MessageViewModel;

/**
 * Base binding for the chat roster screen. It exposes the laid-out views as final fields and holds
 * the viewmodel; the per-layout wiring lives in ChatRosterFragmentBindingImpl.
 */
public abstract class ChatRosterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonBlockedList;
    @NonNull
    public final ImageView buttonMessageRequest;
    @NonNull
    public final TextView messageRequestsItemCount;
    @NonNull
    public final RecyclerView rvRosterMessages;
    /**
     * Only the subclass's setViewmodel writes this field, and getViewmodel returns it as is, so it
     * is null until a viewmodel has been set.
     */
    @Bindable
    protected MessageViewModel mViewmodel;

    /**
     * The local field count tells the base class how many observable values the subclass tracks;
     * the views arrive already looked up from the inflated tree and stay fixed for the binding's
     * life.
     */
    protected ChatRosterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buttonBlockedList
        , ImageView buttonMessageRequest
        , TextView messageRequestsItemCount
        , RecyclerView rvRosterMessages
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBlockedList = buttonBlockedList;
        this.buttonMessageRequest = buttonMessageRequest;
        this.messageRequestsItemCount = messageRequestsItemCount;
        this.rvRosterMessages = rvRosterMessages;
    }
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
    public static ChatRosterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @Deprecated
    @NonNull
    public static ChatRosterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatRosterFragmentBinding>inflateInternal(inflater, R.layout.chat_roster_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ChatRosterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so no parent layout params are applied to
     * the root.
     */
    @Deprecated
    @NonNull
    public static ChatRosterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatRosterFragmentBinding>inflateInternal(inflater, R.layout.chat_roster_fragment, null, false, component);
    }
    /**
     * Wraps a view already inflated from chat_roster_fragment instead of inflating a new one.
     */
    @NonNull
    public static ChatRosterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChatRosterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatRosterFragmentBinding)bind(component, view, R.layout.chat_roster_fragment);
    }
}
