/*
 * Shows a swipeable gallery of image URLs taken from the start arguments, with a page counter, a
 * per-page caption, and a header and footer that a tap on any page hides or shows. unpackArguments
 * copies the arguments into fields that initComponent and updateProgressState later read.
 * initComponent builds the pager and shows the start page. Each page change then goes through
 * onPageSelected to updateProgressState, which refreshes the counter and caption and, on the last
 * page, reports the viewing time for the material. The current page index lives in vpPosition and
 * is saved across recreation.
 */
package mobi.renvelin.android.ui.screens.media;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.base.BaseActivity;
import beta.framework.android.util.GeneralUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.model.request.BatchSavePresentationRequest;
import mobi.renvelin.android.repository.MaterialRepository;
import mobi.renvelin.android.ui.screens.MBaseActivity;
import mobi.renvelin.android.ui.screens.media.adapters.GalleryAdapter;

@Container(layout = R.layout.activity_materials_presentation)
public class GalleryActivity extends MBaseActivity<GalleryActivity.ViewHolder>
                          implements ViewPager.OnPageChangeListener, GalleryAdapter.OnClickPagerItem {

    /**
     * Bundle key under which vpPosition is saved and restored.
     */
    private static final String PAGER_STATE = "view_pager_position_save";
    protected final int OFF_SCREEN_PAGE_LIMI = 1;
    private ArrayList<String> collection = new ArrayList<>();
    private ArrayList<String> lables = new ArrayList<>();
    private String title = "";
    private GalleryAdapter pagerAdapter;
    protected int vpPosition = 0;
    /**
     * Stays null unless the image list is non-empty; otherwise it is the material id, or -1 when
     * the arguments carry none.
     */
    protected Integer materialId = null;
    private BatchSavePresentationRequest presentationBatch;
    /**
     * Starts true, matching header and footer being visible on first display; every page tap flips
     * it.
     */
    private boolean currentHeadVisibility = true;

    @Override
    public void onClickPagerItem(int xPosition) {
        // The tapped position is ignored; any tap toggles the header and footer together.
        showHead(!currentHeadVisibility);
    }

    @Override
    protected void unpackArguments(Bundle arguments) {
        title = arguments.getString("arg_title");
        collection = arguments.getStringArrayList("arg_array_img_url");
        vpPosition = arguments.getInt("arg_gallery_start_position");
        lables = arguments.getStringArrayList("arg_array_lable");

        // The material id and batch are read only when there are images to show, because an empty
        // gallery is closed in initComponent.
        if (collection != null && collection.size() != 0) {
            materialId = arguments.getInt("args_material_id", -1);
            presentationBatch = arguments.getParcelable("args_presentation_batch");
        }
    }

    private void initComponent() {
        // finish() does not return, so the method returns right after it.
        if (collection == null || collection.size() == 0) {
            finish();
            return;
        }

        setAppBarTitle();

        // A limit of 1 keeps one page on each side of the current page built.
        bholder.pager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMI);
        bholder.pager.addOnPageChangeListener(this);
        pagerAdapter = new GalleryAdapter(AppLoader.applicationContext, collection);
        pagerAdapter.setClickListener(this);
        bholder.pager.setAdapter(pagerAdapter);

        // A start position at or past the page count falls back to the first page.
        if (collection!= null && collection.size() <= vpPosition)
            vpPosition = 0;

        bholder.pager.setCurrentItem(vpPosition);
        // The counter and caption are filled here for the start page, because the ViewPager does
        // not call onPageSelected for the first page it shows.
        updateProgressState(bholder.pager.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that the layout inflated there uses it.
        setTheme(R.style.GalleryTheme);
        super.onCreate(savedInstanceState);
        initComponent();
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        // Recording the index here means onSaveInstanceState always saves the page the user last
        // reached.
        vpPosition = position;
        viewPagerPositionLister(position);
    }

    protected void viewPagerPositionLister(int xPosition) {
        updateProgressState(xPosition);
    }

    private void updateProgressState(int xPosition) {
        // A single image hides the counter but keeps its space (INVISIBLE, not GONE), so the
        // layout does not shift.
        bholder.progressLable.setVisibility(collection.size() == 1 ? View.INVISIBLE : View.VISIBLE);

        // Positions are zero-based, so page index 2 of 5 images shows "3 / 5".
        if (collection.size() > 1)
            bholder.progressLable.setText(String.format("%d / %d", xPosition + 1, collection.size()));

        // Reaching the last page reports the presentation viewing time
        if (xPosition == collection.size() - 1 && materialId != -1)
            MaterialRepository.getInstance().sendPresentationTime(materialId, presentationBatch);

        // When the label list is shorter than the page count, lables.get throws; the catch
        // swallows it and the caption keeps its previous text.
        try {
            if (lables != null && lables.size() != 0)
                bholder.lable.setText(lables.get(xPosition));
            else
                bholder.lable.setText(title);
        } catch (Exception e) { }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // vpPosition is written after super so it sits beside the framework's own saved state
        // under PAGER_STATE.
        outState.putInt(PAGER_STATE, vpPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onCreate, so the restored index reaches vpPosition after
        // initComponent has already positioned the pager.
        vpPosition = savedInstanceState.getInt(PAGER_STATE);
    }

    protected void setAppBarTitle() {
        // A null or empty title leaves the caption as it is; the per-page label may set it later.
        if (GeneralUtils.isNullOrEmpty(title))
            return;
        bholder.lable.setText(title);
    }

    @Override
    protected GalleryActivity.ViewHolder onCreateViewHolder(Activity xActivity) {
        return new GalleryActivity.ViewHolder(xActivity);
    }

    /**
     * Header and footer always take the same visibility; GONE frees their space for the image.
     */
    private void showHead(boolean showHead) {
        currentHeadVisibility = showHead;
        bholder.header.setVisibility(currentHeadVisibility ? View.VISIBLE : View.GONE);
        bholder.footer.setVisibility(!currentHeadVisibility ? View.GONE : View.VISIBLE);
    }

    class ViewHolder extends BaseActivity.ViewHolder {

        @BindView(R.id.navHeader)
        public ViewGroup header;

        @BindView(R.id.navFooter)
        public ViewGroup footer;

        @BindView(R.id.back)
        public ImageView imageView;

        @BindView(R.id.progressLable)
        public TextView progressLable;

        @BindView(R.id.lable)
        public TextView lable;

        @BindView(R.id.activity_tests_pager)
        ViewPager pager;

        @SuppressWarnings("unused")
        @OnClick(R.id.back)
        void onBack() {
            // The back view delegates to the activity's own back handling.
            GalleryActivity.this.onBackPressed();
        }

        ViewHolder(Activity activity) {
            super(activity);
        }
    }
}
