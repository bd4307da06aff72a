/*
 * Binds the add-card dialog's holder fields to views found in the inflated layout and routes four
 * click targets to the holder's handlers. The constructor looks up each view by id and assigns it
 * to the target, then attaches debounced click listeners. unbind reverses the work: it clears the
 * fields, detaches the listeners and then calls the parent binding. Only one unbind is allowed per
 * binding.
 */
package mobi.renvelin.android.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseDialogFragment$ViewHolder_ViewBinding;

public class AddFishkaDialog$ViewHolder_ViewBinding extends MainBaseDialogFragment$ViewHolder_ViewBinding {
    /**
     * Held until unbind; null afterwards, which is how a second unbind is detected.
     */
    private AddFishkaDialog.ViewHolder target;

    /**
     * The views that carry click listeners are kept so unbind can remove those listeners later.
     */
    private View addBtnListenerView;
    private View fishkaEditView;
    private View phoneEditView;
    private View retryView;

    public AddFishkaDialog$ViewHolder_ViewBinding(final AddFishkaDialog.ViewHolder target, View source) {
        // The parent binding runs first so the shared base-holder fields are bound before this
        // class's own.
        super(target, source);

        this.target = target;

        // A required lookup throws when the id is missing from the layout, and the quoted text
        // names the field in that error.
        target.addLayout = Utils.findRequiredView(source, R.id.add_fishka_layout, "field 'addLayout'");
        target.cardView = Utils.findRequiredViewAsType(source, R.id.dialog_card_view, "field 'cardView'", CardView.class);
        target.failLayout = Utils.findRequiredView(source, R.id.layout_adding_fail, "field 'failLayout'");
        target.okLayout = Utils.findRequiredView(source, R.id.ok_layout, "field 'okLayout'");

        // This one view serves as both a field and a click target, so it is found once, cast for
        // the field and kept for the listener.
        View addBtnView = Utils.findRequiredView(source, R.id.add_fishka_btn, "field 'addBtn' and method 'onAddClick'");
        target.addBtn = Utils.castView(addBtnView, R.id.add_fishka_btn, "field 'addBtn'", ButtonWithLoader.class);
        addBtnListenerView = addBtnView;
        // The debouncing listener drops clicks that arrive too soon after a previous one, which
        // keeps a double tap from sending two add requests.
        addBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddClick();
            }
        });

        target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_text, "field 'okTv'", TextView.class);
        target.failTv = Utils.findRequiredViewAsType(source, R.id.fail_text, "field 'failTv'", TextView.class);
        target.fishkaNumberEt = Utils.findRequiredViewAsType(source, R.id.fishka_number_edit, "field 'fishkaNumberEt'", EditText.class);
        target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.fishka_digits_edit, "field 'phoneNumberEt'", EditText.class);

        // This view is only a click target and is not stored in the holder.
        fishkaEditView = Utils.findRequiredView(source, R.id.fishka_number, "method 'onFishkaEdit'");

        fishkaEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFishkaEdit();
            }
        });

        phoneEditView = Utils.findRequiredView(source, R.id.fishka_phone_digits, "method 'onLastDigitsEdit'");
        phoneEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLastDigitsEdit();
            }
        });

        // The retry button sits in the failure layout and brings back the input form.
        retryView = Utils.findRequiredView(source, R.id.doc_retry_btn, "method 'onRetryClick'");
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddFishkaDialog.ViewHolder target = this.target;

        // A second unbind fails fast instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so the binding no longer points at the holder even if a later step throws.
        this.target = null;

        target.addLayout = null;
        target.cardView = null;
        target.failLayout = null;
        target.okLayout = null;
        target.addBtn = null;
        target.okTv = null;
        target.failTv = null;
        target.fishkaNumberEt = null;
        target.phoneNumberEt = null;

        // Removing the listeners drops the anonymous classes' references to the holder, so the
        // views no longer keep it reachable.
        addBtnListenerView.setOnClickListener(null);
        addBtnListenerView = null;

        fishkaEditView.setOnClickListener(null);
        fishkaEditView = null;

        phoneEditView.setOnClickListener(null);
        phoneEditView = null;

        retryView.setOnClickListener(null);
        retryView = null;

        // Called last, after this class's own fields and listeners are released.
        super.unbind();
    }
}
