/*
 * Lets the user pick a specialization from a searchable list and returns the choice to the parent
 * fragment. On view creation it builds the adapter and a SpecializationSearcher, then loads the
 * list from one of two endpoints, depending on whether a discussion argument was passed. Loaded
 * items go both to the shared specializations list shown by the adapter and to the searcher's own
 * copy. Each search result replaces the shared list's contents, and a tap sends the tapped item
 * back under RESULT_KEY and closes the screen.
 */
package mobi.renvelin.android.ui.screens.auth;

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
import mobi.renvelin.android.model.entities.SpecializationTranslate;
import mobi.renvelin.android.model.entities.discussion.AllowedSpecialization;
import mobi.renvelin.android.model.entities.discussion.AllowedSpecializationResponse;
import mobi.renvelin.android.model.response.SpecializationResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.auth.adapter.SpecializationsAdapter;
import mobi.renvelin.android.utils.ApiUtils;

import retrofit2.Call;

@Container(layout = R.layout.fragment_specializations)
public class SpecializationsFragment extends MainBaseFragment<SpecializationsFragment.ViewHolder> {

    public static final String RESULT_KEY = "spec_result";
    public static final String KEY_DISCUSSION = "KEY_DISCUSSION";
    private final ArrayList<SpecializationTranslate> specializations = new ArrayList<>();
    private SpecializationsAdapter adapter;
    private SpecializationSearcher searcher;
    private Call<SpecializationResponse> specCall;
    private Call<AllowedSpecializationResponse> specCallPicker;
    /**
     * Set in onCreate and read when the view is built, where it chooses both the title and the
     * endpoint.
     */
    private boolean IS_DISCUSSION_PICKER = false;

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any non-null string under KEY_DISCUSSION switches to the discussion picker; the string's
        // value itself is never read.
        if (getArguments() != null && getArguments().getString(KEY_DISCUSSION) != null) {
            IS_DISCUSSION_PICKER = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bholder.appBarTitle.setTextColor(getResources().getColor(R.color.colorBlack));
        bholder.appBarTitle.setGravity(Gravity.CENTER);

        if (IS_DISCUSSION_PICKER){
            setAppBarTitle(getString(R.string.specizlization));
        } else {
            setAppBarTitle(getString(R.string.auth_specialization));
        }
        // The adapter is given the same list object that the loaders and the search callback
        // change in place, so notifyDataSetChanged is enough to refresh it.
        adapter = new SpecializationsAdapter(getContext(), specializations, this::onSpecializationClick);
        bholder.recyclerView.setAdapter(adapter);
        bholder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        searcher = new SpecializationSearcher(getContext());
        searcher.attachInput(bholder.inputEt, null);
        // The searcher is set up before getSpecializations runs, because the load callbacks call
        // searcher.setSpecializations.
        searcher.setSearchStateListener(state -> adapter.setUpdating(state));
        searcher.setSpecializationCallback(result -> {
            specializations.clear();
            specializations.addAll(result);
            // The no-data text is set only when a search result comes back empty.
            if (specializations.isEmpty()) adapter.setNoDataText(getString(R.string.search_no_data));
            adapter.notifyDataSetChanged();
        });

        getSpecializations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both possible load calls are cancelled, whichever branch started them.
        searcher.onDestroy();
        if (specCall != null) ApiUtils.cancelCall(specCall);
        if (specCallPicker != null) ApiUtils.cancelCall(specCallPicker);
    }

    /**
     * The index refers to the list as currently filtered, since search results overwrite
     * specializations; the item travels as a parcelable under "args_specialization".
     */
    private void onSpecializationClick(int index) {
        SpecializationTranslate item = specializations.get(index);
        Bundle result = new Bundle();
        result.putParcelable("args_specialization", item);
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        backPressed();
    }

    private void getSpecializations() {
        // Both calls are cancelled whichever mode is active, then the adapter shows its updating
        // state until onFinally clears it.
        if (specCall != null) ApiUtils.cancelCall(specCall);
        if (specCallPicker != null) ApiUtils.cancelCall(specCallPicker);
        adapter.setUpdating(true);

        if (IS_DISCUSSION_PICKER){
            specCallPicker = ApiV1.getAuthInstance().getDiscussSpecialization("allowedSpecialization.translations");
            specCallPicker.enqueue(new MCallback<AllowedSpecializationResponse>() {
                @Override
                protected void onSuccess(AllowedSpecializationResponse resp) {
                    specializations.clear();
                    ArrayList<AllowedSpecialization> responseModels = resp.getData();
                    // Each allowed specialization is unwrapped to its SpecializationTranslate, so
                    // both branches fill the list with the same type.
                    for (int i = 0; i<responseModels.size(); i++){
                        SpecializationTranslate specializationTranslate = responseModels.get(i).getAllowedSpecialization().getSpecializationTranslate();
                       specializations.add(specializationTranslate);
                    }
                    searcher.setSpecializations(specializations);
                    adapter.notifyDataSetChanged();
                }

                @Override
                protected void onFinally() {
                    super.onFinally();
                    adapter.setUpdating(false);
                }
            });
        } else {
            specCall = ApiV1.getDefaultInstance().getSpecialization("translations", 0, 1000, 1);
            specCall.enqueue(new MCallback<SpecializationResponse>() {
                @Override
                protected void onSuccess(SpecializationResponse resp) {
                    specializations.clear();
                    specializations.addAll(resp.getSpecializations());
                    searcher.setSpecializations(specializations);
                    adapter.notifyDataSetChanged();
                }
                @Override
                protected void onFinally() {
                    super.onFinally();
                    adapter.setUpdating(false);
                }
            });
        }
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.spec_recycler)
        RecyclerView recyclerView;
        @BindView(R.id.spec_search_et)
        EditText inputEt;
        @BindView(R.id.app_bar_title)
        TextView appBarTitle;

        public ViewHolder(View view) { super(view); }

    }

}
