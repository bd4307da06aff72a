/*
 * Static helpers that build and show the app's dialogs on top of DialogsManager. Fragment dialogs
 * get their arguments and callback set before they are shown. The platform date and time pickers
 * pass picks to callbacks that may be null. Yes/no prompts start from buildTwoAnswerDialog and
 * then add a title or override button text. Strings and colours come from
 * AppLoader.applicationContext resources, not from the context passed in. Each helper returns the
 * dialog it showed.
 */
package mobi.renvelin.android.ui.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import beta.framework.android.ui.base.BaseDialogFragment;
import beta.framework.android.ui.base.BaseFragment;
import beta.framework.android.ui.dialogs.manager.DialogsBuilder;
import beta.framework.android.ui.dialogs.manager.DialogsManager;
import beta.framework.android.util.GeneralUtils;

import java.util.List;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.calendar.visit.ChangeTimeController;

public class MDialogsManager extends DialogsManager {

    /**
     * The arguments and callback are on the fragment before it is shown; args should carry the
     * institution under "args_med_institute", the key MedInstituteDialog reads.
     */
    public static MedInstituteDialog showMedInstituteDialog(FragmentManager fm, Bundle args, MedInstituteDialog.MedInstituteDialogCallback callback) {
        MedInstituteDialog fr = new MedInstituteDialog();
        fr.setArguments(args);
        fr.setCallback(callback);
        showDialogFragment(fm, fr);
        return fr;
    }

    /**
     * args should hold the widget under "args_info_widget"; without it the dialog shows a
     * default-constructed item.
     */
    public static InfoWidgetDialog showInfoWidgetDialog(FragmentManager fm, Bundle args) {
        InfoWidgetDialog fr = new InfoWidgetDialog();
        fr.setArguments(args);
        showDialogFragment(fm, fr);
        return fr;
    }

    /**
     * month goes straight to DatePickerDialog, so it is zero-based (0 = January), and the month
     * handed to datePicked is zero-based too.
     */
    public static DatePickerDialog showDatePickerDialog(Context context, ChangeTimeController.DatePickerCallBack callBack, int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                R.style.PickerDialogStyle,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    if (callBack != null) {
                        callBack.datePicked(year1, monthOfYear, dayOfMonth);
                    }
                },
                year,
                month,
                day);
        // Dates before the current moment are disabled, so past days cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

        showDialog(datePickerDialog);
        return datePickerDialog;
    }

    /**
     * The final true selects 24-hour mode; hour and minutes are the starting selection, so 14 and
     * 30 open at 14:30.
     */
    public static TimePickerDialog showTimePickerDialog(Context context, ChangeTimeController.TimePickerCallBack callBack, int hour, int minutes) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                R.style.PickerDialogStyle,
                (view, hourOfDay, minute) -> {
                    if (callBack != null) {
                        callBack.timePicked(hourOfDay, minute);
                    }
                },
                hour,
                minutes,
                true);
        showDialog(timePickerDialog);
        return timePickerDialog;
    }
    
    /**
     * Builds the yes/no dialog and then sets the left button text again, so it reads "cancel"
     * instead of "no".
     */
    public static Dialog showConfirmFinishQuestionnaire(Context context, DialogsBuilder.DialogCallback callback){
        Dialog dialog = buildTwoAnswerDialog(context, callback)
                .setTitle(AppLoader.applicationContext.getResources().getString(R.string.visit_complete_questionnaire))
                .setLeftButtonText(AppLoader.applicationContext.getResources().getString(R.string.cancel))
                .build();
        showDialog(dialog);
        return dialog;
    }
    
    public static Dialog showConfirmFailureVisit(Context context, DialogsBuilder.DialogCallback callback){
        Dialog dialog = buildTwoAnswerDialog(context, callback)
                .setTitle(AppLoader.applicationContext.getResources().getString(R.string.visit_want_end_failure))
                .build();
        showDialog(dialog);
        return dialog;
    }
    
    /**
     * Returns the builder unbuilt, so callers can add a title or change button text before
     * build(). The defaults are a left "no" button and a right "yes" button, both in colorPrimary,
     * with callback set for both.
     */
    public static DialogsBuilder buildTwoAnswerDialog(Context context, DialogsBuilder.DialogCallback callback) {
        return new DialogsBuilder(context)
                .buildDefaultDialog()
                .setLeftButtonText(AppLoader.applicationContext.getResources().getString(R.string.no))
                .setRightButtonText(AppLoader.applicationContext.getResources().getString(R.string.btn_yes))
                .setLeftButtonTextColor(AppLoader.applicationContext.getResources().getColor(R.color.colorPrimary))
                .setRightButtonTextColor(AppLoader.applicationContext.getResources().getColor(R.color.colorPrimary))
                .setButtonsCallback(callback);
    }
    
    public static AddFishkaDialog showAddFishkaDialog(FragmentManager fragmentManager, Bundle arguments, AddFishkaDialog.Callback callback) {
        AddFishkaDialog fragment = new AddFishkaDialog();
        fragment.setCallback(callback);
        fragment.setArguments(arguments);
        showDialogFragment(fragmentManager, fragment);
        return fragment;
    }

    /**
     * Only the left button gets text here, and the callback is attached to the right button alone.
     */
    public static Dialog showInfoDialogCancelable(Context context, String title, String description, DialogsBuilder.DialogCallback dialogCallback) {
        Resources resources = AppLoader.applicationContext.getResources();
        Dialog dialog = new DialogsBuilder(context)
                .buildDefaultDialog()
                .setTitle(title)
                .setDescription(description)
                .setLeftButtonText(resources.getString(R.string.cancel))
                .setRightButtonCallback(dialogCallback)
                .build();
        showDialog(dialog);
        return dialog;
    }

    public static DialogVC showVCCallDialog(FragmentManager fragmentManager, DialogVC.Callback callback){
        DialogVC dialogVC = new DialogVC();
        dialogVC.setCallback(callback);
        // With cancelable off, a back press or a tap outside will not close this dialog.
        dialogVC.setCancelable(false);
        mshowDialogFragment(fragmentManager, dialogVC);

        return dialogVC;
    }

    /**
     * showNow commits the fragment synchronously under the dialog's own tag; nothing happens when
     * fm or dialog is null.
     */
    public static void mshowDialogFragment(FragmentManager fm, BaseDialogFragment dialog) {
        if (fm != null && dialog != null) {
            try {
                dialog.showNow(fm, dialog.getDialogTag());
            } catch (Exception ignored) {
                // Showing failed (e.g. state already saved): defer it to the top fragment's onStart
                List<Fragment> fragments = fm.getFragments();
                // With no fragments there is no host to defer to, so the dialog is dropped.
                if (fragments.isEmpty()) {
                    return;
                }

                // The last fragment in the list is treated as the top one; if it is not a
                // BaseFragment, the dialog is dropped without notice.
                Fragment lastFragment = fragments.get(fragments.size() - 1);

                if (lastFragment != null && lastFragment instanceof BaseFragment) {
                    BaseFragment fragment = (BaseFragment) lastFragment;
                    fragment.showDialogAfterOnStart(dialog);
                }
            }
        }
    }

    /**
     * Returns null and shows nothing when url is null or empty, so callers must check the result.
     */
    public static DialogFragment showImageViewDialog(FragmentManager fragmentManager, String url) {
        if (GeneralUtils.isNullOrEmpty(url)) return null;
        ImageViewDialog dialog = ImageViewDialog.getInstance(url);
        showDialogFragment(fragmentManager, dialog);
        return dialog;
    }
}
