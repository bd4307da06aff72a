/*
 * Binds the second registration step's form to a MclinicRegisterViewModel. The user's last, first
 * and middle names fill three text fields, vm.description fills a fourth in both directions, and
 * vm.photo drives the add-photo button's text and icon plus an image preview. Four observed slots
 * feed onFieldChange, which, like setVm and invalidateAll, only ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, runs only
 * the groups whose mask they hit and re-registers each LiveData it reads. Text typed into the
 * description field travels back through mboundView6androidTextAttrChanged into vm.description.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentMclinicStep2BindingImpl extends FragmentMclinicStep2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen bound slots: the root at index 0 includes layout_app_bar_close as slot
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_close"},
            new int[] {7},
            new int[] {mobi.renvelin.android.R.layout.layout_app_bar_close});
        // These views are located by id and placed at slots 8 to 14. addPhotoButton (slot 5) and
        // the private fields come from slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mobi.renvelin.android.R.id.specializationButton, 8);
        sViewsWithIds.put(mobi.renvelin.android.R.id.specializationRv, 9);
        sViewsWithIds.put(mobi.renvelin.android.R.id.ageSpinner, 10);
        sViewsWithIds.put(mobi.renvelin.android.R.id.startPracticeYear, 11);
        sViewsWithIds.put(mobi.renvelin.android.R.id.doctorCategorySpinner, 12);
        sViewsWithIds.put(mobi.renvelin.android.R.id.scienceDegreeSpinner, 13);
        sViewsWithIds.put(mobi.renvelin.android.R.id.sendForCheckingButton, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView6;
    /**
     * Writes text typed into the description field back to vm.description. The listener is
     * attached to mboundView6 only on a full rebind (bit 0x20).
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmDescription.getValue()
            //         is VmDescription.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // Vm
            mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel vm = mVm;
            // Vm.description
            androidx.lifecycle.MutableLiveData<java.lang.String> vmDescription = null;
            // Vm != null
            boolean vmJavaLangObjectNull = false;
            // Vm.description != null
            boolean vmDescriptionJavaLangObjectNull = false;



            // Both null checks guard the write: with no vm or no description LiveData, an edit
            // changes only the view and is not stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmDescription = vm.getDescription();

                vmDescriptionJavaLangObjectNull = (vmDescription) != (null);
                if (vmDescriptionJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which is where text-change
                    // callbacks are delivered.
                    vmDescription.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };

    /**
     * Every bit starts set, so pending work is reported before invalidateAll narrows the flags to
     * 0x20.
     */
    private long mDirtyFlags = -1L;
    public FragmentMclinicStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array from the view tree, sIncludes and sViewsWithIds; the
        // private constructor then reads slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observed slots, matching onFieldChange: 0 description, 1 user, 2 title
        // and 3 photo.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) bindings[7]
            );
        this.addPhotoButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        // Registers the app bar binding as a child so that its pending bindings run through this
        // one.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. It is in every group mask below, and on its own it
                // is the trigger for installing the description text watcher.
                mDirtyFlags = 0x20L;
        }
        // The included binding tracks its own dirty bits, so it has to be invalidated separately.
        title.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is handled; any other id returns false.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 means a new view model, which forces all three LiveData groups to re-read
            // and re-register.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the app bar's LiveData observation follows the same
        // lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, or slot 2 for the
        // contained title binding. Each handler reacts only to fieldId 0, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmUser((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.User>) object, fieldId);
            case 2 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) object, fieldId);
            case 3 :
                return onChangeVmPhoto((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.ui.screens.mclinic.base.UploadImage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDescription(androidx.lifecycle.MutableLiveData<java.lang.String> VmDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 means the description changed; only the group with mask 0x31 reruns.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.User> VmUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarCloseBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in none of the masks, so the title is refreshed only through
                    // executeBindingsOn(title).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoto(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.ui.screens.mclinic.base.UploadImage> VmPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 means the photo changed; only the 0x38 group reruns.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDescription = null;
        mobi.renvelin.android.ui.screens.mclinic.base.UploadImage vmPhotoGetValue = null;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.User> vmUser = null;
        int vmPhotoGetValueJavaLangObjectNullViewGoneViewVisible = 0;
        boolean vmPhotoGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<mobi.renvelin.android.ui.screens.mclinic.base.UploadImage> vmPhoto = null;
        android.graphics.drawable.Drawable vmPhotoGetValueJavaLangObjectNullAddPhotoButtonAndroidDrawableIcPlusGrJavaLangObjectNull = null;
        java.lang.String vmUserMiddleName = null;
        java.lang.String vmUserFirstName = null;
        java.lang.String vmPhotoGetValueJavaLangObjectNullAddPhotoButtonAndroidStringMclinicRegStep2AddPhotoAddPhotoButtonAndroidStringMclinicRegStep2ChangePhoto = null;
        java.lang.String vmUserLastName = null;
        mobi.renvelin.android.model.entities.User vmUserGetValue = null;

        // Mask 0x31 covers three cases: description changed (0x1), vm replaced (0x10) or a full
        // rebind (0x20).
        if ((dirtyFlags & 0x31L) != 0) {


                if (vm != null) {
                    // read vm.description
                    vmDescription = vm.getDescription();
                }
                // Re-points slot 0 at the current LiveData, so after a vm swap the new vm's
                // description is the one observed.
                updateLiveDataRegistration(0, vmDescription);


                if (vmDescription != null) {
                    // read vm.description.getValue()
                    vmDescriptionGetValue = vmDescription.getValue();
                }
        }
        // Mask 0x32 covers three cases: user changed, vm replaced or a full rebind.
        if ((dirtyFlags & 0x32L) != 0) {



                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                updateLiveDataRegistration(1, vmUser);


                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserGetValue = vmUser.getValue();
                }


                // With no vm, no user LiveData or a null user, all three names stay null, and the
                // fields are then set to null text.
                if (vmUserGetValue != null) {
                    // read vm.user.getValue().middleName
                    vmUserMiddleName = vmUserGetValue.getMiddleName();
                    // read vm.user.getValue().lastName
                    vmUserLastName = vmUserGetValue.getLastName();
                    // read vm.user.getValue().firstName
                    vmUserFirstName = vmUserGetValue.getFirstName();
                }
        }
        // Mask 0x38 covers three cases: photo changed, vm replaced or a full rebind.
        if ((dirtyFlags & 0x38L) != 0) {



                if (vm != null) {
                    // read vm.photo
                    vmPhoto = vm.getPhoto();
                }
                updateLiveDataRegistration(3, vmPhoto);


                if (vmPhoto != null) {
                    // read vm.photo.getValue()
                    vmPhotoGetValue = vmPhoto.getValue();
                }


                // read vm.photo.getValue() == null
                vmPhotoGetValueJavaLangObjectNull = (vmPhotoGetValue) == (null);
            if((dirtyFlags & 0x38L) != 0) {
                if(vmPhotoGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read vm.photo.getValue() == null ? View.GONE : View.VISIBLE
            vmPhotoGetValueJavaLangObjectNullViewGoneViewVisible = ((vmPhotoGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read vm.photo.getValue() == null ? @string/mclinic_reg_step2_add_photo : @string/mclinic_reg_step2_change_photo
            vmPhotoGetValueJavaLangObjectNullAddPhotoButtonAndroidStringMclinicRegStep2AddPhotoAddPhotoButtonAndroidStringMclinicRegStep2ChangePhoto = ((vmPhotoGetValueJavaLangObjectNull) ? (addPhotoButton.getResources().getString(mobi.renvelin.android.R.string.mclinic_reg_step2_add_photo)) : (addPhotoButton.getResources().getString(mobi.renvelin.android.R.string.mclinic_reg_step2_change_photo)));
            // read vm.photo.getValue() == null ? @drawable/ic_plus_gr : null
            vmPhotoGetValueJavaLangObjectNullAddPhotoButtonAndroidDrawableIcPlusGrJavaLangObjectNull = ((vmPhotoGetValueJavaLangObjectNull) ? (AppCompatResources.getDrawable(addPhotoButton.getContext(), mobi.renvelin.android.R.drawable.ic_plus_gr)) : (null));
        }
        // Each view group is written only when its mask matched, so, for example, a photo change
        // leaves the name fields untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            // The model value is pushed in here and read back by the inverse listener, which makes
            // the description two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDescriptionGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUserLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUserMiddleName);
        }
        // For example, with no photo the button shows mclinic_reg_step2_add_photo with the
        // ic_plus_gr icon and the preview is GONE. Once a photo is set, the button shows
        // mclinic_reg_step2_change_photo, the icon is removed and the preview is VISIBLE.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.addPhotoButton, vmPhotoGetValueJavaLangObjectNullAddPhotoButtonAndroidDrawableIcPlusGrJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addPhotoButton, vmPhotoGetValueJavaLangObjectNullAddPhotoButtonAndroidStringMclinicRegStep2AddPhotoAddPhotoButtonAndroidStringMclinicRegStep2ChangePhoto);
            this.mboundView4.setVisibility(vmPhotoGetValueJavaLangObjectNullViewGoneViewVisible);
            // loadAvatar receives the photo value as is, null included, after the preview's
            // visibility has been set.
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.loadAvatar(this.mboundView4, vmPhotoGetValue);
        }
        // The watcher is installed only on full rebinds, not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change callback is supplied; the listener turns each edit into a
            // vm.description write.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        // Runs the app bar's pending bindings after this layout's own.
        executeBindingsOn(title);
    }
}
