/*
 * Lists the user's loyalty cards in a pull-to-refresh list and handles adding, opening and
 * deleting them. fishkaList is one list shared with FishkaAdapter. The adapter is built over it
 * once in onViewCreated, and getFishkaCards refills it in place and notifies the adapter. Taps
 * reported by the adapter arrive through the Listener methods. A row tap opens the detail screen,
 * and a delete tap asks for confirmation before deleteFishka calls the server and reloads the
 * list. Adding a card and pulling to refresh both end in getFishkaCards. cardsCall and
 * deleteFishkaCall each hold at most one pending request, and both are cancelled when the view is
 * destroyed.
 */
package mobi.renvelin.android.ui.screens.exchange.fishka;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import beta.framework.android.annotations.Container;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.annotations.BottomNav;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.Fishka;
import mobi.renvelin.android.model.response.FishkaCardsResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.dialogs.AddFishkaDialog;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;
import mobi.renvelin.android.ui.screens.exchange.fishka.adapter.FishkaAdapter;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MUiUtils;

import retrofit2.Call;

@Container(layout = R.layout.fragment_fishka_list)
@BottomNav(selectedScreen = Screen.FISHKA_LIST)
public class FishkaListFragment extends MainBaseFragment<FishkaListFragment.ViewHolder> implements FishkaAdapter.Listener, SwipeRefreshLayout.OnRefreshListener, AddFishkaDialog.Callback {

    private FishkaAdapter adapter;
    /**
     * Final because the adapter holds this same instance. Refreshing changes its contents and
     * never replaces it.
     */
    private final ArrayList<Fishka> fishkaList = new ArrayList<>();
    /**
     * One slot per request type, so a new request can cancel the previous one of the same kind.
     */
    private Call<FishkaCardsResponse> cardsCall;
    private Call<FishkaCardsResponse> deleteFishkaCall;

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAppBarTitle(getContext().getString(R.string.fishka_exchange));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Must be created before getFishkaCards below, which calls adapter.setUpdating.
        adapter = new FishkaAdapter(getContext(), fishkaList, this);
        bholder.recycler.setLayoutManager(linearLayoutManager);
        bholder.recycler.setAdapter(adapter);
        // A pull gesture calls this fragment's onRefresh.
        bholder.refreshLayout.setOnRefreshListener(this);

        getFishkaCards();
    }

    @Override
    public void onDestroyView() {
        // Cancels both requests so their callbacks never touch the adapter or views after the view
        // is gone.
        ApiUtils.cancelCall(cardsCall);
        ApiUtils.cancelCall(deleteFishkaCall);
        super.onDestroyView();
    }

    @Override
    public void onBackButtonClick() {
        backPressed();
    }

    @Override
    public void onAddFishkaClick() {
        openAddFishkaDialog();
    }

    @Override
    public void onFishkaInfoClick() {

        String urlFishkaRules = getResources().getString(R.string.fishka_rules_link);
        Intent intentFishkaRules = new Intent(Intent.ACTION_VIEW, Uri.parse(urlFishkaRules));
        startActivity(intentFishkaRules);
    }

    @Override
    public void onFishkaClick(int position) {
        // Ignores positions outside the current list, for example a tap at position 3 arriving
        // after a reload shrank the list to 2 cards.
        if (position < 0 || position >= fishkaList.size()) {
            return;
        }

        Fishka fishka = fishkaList.get(position);
        // The detail screen receives the card's loyalty id, not the numeric id that deletion uses.
        loadScreen(Screen.FISHKA_DETALS, Screen.FISHKA_DETALS.createBundleArgs(fishka.getLoyaltyId()));
    }

    @Override
    public void onDeleteFishkaClick(int position) {
        if (position < 0 || position >= fishkaList.size()) {
            return;
        }

        Fishka fishka = fishkaList.get(position);
        // Nothing is deleted until the user confirms in the dialog.
        openConfirmDeleteCardDialog(fishka);
    }

    @Override
    public void onFishkaLinkClick() {

        String url = getString(R.string.fishka_link);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void onFishkaAdded(boolean added) {

        // The list is reloaded whatever the added flag says, and then the keyboard is forced
        // closed.
        getFishkaCards();
        MUiUtils.hideKeyboardForced(getActivity());
    }

    @Override
    public void onRefresh() {

        // Shows the refresh spinner explicitly; onFinally in getFishkaCards turns it off.
        setRefresh(true);
        getFishkaCards();
    }

    private void getFishkaCards() {

        // Cancels an earlier load, so only the latest response fills the list. The adapter is put
        // into its loading state until onFinally.
        ApiUtils.cancelCall(cardsCall);
        adapter.setUpdating(true);

        cardsCall = ApiV1.getAuthInstance().getFishkaCards();
        cardsCall.enqueue(new MCallback<FishkaCardsResponse>() {

            @Override
            protected void onSuccess(FishkaCardsResponse body) {
                // Empties and refills the shared list in place, notifying the adapter after each
                // step.
                fishkaList.clear();
                adapter.notifyDataSetChanged();
                fishkaList.addAll(body.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFinally() {
                // Clears the loading state, and stops the refresh spinner only if a pull had
                // started it.
                super.onFinally();
                adapter.setUpdating(false);
                if (bholder.refreshLayout.isRefreshing()) {
                    setRefresh(false);
                }
            }
        });
    }

    /**
     * Takes the card's numeric id. After a successful delete the whole list is fetched again
     * rather than removing the row locally, so it matches the server.
     */
    private void deleteFishka(int id) {

        ApiUtils.cancelCall(deleteFishkaCall);
        deleteFishkaCall = ApiV1.getAuthInstance().deleteFishkaCard(id);
        deleteFishkaCall.enqueue(new MCallback<FishkaCardsResponse>() {
            @Override
            protected void onSuccess(FishkaCardsResponse body) {

                getFishkaCards();
            }
        });
    }

    private void openAddFishkaDialog() {
        // This fragment is passed as the dialog's callback object.
        MDialogsManager.showAddFishkaDialog(getChildFragmentManager(), null, this);
    }

    private void openConfirmDeleteCardDialog(Fishka fishka) {

        // The message shows the card's loyalty id, but a confirmed delete sends its numeric id
        // from getId.
        MDialogsManager.showInfoDialogCancelable(getContext(),
                getResources().getString(R.string.message),
                getResources().getString(R.string.fishka_delete_confirm, fishka.getLoyaltyId()), confirmed -> {
                    if (confirmed) {
                        deleteFishka(fishka.getId());
                    }
                });
    }

    private void setRefresh(boolean b) {
        bholder.refreshLayout.setRefreshing(b);
    }

    /**
     * Inner class, so its click handlers can call the fragment's methods directly.
     */
    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.fishka_recycler)
        RecyclerView recycler;

        @BindView(R.id.fishka_refresh)
        SwipeRefreshLayout refreshLayout;

        public ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.toLinck)
        void onLickClick() {
            onFishkaLinkClick();
        }

        @OnClick(R.id.connect_fishka_btn)
        public void onConnectClick() {

            openAddFishkaDialog();
        }
    }
}
