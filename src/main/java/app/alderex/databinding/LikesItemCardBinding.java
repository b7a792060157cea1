/*
 * Declares the binding for R.layout.likes_item_card: public fields expose the card container, a
 * circular profile image, a name TextView, a logo ImageView and a LinearLayout. Static factories
 * either inflate the layout or bind a view already inflated from it. It also holds a
 * LikesViewModel reference, whose setter the concrete class supplies.
 */
package app.alderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alderex.R;
import app.alderex.ui.likes.LikesViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LikesItemCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerMyLikeCard;
    @NonNull
    public final ImageView imageLikeLogo;
    @NonNull
    public final CircleImageView imageProfilePhoto;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final TextView textProfileName;
    /**
     * Readable through getViewmodel; the abstract setter decides what else happens on assignment.
     */
    @Bindable
    protected LikesViewModel mViewmodel;

    /**
     * The views arrive already located and cast by the subclass, and _localFieldCount sets the
     * number of observable slots.
     */
    protected LikesItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerMyLikeCard
        , ImageView imageLikeLogo
        , CircleImageView imageProfilePhoto
        , LinearLayout linearLayout6
        , TextView textProfileName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerMyLikeCard = containerMyLikeCard;
        this.imageLikeLogo = imageLikeLogo;
        this.imageProfilePhoto = imageProfilePhoto;
        this.linearLayout6 = linearLayout6;
        this.textProfileName = textProfileName;
    }
    public abstract void setViewmodel(@Nullable LikesViewModel viewmodel);
    @Nullable
    public LikesViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static LikesItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LikesItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the card layout and returns its binding; with attachToRoot
        // true, the card is added to root.
        return ViewDataBinding.<LikesItemCardBinding>inflateInternal(inflater, R.layout.likes_item_card, root, attachToRoot, component);
    }
    @NonNull
    public static LikesItemCardBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LikesItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no container layout parameters are applied and the card is not attached.
        return ViewDataBinding.<LikesItemCardBinding>inflateInternal(inflater, R.layout.likes_item_card, null, false, component);
    }
    @NonNull
    public static LikesItemCardBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LikesItemCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.likes_item_card for the cast to hold.
        return (LikesItemCardBinding)bind(component, view, R.layout.likes_item_card);
    }
}
