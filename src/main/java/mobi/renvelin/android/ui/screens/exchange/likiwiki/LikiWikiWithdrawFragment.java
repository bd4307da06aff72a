/*
 * Sets up the LikiWiki withdraw screen for the saved user. On view creation it builds a
 * WithdrawViewController over the withdraw layout and fetches a LikiWiki auth token from the CRM
 * API if the stored one is empty. It switches the button to an add-phone prompt when the user has
 * no phone, and enables withdrawing only from 100 points. A withdraw click opens password
 * verification with the controller's chosen points; the link button opens the LikiWiki link with
 * the stored token.
 */
package mobi.renvelin.android.ui.screens.exchange.likiwiki;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.api.crm.ApiCrm;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.crmapi.request.CheckLikiWikiRequest;
import mobi.renvelin.android.model.crmapi.response.CheckLikiWikiResponse;
import mobi.renvelin.android.model.entities.User;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.exchange.WithdrawViewController;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_liki_wiki_withdraw)
public class LikiWikiWithdrawFragment extends MainBaseFragment<LikiWikiWithdrawFragment.ViewHolder> {

    /**
     * Created in onViewCreated and read by onWithdrawClick for the points to pass on.
     */
    private WithdrawViewController withdrawController;
    private boolean hasPhone;
    private Call<CheckLikiWikiResponse> likiWikiCall;

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        // Without a context nothing below runs, so the controller is not created and the button
        // keeps its layout state.
        if (context == null) return;

        withdrawController = new WithdrawViewController(context, bholder.withdrawView, null);
        withdrawController.showEchangeBox(false);

        // A fetch happens only when the stored token is empty; a saved token is reused as it is.
        if (SPManager.getUser().getLikiwikiAuthToken().isEmpty())
            getLikiWikiToken();

        hasPhone = SPManager.getUser().hasPhone();
        // handleIfHasPhone runs only for users without a phone, so it sets the add-phone text and
        // shows the message; with a phone the layout text stays.
        if (!hasPhone) handleIfHasPhone();

        // For example, 99 points leaves the button disabled and 100 enables it; this check runs
        // whatever the phone state.
        enableWithdrawBtn(SPManager.getUser().getPoints() >= 100);
    }

    private void getLikiWikiToken(){
        // The button shows its loader until onFinally clears it.
        bholder.withdrawBtn.showProgress(true);
        User user = SPManager.getUser();
        likiWikiCall = ApiCrm.getInstance().checkUserLikiWiki(new CheckLikiWikiRequest(user.getId(), user.getFullName(), user.getEmail()));
        likiWikiCall.enqueue(new MCallback<CheckLikiWikiResponse>() {
            @Override
            protected void onSuccess(CheckLikiWikiResponse body) {
                // Re-reads the user from SPManager rather than reusing the captured one, then
                // saves the new token back so later link clicks use it.
                User user = SPManager.getUser();
                user.setLikiwikiAuthToken(body.getData().getItem().getLikiwikiAuthToken());
                SPManager.putUser(user);
            }

            @Override
            protected void onFinally() {
                bholder.withdrawBtn.showProgress(false);
            }
        });
    }

    private void enableWithdrawBtn(boolean enable) {
        bholder.withdrawBtn.setEnabled(enable);
    }

    private void handleIfHasPhone() {
        bholder.withdrawBtn.setButtonText(getString(hasPhone ? R.string.get_code : R.string.fishka_add_phone));
        showPhoneMsg(!hasPhone);
    }

    private void showPhoneMsg(boolean show) {
        bholder.noPhoneView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        ApiUtils.cancelCall(likiWikiCall);
        super.onDestroyView();
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.layout_withdraw)
        View withdrawView;

        @BindView(R.id.liki_wiki_withdraw_btn)
        ButtonWithLoader withdrawBtn;

        @BindView(R.id.no_phone_msg)
        View noPhoneView;

        @OnClick(R.id.liki_wiki_withdraw_btn)
        public void onWithdrawClick() {
            // createBundleArgs packs the points chosen in the controller into the next screen's
            // arguments.
            loadScreen(Screen.LIKI_PASSWORD_VERIFICATION, Screen.LIKI_PASSWORD_VERIFICATION.createBundleArgs(withdrawController.getPointsToWithdraw()));
        }

        @OnClick(R.id.liki_wiki_link_btn)
        public void onLinkClick() {
            String url = getString(R.string.liki_wiki_link) + SPManager.getUser().getLikiwikiAuthToken();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }

        public ViewHolder(View view) {
            super(view);
        }
    }
}
