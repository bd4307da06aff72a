/*
 * Binds PhoneSmsCheckFragment.ViewHolder to its layout. The constructor fills the phone label, the
 * code input and the resend link, and routes the resend and save-number buttons to onRepeat and
 * onSaveNewNumber. unbind clears the three fields, detaches both listeners and then defers to the
 * parent binding; a second call throws.
 */
package mobi.renvelin.android.ui.screens.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class PhoneSmsCheckFragment$ViewHolder_ViewBinding  extends MainBaseFragment$ViewHolder_ViewBinding  {
    private PhoneSmsCheckFragment.ViewHolder target;

    private View repeatView;
    private View saveNewNumberView;

    public PhoneSmsCheckFragment$ViewHolder_ViewBinding(final PhoneSmsCheckFragment.ViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.newPhone = Utils.findRequiredViewAsType(source, R.id.newPhone, "field 'newPhone'", TextView.class);
        target.smsCode  = Utils.findRequiredViewAsType(source, R.id.smsCode, "field 'smsCode'", TextView.class);
        // The resend view is both a holder field and a click target, so it is found once, cast for
        // the field, and that same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.repeat, "field 'repeat' and method 'onRepeat'");
        target.repeat   = Utils.castView(view, R.id.repeat, "field 'repeat'", TextView.class);
        repeatView      = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRepeat();
            }
        });
        // view is reused for the save button, which has a click handler but no holder field, only
        // the private reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.saveNewNumber, "method 'onSaveNewNumber'");
        saveNewNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveNewNumber();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneSmsCheckFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newPhone = null;
        target.smsCode  = null;
        target.repeat   = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released holder.
        repeatView.setOnClickListener(null);
        repeatView      = null;
        saveNewNumberView.setOnClickListener(null);
        saveNewNumberView   = null;

        super.unbind();
    }
}
