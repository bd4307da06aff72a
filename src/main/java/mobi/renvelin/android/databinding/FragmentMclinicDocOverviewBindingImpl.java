/*
 * Keeps the doc-overview screen in step with six LiveData values of MclinicRegisterViewModel. Four
 * step flags each swap a checked or unchecked drawable, a loading flag switches between a progress
 * bar and the content container, and a percentage drives a second progress bar and its caption.
 * Every trigger only sets bits in mDirtyFlags under the instance lock and asks for a rebind; the
 * triggers are a new model through setVm, a LiveData update through onFieldChange, and
 * invalidateAll. executeBindings then takes and clears those bits, reads the needed values,
 * re-registers the LiveData observers and writes the results to the views. It touches only the
 * groups whose bits are set.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.BR;
import mobi.renvelin.android.R;

/**
 * Each observed LiveData has a fixed local field index from 0 to 5 and a matching dirty bit from
 * 0x1 to 0x20. Bit 0x40 means the model itself changed, and 0x80 means everything must be
 * refreshed.
 */
public class FragmentMclinicDocOverviewBindingImpl extends FragmentMclinicDocOverviewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings has nothing to resolve for includes.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array built by mapBindings. Slots 9 to 23 are
    // the views found by id; slots 0 to 8 are the views whose values are bound, and those are
    // located by tag instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 9);
    sViewsWithIds.put(R.id.appBarTitle, 10);
    sViewsWithIds.put(R.id.step1Container, 11);
    sViewsWithIds.put(R.id.docsTitleTextView, 12);
    sViewsWithIds.put(R.id.docsSubtitleTextView, 13);
    sViewsWithIds.put(R.id.step2Container, 14);
    sViewsWithIds.put(R.id.docsInfoAboutTitle, 15);
    sViewsWithIds.put(R.id.docsInfoAboutSubtitle, 16);
    sViewsWithIds.put(R.id.step3Container, 17);
    sViewsWithIds.put(R.id.docsEduTitle, 18);
    sViewsWithIds.put(R.id.docsEduSubtitle, 19);
    sViewsWithIds.put(R.id.step5Container, 20);
    sViewsWithIds.put(R.id.scheduleTitle, 21);
    sViewsWithIds.put(R.id.scheduleSubtitle, 22);
    sViewsWithIds.put(R.id.sendForCheckingButton, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Not exposed by the base class. mboundView0 comes from slot 0, and mboundView2 is the content
   * container whose visibility is the inverse of loadProgress.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView2;

  /**
   * Walks the view tree once to fill a 24-slot array (indices 0 to 23) and hands that array to the
   * private constructor.
   */
  public FragmentMclinicDocOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 6 as the local field count, one slot per observed LiveData. Each array index is then
   * cast to the type of the matching base-class parameter, so the index order here must agree with
   * sViewsWithIds and the tag order.
   */
  private FragmentMclinicDocOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        );
    // Clears the tags of the nine tag-located views once they have been captured into fields.
    this.docsEduImage.setTag(null);
    this.docsImageCheck.setTag(null);
    this.docsInfoAboutImage.setTag(null);
    this.loadingProgressBar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.progress.setTag(null);
    this.progressTitle.setTag(null);
    this.scheduleImage.setTag(null);
    // Stores this binding on the root view so that a later bind call on the same view can find it.
    setRootTag(root);
    // Queues the first full bind; without it nothing would be shown until the model or one of its
    // LiveData changed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x80 is part of every group mask checked in executeBindings
        // (0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0), so all six groups rerun.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is still owed; the lock keeps this read consistent with
        // writers on other threads.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 27, the same id that setVm announces, is accepted; any other id leaves the
    // binding untouched and returns false.
    if (27 == variableId) {
      setVm((mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // 0x40 is also in every group mask, so a new model, or null, makes all six groups re-read
        // their LiveData and move their observers to the new objects.
        mDirtyFlags |= 0x40L;
    }
    // Listeners of the bindable property are told before the rebind is queued.
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index that executeBindings gave to updateLiveDataRegistration: 0
    // step3done, 1 step2done, 2 step1done, 3 loadProgress, 4 step5done, 5
    // profileFillingPercentage. Any other index returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeVmStep3done((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeVmStep2done((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeVmStep1done((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeVmStep5done((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeVmProfileFillingPercentage((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmStep3done(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmStep3done, int fieldId) {
    // Only a fieldId equal to BR._all sets bit 0x1 and returns true, which lets the base class
    // schedule executeBindings. The other five handlers follow the same pattern with bits 0x2,
    // 0x4, 0x8, 0x10 and 0x20.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmStep2done(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmStep2done, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmStep1done(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmStep1done, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmStep5done(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmStep5done, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmProfileFillingPercentage(androidx.lifecycle.MediatorLiveData<java.lang.Integer> VmProfileFillingPercentage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock, so a change that arrives while the views
    // are being written sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress = null;
    android.graphics.drawable.Drawable vmStep2doneDocsEduImageAndroidDrawableBgProfileCheckCheckedDocsEduImageAndroidDrawableBgProfileCheckUncheckedVmStep2doneDocsInfoAboutImageAndroidDrawableBgProfileCheckCheckedDocsInfoAboutImageAndroidDrawableBgProfileCheckUnchecked = null;
    java.lang.Boolean vmStep2doneGet1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmStep3done = null;
    androidx.lifecycle.MediatorLiveData<java.lang.Integer> vmProfileFillingPercentage = null;
    java.lang.Boolean vmStep1doneGet = null;
    boolean vmLoadProgressGetBoolean = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmStep5done = null;
    java.lang.Boolean vmLoadProgressGet = null;
    int loadingProgressBarAndroidVisibilityViewVISIBLEViewGONE = 0;
    int mboundView2AndroidVisibilityViewGONEViewVISIBLE = 0;
    int vmProfileFillingPercentageGetSafeUnbox = 0;
    android.graphics.drawable.Drawable vmStep1doneDocsImageCheckAndroidDrawableBgProfileCheckCheckedDocsImageCheckAndroidDrawableBgProfileCheckUnchecked = null;
    android.graphics.drawable.Drawable vmStep3doneDocsEduImageAndroidDrawableBgProfileCheckCheckedDocsEduImageAndroidDrawableBgProfileCheckUnchecked = null;
    android.graphics.drawable.Drawable vmStep5doneScheduleImageAndroidDrawableBgProfileCheckCheckedScheduleImageAndroidDrawableBgProfileCheckUnchecked = null;
    java.lang.Boolean vmStep3doneGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmStep2done = null;
    java.lang.Boolean vmStep5doneGet_1 = null;
    java.lang.Integer vmProfileFillingPercentageGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmStep1done = null;
    java.lang.String progressTitleAndroidStringMclinicProfileProgressPercentageVmProfileFillingPercentageGet = null;

    // 0xff covers the six LiveData bits, the model bit and the refresh bit; if none is set, no
    // value needs reading.
    if ((dirtyFlags & 0xffL) != 0) {


      // Runs when step3done changed (0x1), the model changed (0x40) or a full refresh was
      // requested (0x80). For example, a step3done update alone gives 0x1 & 0xc1 = 0x1, so this
      // group runs, while 0x1 & 0xc2 = 0 skips the step2done group.
      if ((dirtyFlags & 0xc1L) != 0) {

          // With a null model the LiveData stays null and the derived value falls back to false.
          if (mVm != null) {
              // read vm.step3done
              vmStep3done = mVm.getStep3done();
          }
          // Points the slot-0 observer at the current LiveData, or drops it when that is null, so
          // later step3done changes reach onFieldChange.
          updateLiveDataRegistration(0, vmStep3done);


          if (vmStep3done != null) {
              // read vm.step3done.getValue()
              vmStep3doneGet = vmStep3done.getValue();
          }


          // safeUnbox turns a null Boolean into false, so an unset flag shows the unchecked
          // drawable.
          boolean vmStep3doneGet_1 = androidx.databinding.ViewDataBinding.safeUnbox(vmStep3doneGet);
          if((dirtyFlags & 0xc1L) != 0) {
            if(vmStep3doneGet_1) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
          }


          // read vm.step3done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
          vmStep3doneDocsEduImageAndroidDrawableBgProfileCheckCheckedDocsEduImageAndroidDrawableBgProfileCheckUnchecked = ((vmStep3doneGet_1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(docsEduImage.getContext(), R.drawable.bg_profile_check_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(docsEduImage.getContext(), R.drawable.bg_profile_check_unchecked)));
      }
      // Same pattern for step2done in slot 1; the chosen drawable goes to docsInfoAboutImage.
      if ((dirtyFlags & 0xc2L) != 0) {

          if (mVm != null) {
              // read vm.step2done
              vmStep2done = mVm.getStep2done();
          }
          updateLiveDataRegistration(1, vmStep2done);


          if (vmStep2done != null) {
              // read vm.step2done.getValue()
              vmStep2doneGet1 = vmStep2done.getValue();
          }


          boolean vmStep2doneGet1_1 = androidx.databinding.ViewDataBinding.safeUnbox(vmStep2doneGet1);
          if((dirtyFlags & 0xc2L) != 0) {
            if(vmStep2doneGet1_1) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
          }


          // read vm.step2done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
          vmStep2doneDocsEduImageAndroidDrawableBgProfileCheckCheckedDocsEduImageAndroidDrawableBgProfileCheckUncheckedVmStep2doneDocsInfoAboutImageAndroidDrawableBgProfileCheckCheckedDocsInfoAboutImageAndroidDrawableBgProfileCheckUnchecked = ((vmStep2doneGet1_1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(docsInfoAboutImage.getContext(), R.drawable.bg_profile_check_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(docsInfoAboutImage.getContext(), R.drawable.bg_profile_check_unchecked)));
      }
      // step1done in slot 2 picks the drawable for docsImageCheck.
      if ((dirtyFlags & 0xc4L) != 0) {

          if (mVm != null) {
              // read vm.step1done
              vmStep1done = mVm.getStep1done();
          }
          updateLiveDataRegistration(2, vmStep1done);


          if (vmStep1done != null) {
              // read vm.step1done.getValue()
              vmStep1doneGet = vmStep1done.getValue();
          }


          boolean vmStep1doneGet_1 = androidx.databinding.ViewDataBinding.safeUnbox(vmStep1doneGet);
          if((dirtyFlags & 0xc4L) != 0) {
            if(vmStep1doneGet_1) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
          }


          // read vm.step1done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
          vmStep1doneDocsImageCheckAndroidDrawableBgProfileCheckCheckedDocsImageCheckAndroidDrawableBgProfileCheckUnchecked = ((vmStep1doneGet_1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(docsImageCheck.getContext(), R.drawable.bg_profile_check_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(docsImageCheck.getContext(), R.drawable.bg_profile_check_unchecked)));
      }
      // loadProgress in slot 3 drives two views with opposite visibility. True gives
      // loadingProgressBar VISIBLE and mboundView2 GONE; false or null gives the reverse.
      if ((dirtyFlags & 0xc8L) != 0) {

          if (mVm != null) {
              // read vm.loadProgress
              vmLoadProgress = mVm.getLoadProgress();
          }
          updateLiveDataRegistration(3, vmLoadProgress);


          if (vmLoadProgress != null) {
              // read vm.loadProgress.getValue()
              vmLoadProgressGet = vmLoadProgress.getValue();
          }


          vmLoadProgressGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgressGet);
          if((dirtyFlags & 0xc8L) != 0) {
            if(vmLoadProgressGetBoolean) {
                    dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
            }
          }


          // read vm.loadProgress ? View.VISIBLE : View.GONE
          loadingProgressBarAndroidVisibilityViewVISIBLEViewGONE = ((vmLoadProgressGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // read vm.loadProgress ? View.GONE : View.VISIBLE
          mboundView2AndroidVisibilityViewGONEViewVISIBLE = ((vmLoadProgressGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // Mask 0xd0 is 0x10, 0x40 and 0x80 combined; step5done in slot 4 picks the drawable for
      // scheduleImage.
      if ((dirtyFlags & 0xd0L) != 0) {

          if (mVm != null) {
              // read vm.step5done
              vmStep5done = mVm.getStep5done();
          }
          updateLiveDataRegistration(4, vmStep5done);


          if (vmStep5done != null) {
              // read vm.step5done.getValue()
              vmStep5doneGet_1 = vmStep5done.getValue();
          }


          boolean vmStep5doneGet_1_1 = androidx.databinding.ViewDataBinding.safeUnbox(vmStep5doneGet_1);
          if((dirtyFlags & 0xd0L) != 0) {
            if(vmStep5doneGet_1_1) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
          }


          // read vm.step5done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
          vmStep5doneScheduleImageAndroidDrawableBgProfileCheckCheckedScheduleImageAndroidDrawableBgProfileCheckUnchecked = ((vmStep5doneGet_1_1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(scheduleImage.getContext(), R.drawable.bg_profile_check_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(scheduleImage.getContext(), R.drawable.bg_profile_check_unchecked)));
      }
      // Mask 0xe0 is 0x20, 0x40 and 0x80 combined; profileFillingPercentage in slot 5 is a
      // MediatorLiveData holding an Integer.
      if ((dirtyFlags & 0xe0L) != 0) {

          if (mVm != null) {
              // read vm.profileFillingPercentage
              vmProfileFillingPercentage = mVm.getProfileFillingPercentage();
          }
          updateLiveDataRegistration(5, vmProfileFillingPercentage);


          if (vmProfileFillingPercentage != null) {
              // read vm.profileFillingPercentage.getValue()
              vmProfileFillingPercentageGet = vmProfileFillingPercentage.getValue();
          }


          // A null Integer becomes 0 for the progress bar.
          vmProfileFillingPercentageGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmProfileFillingPercentageGet);

          // The caption formats the boxed Integer rather than the unboxed one, so while the value
          // is null the format receives null and the bar shows 0. With 40, the bar shows 40 and
          // mclinic_profile_progress_percentage is formatted with 40.
          if((dirtyFlags & 0xe0L) != 0) {
            // read @string/mclinic_profile_progress_percentage with vm.profileFillingPercentage
            progressTitleAndroidStringMclinicProfileProgressPercentageVmProfileFillingPercentageGet = progressTitle.getResources().getString(R.string.mclinic_profile_progress_percentage, vmProfileFillingPercentageGet);
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xc1L) != 0) {
      // View writes happen only after every read and use the same masks, so a view is touched only
      // when its own source, the model or the refresh bit changed.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.docsEduImage, vmStep3doneDocsEduImageAndroidDrawableBgProfileCheckCheckedDocsEduImageAndroidDrawableBgProfileCheckUnchecked);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.docsImageCheck, vmStep1doneDocsImageCheckAndroidDrawableBgProfileCheckCheckedDocsImageCheckAndroidDrawableBgProfileCheckUnchecked);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.docsInfoAboutImage, vmStep2doneDocsEduImageAndroidDrawableBgProfileCheckCheckedDocsEduImageAndroidDrawableBgProfileCheckUncheckedVmStep2doneDocsInfoAboutImageAndroidDrawableBgProfileCheckCheckedDocsInfoAboutImageAndroidDrawableBgProfileCheckUnchecked);
    }
    // Both visibilities come from one boolean and are written together, so here the progress bar
    // and the content container are always set to opposite states.
    if ((dirtyFlags & 0xc8L) != 0) {
      this.loadingProgressBar.setVisibility(loadingProgressBarAndroidVisibilityViewVISIBLEViewGONE);
      this.mboundView2.setVisibility(mboundView2AndroidVisibilityViewGONEViewVISIBLE);
    }
    // The progress value and the caption are updated together from the same percentage read.
    if ((dirtyFlags & 0xe0L) != 0) {
      this.progress.setProgress(vmProfileFillingPercentageGetSafeUnbox);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTitle, progressTitleAndroidStringMclinicProfileProgressPercentageVmProfileFillingPercentageGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scheduleImage, vmStep5doneScheduleImageAndroidDrawableBgProfileCheckCheckedScheduleImageAndroidDrawableBgProfileCheckUnchecked);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.step3done
      flag 1 (0x2L): vm.step2done
      flag 2 (0x4L): vm.step1done
      flag 3 (0x8L): vm.loadProgress
      flag 4 (0x10L): vm.step5done
      flag 5 (0x20L): vm.profileFillingPercentage
      flag 6 (0x40L): vm
      flag 7 (0x80L): null
      flag 8 (0x100L): vm.step1done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
      flag 9 (0x200L): vm.step1done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
      flag 10 (0x400L): vm.loadProgress ? View.VISIBLE : View.GONE
      flag 11 (0x800L): vm.loadProgress ? View.VISIBLE : View.GONE
      flag 12 (0x1000L): vm.step5done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
      flag 13 (0x2000L): vm.step5done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
      flag 14 (0x4000L): vm.step3done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
      flag 15 (0x8000L): vm.step3done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
      flag 16 (0x10000L): vm.loadProgress ? View.GONE : View.VISIBLE
      flag 17 (0x20000L): vm.loadProgress ? View.GONE : View.VISIBLE
      flag 18 (0x40000L): vm.step2done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
      flag 19 (0x80000L): vm.step2done ? @drawable/bg_profile_check_checked : @drawable/bg_profile_check_unchecked
    flag mapping end*/
}
