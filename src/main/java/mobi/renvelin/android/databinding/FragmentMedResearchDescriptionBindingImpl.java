/*
 * Binds the research description screen, with one two-way field: the text box writes into
 * vm.description and is refreshed from it. It also passes vm.medResearchWrapper into an included
 * item binding and carries the included app bar binding. Dirty bits from setVm, invalidateAll and
 * the LiveData observers decide what executeBindings re-reads. The text watcher carrying the
 * reverse listener is attached only on a full pass. Both nested bindings are invalidated, checked,
 * rebound and given the lifecycle owner together with this one.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentMedResearchDescriptionBindingImpl extends FragmentMedResearchDescriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0 holds the app bar at 3, the container at 1 holds the research
        // item at 4, the text box is 2, and the button found by id is 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {3},
            new int[] {R.layout.layout_app_bar_back_fix});
        sIncludes.setIncludes(1, 
            new String[] {"item_mclinic_conclusion_medical_research"},
            new int[] {4},
            new int[] {R.layout.item_mclinic_conclusion_medical_research});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addMedResearch, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Private nested binding for the included research item; only this class sets its item.
     */
    @NonNull
    private final mobi.renvelin.android.databinding.ItemMclinicConclusionMedicalResearchBinding mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.description.getValue()
            //         is vm.description.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchDescriptionViewModel vm = mVm;
            // vm.description
            androidx.lifecycle.MutableLiveData<java.lang.String> vmDescription = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.description != null
            boolean vmDescriptionJavaLangObjectNull = false;



            // If the model or its description LiveData is null, the edit is dropped silently
            // instead of throwing.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDescription = vm.getDescription();
                vmDescriptionJavaLangObjectNull = (vmDescription) != (null);
                if (vmDescriptionJavaLangObjectNull) {




                    // setValue must run on the main thread, and text watcher callbacks arrive
                    // there.
                    vmDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 app bar changed, 0x2 research wrapper changed, 0x4 description changed, 0x8 model
     * replaced, 0x10 everything.
     */
    private long mDirtyFlags = -1L;

    public FragmentMedResearchDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMedResearchDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, matching onFieldChange cases 0 to 2, where case 0 is the app bar
        // binding.
        super(bindingComponent, root, 3
            , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[5]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (mobi.renvelin.android.databinding.ItemMclinicConclusionMedicalResearchBinding) bindings[4];
        // Marks the included item binding as a child, so it is counted and managed along with this
        // one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, since 0x10 alone selects every block in executeBindings,
                // including the watcher setup.
                mDirtyFlags = 0x10L;
        }
        title.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchDescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchDescriptionViewModel Vm) {
        // The field is stored before the bit is set, so the next pass reads the new model and
        // moves both LiveData registrations to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
            case 1 :
                // Cast to the mediator type because slot 1 is registered with
                // vm.medResearchWrapper.
                return onChangeVmMedResearchWrapper((androidx.lifecycle.MediatorLiveData<mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchItemWrapper>) object, fieldId);
            case 2 :
                return onChangeVmDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMedResearchWrapper(androidx.lifecycle.MediatorLiveData<mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchItemWrapper> VmMedResearchWrapper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescription(androidx.lifecycle.MutableLiveData<java.lang.String> VmDescription, int fieldId) {
        // Only fieldId 0 sets a bit; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear under the lock, so changes made during the pass land as new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchDescriptionViewModel vm = mVm;
        java.lang.String vmDescriptionValue = null;
        androidx.lifecycle.MediatorLiveData<mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchItemWrapper> vmMedResearchWrapper = null;
        mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchItemWrapper vmMedResearchWrapperValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDescription = null;

        // 0x1e covers wrapper, description, model and all. A change to the app bar alone (0x1)
        // reads nothing from the model.
        if ((dirtyFlags & 0x1eL) != 0) {



                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.medResearchWrapper
                            vmMedResearchWrapper = vm.getMedResearchWrapper();
                        }
                        // Registration runs even with null, dropping any observer left on a
                        // previous model.
                        updateLiveDataRegistration(1, vmMedResearchWrapper);


                        if (vmMedResearchWrapper != null) {
                            // read vm.medResearchWrapper.getValue()
                            vmMedResearchWrapperValue = vmMedResearchWrapper.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.description
                            vmDescription = vm.getDescription();
                        }
                        updateLiveDataRegistration(2, vmDescription);


                        if (vmDescription != null) {
                            // read vm.description.getValue()
                            vmDescriptionValue = vmDescription.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null wrapper, from no model or no value, is passed to the item binding as is.
            this.mboundView11.setItem(vmMedResearchWrapperValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null model or null value passes null to the text box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmDescriptionValue);
        }
        // Only a full pass attaches the watcher. Replacing the model (0x8) does not need it,
        // because the listener reads mVm at each edit.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // Nested bindings run after this one's views, the app bar first and then the research
        // item.
        executeBindingsOn(title);
        executeBindingsOn(mboundView11);
    }
}
