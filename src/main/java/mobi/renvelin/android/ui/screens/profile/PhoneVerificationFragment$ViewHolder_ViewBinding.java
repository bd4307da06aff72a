/*
 * Binds PhoneVerificationFragment.ViewHolder to its layout. phoneTv takes the view with id
 * new_phone and codeEt takes the code input. The edit-phone and send-code buttons call onEditPhone
 * and onSendCodeAgain. unbind clears both fields and detaches both listeners, then defers to the
 * parent binding.
 */
package mobi.renvelin.android.ui.screens.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;
import mobi.renvelin.android.ui.views.TripleStateEditText;

public class PhoneVerificationFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
    private PhoneVerificationFragment.ViewHolder target;

    private View editPhoneBtnView;
    private View sendCodeBtnView;

    public PhoneVerificationFragment$ViewHolder_ViewBinding(final PhoneVerificationFragment.ViewHolder target,
                                                            View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws with the quoted description when the id is absent or the view has the
        // wrong type, so the layout must provide both.
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'phoneTv'", TextView.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", TripleStateEditText.class);
        View view = Utils.findRequiredView(source, R.id.edit_phone_btn, "method 'onEditPhone'");
        editPhoneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditPhone();
            }
        });
        // The local view is reused for the second button; neither button becomes a holder field,
        // and each is kept only as a private reference so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.send_code_btn, "method 'onSendCodeAgain'");
        sendCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendCodeAgain();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneVerificationFragment.ViewHolder target = this.target;
        // Nulling target marks the binding as spent, so the check above turns a repeated unbind
        // into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneTv = null;
        target.codeEt = null;

        editPhoneBtnView.setOnClickListener(null);
        editPhoneBtnView = null;
        sendCodeBtnView.setOnClickListener(null);
        sendCodeBtnView = null;

        super.unbind();
    }
}
