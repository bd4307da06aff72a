/*
 * Shows a list of discussion products loaded from the API and lets the user pick one.
 * onViewCreated builds the adapter over the products list and then starts the fetch. A click posts
 * the chosen product id as a fragment result. If an "id" argument was given, the click also asks
 * the server to change that conference's product before navigating back. The pending list request
 * is kept so it can be cancelled when a new fetch starts or the view is destroyed.
 */
package mobi.renvelin.android.ui.screens.discussions;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.annotations.Container;

import butterknife.BindView;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.model.base.MessageResponse;
import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.request.ChangeConferenceProductRequest;
import mobi.renvelin.android.model.response.GetDiscussProductsResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.DiscussionManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_discuss_products_list)
public class DiscussProductsListFragment extends MainBaseFragment<DiscussProductsListFragment.ViewHolder> {

    /**
     * Parent fragments listen under this key; the bundle carries the chosen id under
     * "args_product_id".
     */
    public static final String RESULT_KEY = "spec_result";

    /**
     * Holds the latest list request so getProducts and onDestroyView can cancel it.
     */
    private Call<GetDiscussProductsResponse> searchCall;
    private DiscussProductsAdapter adapter;
    /**
     * The adapter receives this same list instance, so getProducts changes it in place and then
     * calls notifyDataSetChanged.
     */
    private final ArrayList<Presentation> products = new ArrayList<>();
    private final ArrayList<Presentation> results = new ArrayList<>();
    /**
     * 0 means no conference to update. Bundle.getInt returns 0 when "id" is absent, so a missing
     * argument leads to the plain back-navigation path.
     */
    private int presentationId = 0;

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presentationId = getArguments() != null ? getArguments().getInt("id") : 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bholder.appBarTitle.setTextColor(getResources().getColor(R.color.colorBlack));
        bholder.appBarTitle.setGravity(Gravity.CENTER);
        setAppBarTitle(getString(R.string.select_discussion_theme));
        // The adapter must exist before getProducts runs, because getProducts calls
        // adapter.setUpdating straight away.
        adapter = new DiscussProductsAdapter(getContext(), products, this::onSpecializationClick);
        bholder.recyclerView.setAdapter(adapter);
        bholder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getProducts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops the callback from touching the adapter after the view has gone.
        if (searchCall != null)
            ApiUtils.cancelCall(searchCall);
    }

    /**
     * The result is posted and the selected presentation stored before any server call is made, so
     * the parent receives the id even if the following request fails.
     */
    private void onSpecializationClick(int pos) {
        Presentation p = products.get(pos);
        DiscussionManager.INSTANCE.setSelectedPresentation(p);
        Bundle arguments = new Bundle();
        arguments.putInt("args_product_id", p.id);
        getParentFragmentManager().setFragmentResult(RESULT_KEY, arguments);
        // With a conference id, the screen stays open until the server replies. On success it
        // reloads discussions, hides the progress indicator and navigates back. On either failure
        // path it hides the progress indicator and shows the message, and does not navigate.
        if (presentationId != 0) {
            showProgressLoading();
            ApiV1.getAuthInstance().changeConferenceProductId(presentationId, new ChangeConferenceProductRequest(p.id)).enqueue(new MCallback<MessageResponse>() {
                @Override
                protected void onSuccess(MessageResponse body) {
                    DiscussionManager.INSTANCE.loadDiscussSimple();
                    hideProgressLoading();
                    backPressed();
                }

                @Override
                protected void onFinally() {
                    super.onFinally();
                }

                // This overload handles an error delivered as a code and a message.
                @Override
                protected void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    hideProgressLoading();
                    showInfoDialog(context, msg);
                }

                @Override
                public void onFailure(Call<MessageResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    hideProgressLoading();
                    showInfoDialog(context, t.getMessage());
                }
            });
        } else backPressed();
    }

    /**
     * Only one list request is ever in flight: any earlier call is cancelled before the adapter is
     * marked as updating and the new call is sent. The string argument is the relation path
     * requested from the API.
     */
    private void getProducts() {
        if (searchCall != null) {
            ApiUtils.cancelCall(searchCall);
        }

        adapter.setUpdating(true);
        searchCall = ApiV1.getAuthInstance().getDiscussProducts("presentation.translations.presentationTranslationImages");
        searchCall.enqueue(new MCallback<GetDiscussProductsResponse>() {
            @Override
            protected void onSuccess(GetDiscussProductsResponse body) {
                // Clearing before addAll replaces the shown list instead of appending to it on a
                // repeat fetch.
                products.clear();
                ArrayList<Presentation> data = body.getData();
                products.addAll(data);
                results.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                // The updating flag is cleared in onFinally rather than in onSuccess, so it is
                // reset whether the request succeeds or fails.
                adapter.setUpdating(false);
            }
        });
    }

    /**
     * The generated binding class assigns these package-private fields by the ids given in the
     * annotations.
     */
    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.app_bar_title)
        TextView appBarTitle;

        @BindView(R.id.spec_search_et)
        EditText inputEt;

        @BindView(R.id.spec_recycler)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
