/*
 * Shows the user's LikiWiki bonus balance, with a link out and a path to the withdraw screen. When
 * the view is created it shows the progress bar and starts one asynchronous getBonus request. The
 * response body text becomes the coin value, and every outcome ends the loading state. The pending
 * call is kept in callNewPhone so a reload or onDestroyView can cancel it.
 */
package mobi.renvelin.android.ui.screens.exchange.likiwiki;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import beta.framework.android.annotations.Container;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.annotations.BottomNav;
import mobi.renvelin.android.api.liki.ApiLiki;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.LikiWikiToken;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.SPManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Container(layout = R.layout.fragment_detail_liki_wiki)
@BottomNav(selectedScreen = Screen.LIKIWIKI_DETALS)
public class LikiWikiDetailFragment extends MainBaseFragment<LikiWikiDetailFragment.ViewHolder> {
    private final String TOKEN = "YOUR_LIKI_API_TOKEN";
    /**
     * Only one bonus request is tracked at a time; loadLikiBonus cancels the previous one before
     * replacing it.
     */
    Call<ResponseBody> callNewPhone;

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * true shows the progress bar and hides the value, false does the reverse; the null checks
     * skip whichever view is missing.
     */
    private void setUpdating(boolean updating) {
        if (bholder.cointValue != null)
            bholder.cointValue.setVisibility(updating ? View.GONE : View.VISIBLE);
        if (bholder.progress != null) {
            bholder.progress.setVisibility(updating ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setUpdating(true);
        loadLikiBonus();
    }

    private void loadLikiBonus() {
        // Cancelled first so an older request cannot overwrite the value after a newer one has
        // started.
        ApiUtils.cancelCall(callNewPhone);


        callNewPhone = ApiLiki.getInstance().getBonus(TOKEN, new LikiWikiToken());
        callNewPhone.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The raw body text is shown as it is. A null body or a failed read throws
                    // into the catch, which still ends loading.
                    bholder.cointValue.setText(response.body().string());
                    setUpdating(false);
                } catch (Exception g) {
                    setUpdating(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                setUpdating(false);
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Stops the pending bonus request when the view is torn down.
        ApiUtils.cancelCall(callNewPhone);
        super.onDestroyView();
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.cointValue)
        TextView cointValue;
        @BindView(R.id.progress)
        ProgressBar progress;

        @OnClick(R.id.liki_wiki_link_btn)
        void onClickLikiWikiUrl() {
            // The stored auth token is appended to the link text as it is.
            String url = getString(R.string.liki_wiki_link) + SPManager.getUser().getLikiwikiAuthToken();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }

        @OnClick(R.id.fishka_withdraw_btn)
        public void withdrawClick() {
            loadScreen(Screen.LIKI_WIKI_WITHDRAW, null);
        }

        public ViewHolder(View view) {
            super(view);
        }
    }
}
