/*
 * Holds the views of the public-profile layout as public final fields, together with the @Bindable
 * view model, for use by a concrete subclass. The subclass passes already-resolved views through
 * the protected constructor, which stores each one in the matching field, and implements
 * setViewmodel. Callers obtain an instance through inflate, which inflates
 * public_profile_fragment, or through bind, which wraps an already inflated view. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package app.alderex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All view fields are fixed at construction and non-null by annotation. Only mViewmodel changes
 * afterwards.
 */
public abstract class PublicProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonMessageRequest;
    @NonNull
    public final ImageView buttonProfileOptions;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final LinearLayout containerImages;
    @NonNull
    public final ImageView imageAscendantSign;
    @NonNull
    public final ImageView imageAstralMap;
    @NonNull
    public final ImageView imageFifthPhoto;
    @NonNull
    public final ImageView imageFourthPhoto;
    @NonNull
    public final ImageView imageMoonSign;
    @NonNull
    public final CircleImageView imageProfilePhoto;
    @NonNull
    public final ImageView imageSecondPhoto;
    @NonNull
    public final ImageView imageSunSign;
    @NonNull
    public final ImageView imageThirdPhoto;
    @NonNull
    public final ImageView ivOnline;
    @NonNull
    public final LinearLayout linearLayout10;
    @NonNull
    public final LinearLayout linearLayout11;
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final LinearLayout linearLayout13;
    @NonNull
    public final LinearLayout linearLayout19;
    @NonNull
    public final LinearLayout linearLayout8;
    @NonNull
    public final LinearLayout linearLayout9;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView rvInterpretations;
    @NonNull
    public final TextView textAscendantSign;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textDescriptionTitle;
    @NonNull
    public final TextView textLocation;
    @NonNull
    public final TextView textMoonSign;
    @NonNull
    public final TextView textProfileName;
    @NonNull
    public final TextView textSunSign;
    @NonNull
    public final TextView textTitlePhotos;
    @NonNull
    public final TextView textView14;
    @Bindable
    protected app.alderex.ui.profile.PublicProfileViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The view
     * parameters are positional and must arrive in exactly this order, because several share a
     * type and a swap would still compile.
     */
    protected PublicProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonMessageRequest
        , ImageView buttonProfileOptions
        , ConstraintLayout constraintLayout2
        , LinearLayout containerImages
        , ImageView imageAscendantSign
        , ImageView imageAstralMap
        , ImageView imageFifthPhoto
        , ImageView imageFourthPhoto
        , ImageView imageMoonSign
        , CircleImageView imageProfilePhoto
        , ImageView imageSecondPhoto
        , ImageView imageSunSign
        , ImageView imageThirdPhoto
        , ImageView ivOnline
        , LinearLayout linearLayout10
        , LinearLayout linearLayout11
        , LinearLayout linearLayout12
        , LinearLayout linearLayout13
        , LinearLayout linearLayout19
        , LinearLayout linearLayout8
        , LinearLayout linearLayout9
        , NestedScrollView nestedScrollView
        , RecyclerView rvInterpretations
        , TextView textAscendantSign
        , TextView textDescription
        , TextView textDescriptionTitle
        , TextView textLocation
        , TextView textMoonSign
        , TextView textProfileName
        , TextView textSunSign
        , TextView textTitlePhotos
        , TextView textView14
    ) {
        // The superclass must be initialised first, as Java requires, before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMessageRequest = buttonMessageRequest;
        this.buttonProfileOptions = buttonProfileOptions;
        this.constraintLayout2 = constraintLayout2;
        this.containerImages = containerImages;
        this.imageAscendantSign = imageAscendantSign;
        this.imageAstralMap = imageAstralMap;
        this.imageFifthPhoto = imageFifthPhoto;
        this.imageFourthPhoto = imageFourthPhoto;
        this.imageMoonSign = imageMoonSign;
        this.imageProfilePhoto = imageProfilePhoto;
        this.imageSecondPhoto = imageSecondPhoto;
        this.imageSunSign = imageSunSign;
        this.imageThirdPhoto = imageThirdPhoto;
        this.ivOnline = ivOnline;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.linearLayout19 = linearLayout19;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.nestedScrollView = nestedScrollView;
        this.rvInterpretations = rvInterpretations;
        this.textAscendantSign = textAscendantSign;
        this.textDescription = textDescription;
        this.textDescriptionTitle = textDescriptionTitle;
        this.textLocation = textLocation;
        this.textMoonSign = textMoonSign;
        this.textProfileName = textProfileName;
        this.textSunSign = textSunSign;
        this.textTitlePhotos = textTitlePhotos;
        this.textView14 = textView14;
    }
    /**
     * Left to the subclass, which owns the dirty flags and the rebind that must follow a new
     * model.
     */
    public abstract void setViewmodel(@Nullable app.alderex.ui.profile.PublicProfileViewModel viewmodel);

    /**
     * Returns null until a view model has been stored, and afterwards whatever was stored last.
     */
    @Nullable
    public app.alderex.ui.profile.PublicProfileViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Delegates to the component overload with the default component. attachToRoot decides whether
     * the inflated view is added to root.
     */
    @NonNull
    public static PublicProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PublicProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates public_profile_fragment and returns its binding. The explicit
        // type argument must match the binding generated for that layout.
        return ViewDataBinding.<PublicProfileFragmentBinding>inflateInternal(inflater, app.alderex.R.layout.public_profile_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the view is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static PublicProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PublicProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null for the parent and false for attachToRoot, which is the parentless case of
        // the three-argument inflate.
        return ViewDataBinding.<PublicProfileFragmentBinding>inflateInternal(inflater, app.alderex.R.layout.public_profile_fragment, null, false, component);
    }
    /**
     * For a view already inflated from public_profile_fragment, for example one set by a fragment;
     * uses the default component.
     */
    public static PublicProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PublicProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind looks up the binding for this view and layout id; the result is cast
        // to this type.
        return (PublicProfileFragmentBinding)bind(component, view, app.alderex.R.layout.public_profile_fragment);
    }
}
