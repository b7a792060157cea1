/*
 * Gives the home screen's code a typed handle on R.layout.home_fragment. The static inflate and
 * bind methods go through ViewDataBinding and the app's mapper, which return the layout's concrete
 * binding. The constructor stores the eighteen views that layout declares as final fields, so
 * callers reach them without id lookups. The viewmodel sits in mViewmodel: getViewmodel reads it
 * back, and the subclass decides what setting it triggers.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.alderex.R;
import app.alderex.ui.home.HomeViewModel;

import com.yalantis.library.Koloda;

/**
 * Base binding for the home screen. It exposes the laid-out views as final fields and holds the
 * viewmodel; the per-layout wiring lives in HomeFragmentBindingImpl.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonFilter;
    @NonNull
    public final ImageView buttonLike;
    @NonNull
    public final ImageView buttonMessage;
    @NonNull
    public final ImageView buttonRefuse;
    @NonNull
    public final ImageView buttonRollback;
    @NonNull
    public final LinearLayout containerSunSign;
    @NonNull
    public final ImageView imageAscendantSign;
    @NonNull
    public final ImageView imageMoonSign;
    @NonNull
    public final ImageView imageSunSign;
    /**
     * The card stack view from the Koloda library.
     */
    @NonNull
    public final Koloda koloda;
    @NonNull
    public final LinearLayout linearLayout15;
    @NonNull
    public final LinearLayout linearLayout16;
    @NonNull
    public final TextView textAscendantSign;
    @NonNull
    public final TextView textEmptyDeckError;
    @NonNull
    public final TextView textMoonSign;
    @NonNull
    public final TextView textSearchableDisabledError;
    @NonNull
    public final TextView textSunSign;
    @NonNull
    public final TextView textView6;
    @Bindable
    protected HomeViewModel mViewmodel;

    /**
     * Parameters come in alphabetical order of field name, from buttonFilter to textView6, so a
     * subclass passing its mapped slots must follow this order.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buttonFilter
        , ImageView buttonLike
        , ImageView buttonMessage
        , ImageView buttonRefuse
        , ImageView buttonRollback
        , LinearLayout containerSunSign
        , ImageView imageAscendantSign
        , ImageView imageMoonSign
        , ImageView imageSunSign
        , Koloda koloda
        , LinearLayout linearLayout15
        , LinearLayout linearLayout16
        , TextView textAscendantSign
        , TextView textEmptyDeckError
        , TextView textMoonSign
        , TextView textSearchableDisabledError
        , TextView textSunSign
        , TextView textView6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFilter = buttonFilter;
        this.buttonLike = buttonLike;
        this.buttonMessage = buttonMessage;
        this.buttonRefuse = buttonRefuse;
        this.buttonRollback = buttonRollback;
        this.containerSunSign = containerSunSign;
        this.imageAscendantSign = imageAscendantSign;
        this.imageMoonSign = imageMoonSign;
        this.imageSunSign = imageSunSign;
        this.koloda = koloda;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.textAscendantSign = textAscendantSign;
        this.textEmptyDeckError = textEmptyDeckError;
        this.textMoonSign = textMoonSign;
        this.textSearchableDisabledError = textSearchableDisabledError;
        this.textSunSign = textSunSign;
        this.textView6 = textView6;
    }
    /**
     * The subclass decides whether setting the viewmodel marks dirty bits and schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);
    @Nullable
    public HomeViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Fills in DataBindingUtil's default component, then inflates as the four-argument overload
     * does.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes no parent and attachToRoot false, so no parent layout params are applied to the root.
     */
    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
    }
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from home_fragment instead of inflating a new one.
     */
    @Deprecated
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
    }
}
