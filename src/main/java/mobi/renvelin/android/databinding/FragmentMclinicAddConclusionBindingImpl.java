/*
 * Connects the add-conclusion screen layout to an AddConclusionViewModel. Two edit texts read and
 * write the view model's patient complaints and medical report, and its save-progress flag
 * switches between the conclusion button and a progress bar. Changes come in through setVm,
 * through LiveData observers that call onFieldChange, or through invalidateAll; each one ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock, re-reads only the LiveData whose masks match, re-registers the observers and writes
 * the views. The included app bar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.BR;
import mobi.renvelin.android.R;

public class FragmentMclinicAddConclusionBindingImpl extends FragmentMclinicAddConclusionBinding  {

    /**
     * Tells mapBindings how the 14 slots are filled: the root (slot 0) contains the included app
     * bar layout, and that layout's binding goes into slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {5},
            new int[] {R.layout.layout_app_bar_back_fix});
        // Views located by resource id rather than by binding tag, each mapped to its slot; slots
        // 6 to 13 hold the scroll view, the three add buttons and the four lists, which are only
        // exposed through the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView2, 6);
        sViewsWithIds.put(R.id.addDiseaseButton, 7);
        sViewsWithIds.put(R.id.diseasesRv, 8);
        sViewsWithIds.put(R.id.addDrugButton, 9);
        sViewsWithIds.put(R.id.prescriptionRv, 10);
        sViewsWithIds.put(R.id.addResearchButton, 11);
        sViewsWithIds.put(R.id.researchRv, 12);
        sViewsWithIds.put(R.id.conclusionImageRv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Patient-complaints field, slot 1; text flows in from vm.patientComplaints and back out
     * through mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    /**
     * Medical-report field, slot 2; bound the same way to vm.medicalReport.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    /**
     * Progress bar, slot 4; shown only while vm.saveProgress holds true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in mboundView1 once executeBindings has attached it as a text
        // watcher, and copies the current text into vm.patientComplaints. The listener reads mVm
        // when it fires, so it follows later setVm calls; if vm or its LiveData is null, the edit
        // is simply not stored.
        @Override
        public void onChange() {
            // InverseBindingAdapter attribute
            String vmPatientComplaintsGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // vm
            mobi.renvelin.android.ui.screens.mclinic.consultation.AddConclusionViewModel vm = mVm;
            // vm != null
            boolean vmPatientComplaintsJavaLangObjectNull = false;
            // vm.patientComplaints
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPatientComplaints = null;
            // vm.patientComplaints != null
            boolean vmPatientComplaintsGetValueJavaLangObjectNull = false;



            vmPatientComplaintsJavaLangObjectNull = (vm) != (null);
            if (vmPatientComplaintsJavaLangObjectNull) {


                vmPatientComplaints = vm.getPatientComplaints();

                vmPatientComplaintsGetValueJavaLangObjectNull = (vmPatientComplaints) != (null);
                if (vmPatientComplaintsGetValueJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread; text watcher callbacks arrive
                    // there.
                    vmPatientComplaints.setValue(((java.lang.String) (vmPatientComplaintsGetValue)));
                }
            }
        }
    };
    /**
     * Same round trip as the complaints listener, but for mboundView2 and vm.medicalReport.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // InverseBindingAdapter attribute
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm.medicalReport != null
            boolean vmMedicalReportJavaLangObjectNull = false;
            // vm.medicalReport
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMedicalReport = null;
            // vm
            mobi.renvelin.android.ui.screens.mclinic.consultation.AddConclusionViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMedicalReport = vm.getMedicalReport();

                vmMedicalReportJavaLangObjectNull = (vmMedicalReport) != (null);
                if (vmMedicalReportJavaLangObjectNull) {




                    vmMedicalReport.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 14-slot array using the binding tags,
     * sIncludes and sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public FragmentMclinicAddConclusionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicAddConclusionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the onFieldChange cases 0 to 3.
        // Slot 3 becomes addConclusionButton and slot 5 becomes the app bar binding, title.
        super(bindingComponent, root, 4
            , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.addConclusionButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Makes title a child of this binding, so rebind requests from the app bar binding are
        // routed through this one.
        setContainedBinding(this.title);
        // Associates the binding with the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Starts the first pass: the flags become 0x20, and every mask in executeBindings includes
        // 0x20, so all views are written and the text watchers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: the single full-rebind bit 0x20 is enough, because each mask
        // contains it. For example, 0x20 & 0x31 is nonzero, so the report is reloaded.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any of this binding's own bits are set or if the app bar binding
        // still has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 27 is accepted, and it is routed to setVm. Any other id returns false,
        // which tells the caller that the variable does not belong to this layout.
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.consultation.AddConclusionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model; the old LiveData registrations are replaced on the next pass, because
     * bit 0x10 is part of masks 0x31, 0x32 and 0x34. A null vm leads to empty text fields, a
     * visible button and a hidden progress bar.
     */
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.consultation.AddConclusionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding know that the vm property changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this one's.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration in executeBindings (0
        // report, 1 complaints, 2 save progress), and 3 is the app bar. Returning true tells the
        // caller to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMedicalReport((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPatientComplaints((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSaveProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMedicalReport(androidx.lifecycle.MutableLiveData<java.lang.String> VmMedicalReport, int fieldId) {
        // Only whole-value changes (BR._all) count. Bit 0x1 matches mask 0x31, so only the report
        // field is reloaded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPatientComplaints(androidx.lifecycle.MutableLiveData<java.lang.String> VmPatientComplaints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSaveProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSaveProgress, int fieldId) {
        // Bit 0x4 matches mask 0x34, so both visibilities are recomputed from the new flag value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding Title, int fieldId) {
        // Bit 0x8 is in none of the masks checked by executeBindings (0x37, 0x31, 0x32, 0x34,
        // 0x20). It only keeps hasPendingBindings true until the next pass clears it; the app bar
        // is refreshed by executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMedicalReportGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMedicalReport = null;
        int vmSaveProgressValueViewVISIBLEViewGONE = 0;
        int vmSaveProgressValueViewINVISIBLEViewVISIBLE = 0;
        boolean vmSaveProgressValue = false;
        java.lang.Boolean vmSaveProgressValueJavaLangBooleanFalse = null;
        mobi.renvelin.android.ui.screens.mclinic.consultation.AddConclusionViewModel vm = mVm;
        java.lang.String vmPatientComplaintsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPatientComplaints = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSaveProgress = null;

        // 0x37 combines every bit that needs data: report 0x1, complaints 0x2, save progress 0x4,
        // vm 0x10 and full rebind 0x20.
        if ((dirtyFlags & 0x37L) != 0) {



                // 0x31 is the report bit, the vm bit and the full-rebind bit together.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            // read vm.medicalReport
                            vmMedicalReport = vm.getMedicalReport();
                        }
                        // Registration runs even when the LiveData is null, which replaces
                        // whatever slot 0 observed before.
                        updateLiveDataRegistration(0, vmMedicalReport);


                        if (vmMedicalReport != null) {
                            // read vm.medicalReport.getValue()
                            vmMedicalReportGetValue = vmMedicalReport.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            // read vm.patientComplaints
                            vmPatientComplaints = vm.getPatientComplaints();
                        }
                        updateLiveDataRegistration(1, vmPatientComplaints);


                        if (vmPatientComplaints != null) {
                            // read vm.patientComplaints.getValue()
                            vmPatientComplaintsGetValue = vmPatientComplaints.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (vm != null) {
                            // read vm.saveProgress
                            vmSaveProgress = vm.getSaveProgress();
                        }
                        updateLiveDataRegistration(2, vmSaveProgress);


                        if (vmSaveProgress != null) {
                            // read vm.saveProgress.getValue()
                            vmSaveProgressValueJavaLangBooleanFalse = vmSaveProgress.getValue();
                        }


                        // read safe_unbox(vm.saveProgress.getValue())
                        vmSaveProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSaveProgressValueJavaLangBooleanFalse);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(vmSaveProgressValue) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read vm.saveProgress.getValue() ? View.VISIBLE : View.GONE
                        vmSaveProgressValueViewVISIBLEViewGONE = ((vmSaveProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.saveProgress.getValue() ? View.INVISIBLE : View.VISIBLE
                        vmSaveProgressValueViewINVISIBLEViewVISIBLE = ((vmSaveProgressValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
        }
        // The button and the bar always switch together, so exactly one of them is visible.
        if ((dirtyFlags & 0x34L) != 0) {

            this.addConclusionButton.setVisibility(vmSaveProgressValueViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(vmSaveProgressValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPatientComplaintsGetValue);
        }
        // Text watchers are attached only on a full rebind (0x20), not on vm changes, because the
        // listeners look up mVm each time they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMedicalReportGetValue);
        }
        // Runs the app bar's pending bindings after this layout's own views have been written.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.medicalReport
        flag 1 (0x2L): vm.patientComplaints
        flag 2 (0x4L): vm.saveProgress
        flag 3 (0x8L): title
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.saveProgress.getValue() ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): vm.saveProgress.getValue() ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): vm.saveProgress.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.saveProgress.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
