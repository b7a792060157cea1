/*
 * Declares the binding for R.layout.likes_fragment: public fields give direct access to its back
 * button, two toggle buttons, three containers, the list and a TextView. Static factories create
 * an instance either by inflating the layout or by binding a view already inflated from it. The
 * view model is kept in mViewmodel, and setViewmodel is left to the concrete class, which also
 * schedules the view updates.
 */
package app.alderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alderex.R;
import app.alderex.ui.likes.LikesViewModel;

public abstract class LikesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonBack;
    @NonNull
    public final ToggleButton buttonMyLikes;
    @NonNull
    public final ToggleButton buttonReceivedLikes;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout containerRv;
    @NonNull
    public final RecyclerView rvLikes;
    @NonNull
    public final TextView textView6;
    @Bindable
    protected LikesViewModel mViewmodel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots, and the
     * views arrive already located and cast by the subclass.
     */
    protected LikesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buttonBack
        , ToggleButton buttonMyLikes
        , ToggleButton buttonReceivedLikes
        , ConstraintLayout constraintLayout
        , ConstraintLayout constraintLayout2
        , ConstraintLayout containerRv
        , RecyclerView rvLikes
        , TextView textView6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonMyLikes = buttonMyLikes;
        this.buttonReceivedLikes = buttonReceivedLikes;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.containerRv = containerRv;
        this.rvLikes = rvLikes;
        this.textView6 = textView6;
    }
    public abstract void setViewmodel(@Nullable LikesViewModel viewmodel);
    @Nullable
    public LikesViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static LikesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LikesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; with
        // attachToRoot true, the new view is added to root.
        return ViewDataBinding.<LikesFragmentBinding>inflateInternal(inflater, R.layout.likes_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LikesFragmentBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LikesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no container layout parameters are applied and the view is not attached
        // anywhere.
        return ViewDataBinding.<LikesFragmentBinding>inflateInternal(inflater, R.layout.likes_fragment, null, false, component);
    }
    @NonNull
    public static LikesFragmentBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LikesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.likes_fragment for the cast to hold.
        return (LikesFragmentBinding)bind(component, view, R.layout.likes_fragment);
    }
}
