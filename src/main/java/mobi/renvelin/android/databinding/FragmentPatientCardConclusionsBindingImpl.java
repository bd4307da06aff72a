/*
 * Switches between a progress bar and the conclusions list from vm.conclusionLoading: while it is
 * true the bar shows and the list is gone, otherwise the reverse. setVm and the LiveData change
 * callback set bits in mDirtyFlags and request a rebind. executeBindings reads and clears those
 * bits, reads the loading flag once and sets both visibilities together.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel;

public class FragmentPatientCardConclusionsBindingImpl extends FragmentPatientCardConclusionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No includes and no id-only views: all three slots (root frame, progress bar, list) come from
    // the layout's bound views.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ProgressBar mboundView1;

  /**
   * Bits: 0x1 conclusionLoading value changed, 0x2 vm replaced, 0x4 full rebind. Starting at -1
   * forces the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentPatientCardConclusionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 view slots: root frame, progress bar and list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentPatientCardConclusionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed local field: vm.conclusionLoading at index 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.patientCardConclusionsRv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is enough, since every test in executeBindings masks with 0x7.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (27 == variableId) {
      setVm((PatientCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PatientCardViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmConclusionLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmConclusionLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmConclusionLoading, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps changes that arrive during this pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmPatientCardListVisibleAndroidIntGone = 0;
    PatientCardViewModel vm = mVm;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmConclusionLoading = null;
    int vmPatientCardListVisibleAndroidIntVISIBLE = 0;
    java.lang.Boolean vmConclusionLoadingGetValue = null;
    boolean vmConclusionLoadingGetValueBoolean = false;

    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.conclusionLoading
          vmConclusionLoading = vm.getConclusionLoading();
        }
        // Also runs with null, removing the observer of a previous vm's LiveData.
        updateLiveDataRegistration(0, vmConclusionLoading);


        // safeUnbox turns a null value, or a missing vm, into false, so the list shows and the bar
        // hides until loading is set to true.
        if (vmConclusionLoading != null) {
          // read vm.conclusionLoading.getValue()
          vmConclusionLoadingGetValue = vmConclusionLoading.getValue();
        }


        // read safeUnbox(vm.conclusionLoading.getValue())
        vmConclusionLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmConclusionLoadingGetValue);
      if((dirtyFlags & 0x7L) != 0) {
        if(vmConclusionLoadingGetValueBoolean) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read safeUnbox(vm.conclusionLoading.getValue()) ? View.VISIBLE : View.GONE
        vmPatientCardListVisibleAndroidIntVISIBLE = ((vmConclusionLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      if((dirtyFlags & 0x7L) != 0) {
        if(!vmConclusionLoadingGetValueBoolean) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


        // read !safeUnbox(vm.conclusionLoading.getValue()) ? View.VISIBLE : View.GONE
        vmPatientCardListVisibleAndroidIntGone = ((!vmConclusionLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: conclusionLoading true gives bar VISIBLE and list GONE; false or null gives bar
      // GONE and list VISIBLE, so exactly one of them takes space.
      this.mboundView1.setVisibility(vmPatientCardListVisibleAndroidIntVISIBLE);
      this.patientCardConclusionsRv.setVisibility(vmPatientCardListVisibleAndroidIntGone);
    }
  }
}
