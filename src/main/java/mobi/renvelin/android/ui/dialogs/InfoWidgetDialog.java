/*
 * Shows a dialog describing one info widget. unpackArguments reads the InfoWidgetItem from the
 * "args_info_widget" argument. onViewCreated then fills the holder's image, title and HTML
 * description from that item's info. The close button of the inner ViewHolder dismisses the
 * dialog.
 */
package mobi.renvelin.android.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem;
import mobi.renvelin.android.ui.base.MainBaseDialogFragment;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.MUiUtils;

public class InfoWidgetDialog extends MainBaseDialogFragment<InfoWidgetDialog.ViewHolder> {

    private InfoWidgetItem widget;

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected int onCreateLayout() {
        return R.layout.dialog_info_widget;
    }

    @Override
    protected void unpackArguments(Bundle arguments) {
        widget = arguments.getParcelable("args_info_widget");

        // A missing argument falls back to a default-constructed item, so widget itself is never
        // null by the time onViewCreated reads it.
        if (widget == null) {
            widget = new InfoWidgetItem();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MUiUtils.loadImage(bholder.infoImg, widget.getInfo().getLogo());
        // The description is loaded into the WebView as HTML, with an empty base URL.
        MGeneralUtils.loadHtmlWithBaseUrl("", widget.getInfo().getDescription(), bholder.infoDescView);

        bholder.titleTv.setText(widget.getInfo().getTitle());
    }

    public class ViewHolder extends MainBaseDialogFragment.ViewHolder {

        @BindView(R.id.info_img)
        ImageView   infoImg;
        @BindView(R.id.info_title)
        TextView    titleTv;
        @BindView(R.id.desc_web_view)
        WebView     infoDescView;

        public ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.close_btn)
        public void onCloseClick() {
            // Uses the outer instance, which an inner ViewHolder class can reach, to close the
            // dialog that owns this holder.
            InfoWidgetDialog.this.dismiss();
        }
    }
}
