/*
 * Binds the patient card layout: it shows vm.user's profile full name in a text view and forwards
 * invalidation, lifecycle owner and binding passes to the included title bar binding. setVm and
 * the two change callbacks set bits in mDirtyFlags and request a rebind. executeBindings reads and
 * clears those bits, walks vm.user down to profile.fullName with a null check at each step, sets
 * the text, and then runs the included binding.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel;

public class FragmentPatientCardBindingImpl extends FragmentPatientCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 10 slots in all; the view in slot 0 hosts the include of layout_app_bar_back_fix, whose
    // binding fills slot 4 and becomes titlePatientCard.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"layout_app_bar_back_fix"},
        new int[] {4},
        new int[] {mobi.renvelin.android.R.layout.layout_app_bar_back_fix});
    // Slots 1 and 2 get no id entry; they hold the two views kept as mboundView1 and mboundView2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarBig, 3);
    sViewsWithIds.put(R.id.appbar, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.goChatButton, 7);
    sViewsWithIds.put(R.id.patientCardTabLayout, 8);
    sViewsWithIds.put(R.id.patientCardViewPager, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  /**
   * Bits: 0x1 title binding changed, 0x2 vm.user value changed, 0x4 vm replaced, 0x8 full rebind.
   * Starting at -1 keeps everything dirty until the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentPatientCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPatientCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed local fields: titlePatientCard at index 0 and vm.user at index 1.
    super(bindingComponent, root, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    // Makes the included binding hand its rebind requests to this binding, so both refresh in one
    // pass.
    setContainedBinding(this.titlePatientCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Invalidates the child as well, so a full rebind also refreshes the title bar.
    titlePatientCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending for this one too.
    if (titlePatientCard.hasPendingBindings()) {
        return true;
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
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so that LiveData observed by the included layout follows the same lifecycle as
    // this screen.
    this.titlePatientCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitlePatientCard((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
      case 1 :
        return onChangeVmUser((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.chat.ChatUser>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitlePatientCard(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding TitlePatientCard, int fieldId) {
    // fieldId 0 means any change in the child binding; it marks 0x1, and the child's own views are
    // refreshed when executeBindingsOn runs it.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.chat.ChatUser> VmUser, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PatientCardViewModel vm = mVm;
    mobi.renvelin.android.model.entities.chat.ChatUser vmUserGetValue = null;
    androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.chat.ChatUser> vmUser = null;
    mobi.renvelin.android.model.entities.visits.Patient vmUserGetValueProfile = null;
    java.lang.String vmUserGetValueProfileFullName = null;

    // 0xe covers a user change, a vm change and a full rebind; a title-only change (0x1) skips
    // this block.
    if ((dirtyFlags & 0xeL) != 0) {



        if (vm != null) {
          // read vm.user
          vmUser = vm.getUser();
        }
        // Called even when vmUser is null, which removes the observer of a previous vm's user.
        updateLiveDataRegistration(1, vmUser);


        if (vmUser != null) {
          // read vm.user.getValue()
          vmUserGetValue = vmUser.getValue();
        }


        if (vmUserGetValue != null) {
          // read vm.user.getValue().profile
          vmUserGetValueProfile = vmUserGetValue.getProfile();
        }


        // A null at vm, user, its value or profile leaves the name null, so the text view is
        // cleared.
        if (vmUserGetValueProfile != null) {
          // read vm.user.getValue().profile.fullName
          vmUserGetValueProfileFullName = vmUserGetValueProfile.getFullName();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserGetValueProfileFullName);
    }
    // Runs the included binding's pending work after this layout's own views, in the same pass.
    executeBindingsOn(titlePatientCard);
  }
}
