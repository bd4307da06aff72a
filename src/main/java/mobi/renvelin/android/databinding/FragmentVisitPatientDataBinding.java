/*
 * Abstract base for the patient-data screen binding. It holds final references to the layout's
 * seventeen text views, its button, guideline and divider view, plus the bindable view model. The
 * static inflate overloads all resolve to inflateInternal with fragment_visit_patient_data.
 * Overloads that take no component substitute DataBindingUtil's default component. The bind
 * overloads attach to a view that is already inflated. Subclasses such as
 * FragmentVisitPatientDataBindingImpl supply setVm and the code that fills the views.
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

/**
 * The view fields are final and set once in the constructor; callers reach the layout's views
 * through them instead of looking them up.
 */
public abstract class FragmentVisitPatientDataBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView33;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView34;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView35;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView36;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView37;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView38;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView39;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView40;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView41;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView42;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView43;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView44;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView45;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView46;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView47;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView48;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView49;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton consultationHistoryButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final View view10;
    @Bindable
    protected VisitPatientRemoteViewModel mVm;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
     * subclass in this document passes 1.
     */
    protected FragmentVisitPatientDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView33
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView34
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView35
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView36
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView37
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView38
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView39
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView40
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView41
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView42
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView43
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView44
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView45
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView46
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView47
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView48
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView49
        , androidx.appcompat.widget.AppCompatButton consultationHistoryButton
        , androidx.constraintlayout.widget.Guideline guideline2
        , View view10
        ) {
        // The superclass must be initialised first; the views assigned afterwards come from the
        // subclass, cast out of the mapped bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView33 = appCompatTextView33;
        this.appCompatTextView34 = appCompatTextView34;
        this.appCompatTextView35 = appCompatTextView35;
        this.appCompatTextView36 = appCompatTextView36;
        this.appCompatTextView37 = appCompatTextView37;
        this.appCompatTextView38 = appCompatTextView38;
        this.appCompatTextView39 = appCompatTextView39;
        this.appCompatTextView40 = appCompatTextView40;
        this.appCompatTextView41 = appCompatTextView41;
        this.appCompatTextView42 = appCompatTextView42;
        this.appCompatTextView43 = appCompatTextView43;
        this.appCompatTextView44 = appCompatTextView44;
        this.appCompatTextView45 = appCompatTextView45;
        this.appCompatTextView46 = appCompatTextView46;
        this.appCompatTextView47 = appCompatTextView47;
        this.appCompatTextView48 = appCompatTextView48;
        this.appCompatTextView49 = appCompatTextView49;
        this.consultationHistoryButton = consultationHistoryButton;
        this.guideline2 = guideline2;
        this.view10 = view10;
    }
    /**
     * The subclass stores the model, marks it dirty and requests a rebind, so the views refresh on
     * the next binding pass and not at once.
     */
    public abstract void setVm(@Nullable VisitPatientRemoteViewModel vm);
    @Nullable
    public VisitPatientRemoteViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentVisitPatientDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component and forwards to the overload that
        // takes an explicit component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_visit_patient_data, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static FragmentVisitPatientDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and, when attachToRoot is true, adds it
        // there, returning the binding cast to this type.
        return androidx.databinding.ViewDataBinding.<FragmentVisitPatientDataBinding>inflateInternal(inflater, R.layout.fragment_visit_patient_data, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVisitPatientDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, so the view is neither attached
        // nor given a parent's layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_visit_patient_data, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FragmentVisitPatientDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the caller must add the returned root view to a
        // hierarchy itself.
        return androidx.databinding.ViewDataBinding.<FragmentVisitPatientDataBinding>inflateInternal(inflater, R.layout.fragment_visit_patient_data, null, false, component);
    }
    @NonNull
    public static FragmentVisitPatientDataBinding bind(@NonNull View view) {
        // Attaches to a view inflated elsewhere, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @NonNull
    @Deprecated
    public static FragmentVisitPatientDataBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result of bind is cast to this type and requires a view inflated from
        // fragment_visit_patient_data.
        return (FragmentVisitPatientDataBinding)bind(component, view, R.layout.fragment_visit_patient_data);
    }
}
