/*
 * Shows one material's image, title and HTML description, fetched by its id. The arguments supply
 * the id and title. onViewCreated shows the progress overlay and starts the request, and
 * setMaterialData, passed as the result callback, fills the views and hides the overlay. The
 * pending Call is kept in callInfo so that a new request, or destroying the view, cancels it.
 */
package mobi.renvelin.android.ui.screens.materials;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.views.CroppedFrameLayout;
import beta.framework.android.util.UIUtils;

import butterknife.BindView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.MaterialInfo;
import mobi.renvelin.android.model.response.MaterialInfoResponse;
import mobi.renvelin.android.repository.MaterialRepository;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;

import retrofit2.Call;

@Container(layout = R.layout.fragment_material_info)
public class MaterialInfoFragment2 extends MainBaseFragment<MaterialInfoFragment2.ViewHolder> {

    /**
     * Read from "material_id"; getLong gives 0 when the key is absent.
     */
    private long materialId;
    private String title;
    /**
     * Only the latest request is kept here.
     */
    Call<MaterialInfoResponse> callInfo;

    @Override
    protected void unpackArguments(Bundle args) {
        materialId = args.getLong("material_id");
        title = args.getString("material_title");
    }

    @Override
    protected MaterialInfoFragment2.ViewHolder onCreateViewHolder(View v) {
        return new MaterialInfoFragment2.ViewHolder(v);
    }

    private void setProgress(boolean isShow) {
        bholder.progress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setMultilineAppBarTitle();
        setProgress(true);
        // The overlay is shown before the request, so it covers the empty views until
        // setMaterialData hides it.
        getMaterialInfo(materialId);
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.croppedFrameLayout)
        CroppedFrameLayout croppedFrameLayout;
        @BindView(R.id.material_img)
        ImageView materialImg;
        @BindView(R.id.material_date)
        TextView materialDate;
        @BindView(R.id.material_desc)
        WebView materialDesc;
        @BindView(R.id.progress)
        ViewGroup progress;

        public ViewHolder(View v) {
            super(v);
        }

    }

    private void setMaterialData(MaterialInfo response) {
        UIUtils.loadImage(bholder.materialImg, response.getLogo());
        // The title comes from the arguments, not from the response.
        setAppBarTitle(title);
        // The date view is hidden on this screen whatever the response holds.
        bholder.materialDate.setVisibility(View.GONE);
        MGeneralUtils.loadHtmlWithBaseUrl("", response.getDescription(), bholder.materialDesc);
        setProgress(false);
    }

    private void getMaterialInfo(long id) {
        // The earlier request is cancelled before its reference is overwritten and lost.
        ApiUtils.cancelCall(callInfo);
        callInfo = MaterialRepository.getInstance().getMaterialsInfo(this::setMaterialData, id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending request is cancelled because its callback, setMaterialData, writes into
        // bholder views.
        ApiUtils.cancelCall(callInfo);
    }
}
