/*
 * Binds PhoneEditFragment.ViewHolder to its layout. The constructor fills the old and new phone
 * inputs and routes save-button taps to onSave. unbind undoes each of those steps and then lets
 * the parent binding clear its own part.
 */
package mobi.renvelin.android.ui.screens.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;
import mobi.renvelin.android.ui.views.PhoneEditText;

public class PhoneEditFragment$ViewHolder_ViewBinding  extends MainBaseFragment$ViewHolder_ViewBinding {
    private PhoneEditFragment.ViewHolder target;

    private View saveBtnView;

    public PhoneEditFragment$ViewHolder_ViewBinding(final PhoneEditFragment.ViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws with the quoted description if the id is missing or the view has
        // another type, so the layout must keep both inputs.
        target.oldPhoneEt = Utils.findRequiredViewAsType(source, R.id.old_phone_et, "field 'oldPhoneEt'", PhoneEditText.class);
        target.newPhoneEt = Utils.findRequiredViewAsType(source, R.id.new_phone_et, "field 'newPhoneEt'", PhoneEditText.class);
        View view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSave'");
        saveBtnView = view;
        // The debouncing listener drops taps that arrive before the first one has been handled, so
        // a quick double tap runs onSave once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneEditFragment.ViewHolder target = this.target;
        // target is nulled just below, so a second unbind is rejected here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPhoneEt = null;
        target.newPhoneEt = null;

        saveBtnView.setOnClickListener(null);
        saveBtnView = null;

        super.unbind();
    }
}
