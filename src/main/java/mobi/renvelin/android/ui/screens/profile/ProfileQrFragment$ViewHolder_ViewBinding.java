/*
 * Binds ProfileQrFragment.ViewHolder to its layout. The constructor fills the scanner view, the
 * result panel, its text and the button. The button also gets a click listener that calls onCLick.
 * unbind clears all four fields and detaches the listener, then defers to the parent. A second
 * call throws because target is already null.
 */
package mobi.renvelin.android.ui.screens.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class ProfileQrFragment$ViewHolder_ViewBinding  extends MainBaseFragment$ViewHolder_ViewBinding {
    private ProfileQrFragment.ViewHolder target;
    private View btnView;

    public ProfileQrFragment$ViewHolder_ViewBinding(final ProfileQrFragment.ViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws with the quoted description when the id is missing or the view has
        // another type, so the layout must supply all four.
        target.scanner          = Utils.findRequiredViewAsType(source, R.id.scanner     , "field 'scanner'", ZXingScannerView.class);
        target.resultWrap       = Utils.findRequiredViewAsType(source, R.id.resultWrap  , "field 'resultWrap'", ViewGroup.class);
        target.textResult       = Utils.findRequiredViewAsType(source, R.id.textResult  , "field 'textResult'", TextView.class);
        // The button is found once as a plain view and then cast for the field. That same instance
        // receives the listener and is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onCLick'");
        target.btn              = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileQrFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanner      = null;
        target.resultWrap   = null;
        target.textResult   = null;
        target.btn          = null;

        btnView.setOnClickListener(null);
        btnView = null;

        super.unbind();
    }
}
