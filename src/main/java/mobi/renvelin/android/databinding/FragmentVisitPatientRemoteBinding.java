/*
 * Abstract base for the remote-visit screen binding. It holds final references to the layout's
 * buttons, text views, tab layout, pager, divider views, the avatar view and an included app-bar
 * binding, along with the bindable view model. The static inflate and bind overloads all target
 * fragment_visit_patient_remote. Overloads without a component use DataBindingUtil's default
 * component. A subclass supplies setVm and the code that fills the views.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteViewModel;

public abstract class FragmentVisitPatientRemoteBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton acceptButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton addConclusionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView28;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView30;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton callButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton declineButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton declineButton2;
    /**
     * A nested binding for an included layout, so the app bar's own views are reached through
     * title rather than through fields of this class.
     */
    @NonNull
    public final LayoutAppBarBackFixBinding title;
    @NonNull
    public final View view11;
    @NonNull
    public final View view6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton viewConclusionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView visitDateTimeTextView;
    @NonNull
    public final View visitItemAvatar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout visitRemoteCallTabLayout;
    @NonNull
    public final mobi.renvelin.android.ui.screens.calendar.visit.view.DynamicHeightViewPager visitRemoteCallViewPager;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView visitStatusTextView;
    @Bindable
    protected VisitPatientRemoteViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * arrive already cast from the mapped bindings array.
     */
    protected FragmentVisitPatientRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton acceptButton
        , androidx.appcompat.widget.AppCompatButton addConclusionButton
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView28
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView30
        , androidx.appcompat.widget.AppCompatButton callButton
        , androidx.appcompat.widget.AppCompatButton declineButton
        , androidx.appcompat.widget.AppCompatButton declineButton2
        , LayoutAppBarBackFixBinding title
        , View view11
        , View view6
        , androidx.appcompat.widget.AppCompatButton viewConclusionButton
        , androidx.appcompat.widget.AppCompatTextView visitDateTimeTextView
        , View visitItemAvatar
        , com.google.android.material.tabs.TabLayout visitRemoteCallTabLayout
        , mobi.renvelin.android.ui.screens.calendar.visit.view.DynamicHeightViewPager visitRemoteCallViewPager
        , androidx.appcompat.widget.AppCompatTextView visitStatusTextView
        ) {
        // The superclass must be initialised before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.addConclusionButton = addConclusionButton;
        this.appCompatTextView28 = appCompatTextView28;
        this.appCompatTextView30 = appCompatTextView30;
        this.callButton = callButton;
        this.declineButton = declineButton;
        this.declineButton2 = declineButton2;
        this.title = title;
        this.view11 = view11;
        this.view6 = view6;
        this.viewConclusionButton = viewConclusionButton;
        this.visitDateTimeTextView = visitDateTimeTextView;
        this.visitItemAvatar = visitItemAvatar;
        this.visitRemoteCallTabLayout = visitRemoteCallTabLayout;
        this.visitRemoteCallViewPager = visitRemoteCallViewPager;
        this.visitStatusTextView = visitStatusTextView;
    }
    /**
     * The subclass stores the model and schedules a rebind, so the views update on the next
     * binding pass.
     */
    public abstract void setVm(@Nullable VisitPatientRemoteViewModel vm);
    @Nullable
    public VisitPatientRemoteViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentVisitPatientRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_visit_patient_remote, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FragmentVisitPatientRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_visit_patient_remote into root, attaching it only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<FragmentVisitPatientRemoteBinding>inflateInternal(inflater, R.layout.fragment_visit_patient_remote, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVisitPatientRemoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_visit_patient_remote, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FragmentVisitPatientRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the returned root view is not attached anywhere; the caller
        // must add it.
        return androidx.databinding.ViewDataBinding.<FragmentVisitPatientRemoteBinding>inflateInternal(inflater, R.layout.fragment_visit_patient_remote, null, false, component);
    }
    @NonNull
    public static FragmentVisitPatientRemoteBinding bind(@NonNull View view) {
        // Binds a view inflated elsewhere, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @NonNull
    @Deprecated
    public static FragmentVisitPatientRemoteBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must come from fragment_visit_patient_remote for the cast to this type to hold.
        return (FragmentVisitPatientRemoteBinding)bind(component, view, R.layout.fragment_visit_patient_remote);
    }
}
