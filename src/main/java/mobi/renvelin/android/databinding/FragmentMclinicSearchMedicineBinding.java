/*
 * Declares the views and the SearchMedicineViewModel variable of the
 * fragment_mclinic_search_medicine layout, and leaves setVm to a concrete subclass. Its static
 * inflate and bind methods create or attach an instance for that layout. The overloads without a
 * component use DataBindingUtil's default component and delegate to the overloads that take one.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import mobi.renvelin.android.ui.screens.mclinic.consultation.SearchMedicineViewModel;

public abstract class FragmentMclinicSearchMedicineBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView50;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayout5;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView medicineRv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchAutoCompleteView;
    @NonNull
    public final mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding title;
    /**
     * Holds the view model set through setVm. getVm returns it, and it stays null until set.
     */
    @Bindable
    protected SearchMedicineViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views are
     * looked up before this constructor runs and are only stored here.
     */
    protected FragmentMclinicSearchMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView50
        , androidx.constraintlayout.widget.ConstraintLayout linearLayout5
        , androidx.recyclerview.widget.RecyclerView medicineRv
        , androidx.appcompat.widget.AppCompatEditText searchAutoCompleteView
        , mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView50 = appCompatTextView50;
        this.linearLayout5 = linearLayout5;
        this.medicineRv = medicineRv;
        this.searchAutoCompleteView = searchAutoCompleteView;
        this.title = title;
    }
    public abstract void setVm(@Nullable SearchMedicineViewModel vm);
    @Nullable
    public SearchMedicineViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentMclinicSearchMedicineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMclinicSearchMedicineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMclinicSearchMedicineBinding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_mclinic_search_medicine, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMclinicSearchMedicineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMclinicSearchMedicineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMclinicSearchMedicineBinding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_mclinic_search_medicine, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_mclinic_search_medicine instead of inflating a
     * new one.
     */
    public static FragmentMclinicSearchMedicineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMclinicSearchMedicineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMclinicSearchMedicineBinding)bind(component, view, mobi.renvelin.android.R.layout.fragment_mclinic_search_medicine);
    }
}
