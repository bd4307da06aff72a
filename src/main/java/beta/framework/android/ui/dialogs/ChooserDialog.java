/*
 * Shows a bottom sheet of tappable rows built from ChooserItem entries, optionally styled by a
 * DialogCustomizer. getInstance stores the items, listener and customizer; onCreateView inflates
 * the layout and binds a ViewHolder, and onViewCreated then calls notifyItemChanged.
 * notifyItemChanged applies the styling, picks the scrolling or plain container and rebuilds one
 * row per item through createItemView. Each row carries its list index as its view tag, which
 * onClick reads back and hands to ItemClickListener.
 */
package beta.framework.android.ui.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import beta.framework.android.R;

public class ChooserDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Returned by getDialogTag, giving callers one fixed tag string for this dialog.
     */
    private static final String TAG = "ChooserDialog";

    /**
     * Context, resources and inflater are captured in onCreateView; createItemView depends on
     * inflater, so rows can only be built after the view exists.
     */
    private Context context;
    private Resources resources;
    private LayoutInflater inflater;

    private static final int MAX_URL_IMAGE_SIZE = 400;

    /**
     * Bound in onCreateView; notifyItemChanged and customizeDialog dereference it, so they need
     * onCreateView to have run first.
     */
    public ViewHolder vholder;
    /**
     * Owned copy of the caller's list; setChooserItems replaces its contents rather than keeping
     * the caller's list object.
     */
    private ArrayList<ChooserItem> items = new ArrayList<>();
    private DialogCustomizer dialogCustomizer;
    private ItemClickListener listener;
    /**
     * Copied from the customizer by customizeDialog, then passed to every createItemView call in
     * the same rebuild.
     */
    private Typeface typeface;
    private Integer defaultItemTextColor;

    /**
     * Configures the fragment through plain setters before it is shown; any argument may be null,
     * and a null listener makes clicks do nothing.
     */
    public static ChooserDialog getInstance(ArrayList<ChooserItem> items, ItemClickListener listener,
                                            DialogCustomizer dialogCustomizer) {
        ChooserDialog chooserDialog = new ChooserDialog();
        chooserDialog.setChooserItems(items);
        chooserDialog.setItemClickListener(listener);
        chooserDialog.setDialogCustomizer(dialogCustomizer);
        return chooserDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = this.getContext();
        this.inflater = inflater;
        resources = context.getResources();

        View v = inflater.inflate(R.layout.dialog_chooser, container, false);

        vholder = new ViewHolder(v);

        return v;
    }

    /**
     * Builds the rows once the layout exists, so the first display already holds every item.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        notifyItemChanged();
    }

    /**
     * Applies only the customizer values that are non-null and leaves layout defaults for the
     * rest, except the title, which is hidden whenever no title text is set.
     */
    private void customizeDialog(){
        if(dialogCustomizer == null) return;

        typeface = dialogCustomizer.getTypeface();
        defaultItemTextColor = dialogCustomizer.getDefaultItemsTextColor();

        if(dialogCustomizer.getBackgroundColor() != null) vholder.root.setBackgroundColor(dialogCustomizer.getBackgroundColor());
        vholder.title.setVisibility(dialogCustomizer.getDialogTitle() != null ? View.VISIBLE : View.GONE);
        if(dialogCustomizer.getDialogTitle() != null) vholder.title.setText(dialogCustomizer.getDialogTitle());
        if(dialogCustomizer.getTitleColor() != null) vholder.title.setTextColor(dialogCustomizer.getTitleColor());
        if(dialogCustomizer.getTitleBackgroundColor() != null) vholder.title.setBackgroundColor(dialogCustomizer.getTitleBackgroundColor());
        if(dialogCustomizer.getTitleSize() != null) vholder.title.setTextSize(dialogCustomizer.getTitleSize());
        if(dialogCustomizer.getTypeface() != null) vholder.title.setTypeface(dialogCustomizer.getTypeface());
    }

    /**
     * Rebuilds every row from the current items and customizer; call it after changing items or
     * styling while the view exists.
     */
    public void notifyItemChanged(){
        customizeDialog();

        // A null customizer counts as not scrollable, so items go into the plain linear container.
        boolean scrollable = dialogCustomizer != null && dialogCustomizer.isScrollable();
        vholder.scrollView.setVisibility(scrollable ? View.VISIBLE : View.GONE);
        vholder.linear.setVisibility(scrollable ? View.GONE : View.VISIBLE);

        // Index order is left, top, right, bottom, as set by setDialogPaddings; the same padding
        // goes to both containers so switching scroll mode keeps the spacing.
        if(dialogCustomizer != null && dialogCustomizer.getPaddings() != null){
            vholder.scrollView.setPadding(
                    dialogCustomizer.getPaddings()[0],
                    dialogCustomizer.getPaddings()[1],
                    dialogCustomizer.getPaddings()[2],
                    dialogCustomizer.getPaddings()[3]
            );
            vholder.linear.setPadding(
                    dialogCustomizer.getPaddings()[0],
                    dialogCustomizer.getPaddings()[1],
                    dialogCustomizer.getPaddings()[2],
                    dialogCustomizer.getPaddings()[3]
            );
        }

        // Both containers are emptied so a repeated call neither duplicates rows nor leaves stale
        // rows in the container that was just hidden.
        vholder.scrollLinear.removeAllViews();
        vholder.linear.removeAllViews();

        LinearLayout selectedLinear = scrollable ? vholder.scrollLinear : vholder.linear;

        // Position i becomes the row's tag, so a click reports the index into items; for example,
        // the third item reports 2.
        for(int i=0; i<items.size(); i++){
            View v = createItemView(items.get(i), selectedLinear, i, typeface, defaultItemTextColor);
            v.setOnClickListener(this);
            selectedLinear.addView(v);
        }
    }

    public void setDialogCustomizer(DialogCustomizer dialogCustomizer){
        this.dialogCustomizer = dialogCustomizer;
    }

    /**
     * Clears first, so a second call replaces the list rather than appending; the elements
     * themselves are shared with the caller.
     */
    public void setChooserItems(ArrayList<ChooserItem> items){
        this.items.clear();
        this.items.addAll(items);
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    public String getDialogTag() {
        return TAG;
    }

    /**
     * Marks the holder dead so code holding vholder can check isAlive() before touching views of a
     * destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        vholder.isAlive = false;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        // The tag is always the Integer position set in createItemView, so this unboxing cast
        // matches it for every row this dialog builds.
        int which = (int) v.getTag();
        listener.itemClicked(which);
    }

    /**
     * Inflates the item's own layout when one is given, else the default row; each of the image,
     * text and divider views is looked up by id and skipped when the layout lacks it. A null item
     * yields an unstyled row that still carries its position tag.
     */
    public View createItemView(ChooserItem item, LinearLayout parent, int position, Typeface typeface, Integer defaultItemTextColor){
        View v;
        if(item != null && item.customLayout != null){
            v = inflater.inflate(item.customLayout, parent, false);
        } else {
            v = inflater.inflate(R.layout.dialog_chooser_item, parent, false);
        }

        ImageView image        = (ImageView) v.findViewById(R.id.image);
        TextView text          = (TextView) v.findViewById(R.id.text);
        View divider           = v.findViewById(R.id.divider);
        v.setTag(position);

        if(item == null) return v;

        // The tint uses SRC_IN, so the drawable's shape keeps its alpha but takes the mask color;
        // it is skipped when the resource gives no drawable.
        if(item.imageRes != null && image != null){
            image.setImageResource(item.imageRes);

            if(item.imageColorMask != null){
                Drawable imgdraw = image.getDrawable();
                if(imgdraw != null) imgdraw.setColorFilter(item.imageColorMask, PorterDuff.Mode.SRC_IN);
            }
        }

        // Runs after the resource step, so when both imageRes and imageUrl are set the resource
        // shows first and the URL image replaces it once loaded.
        if(item.imageUrl != null && image != null){
            RequestOptions requestOptions = new RequestOptions();
            // The local resource doubles as placeholder while loading and as fallback if the URL
            // fails.
            if(item.imageRes != null) requestOptions.placeholder(item.imageRes).error(item.imageRes);

            Glide.with(image).load(item.imageUrl).apply(requestOptions).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its normal failure handling, so the
                    // error drawable, if any, is shown.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The tint is applied to the loaded drawable before Glide places it, so URL
                    // images get the same color mask as resource images.
                    if(item.imageColorMask != null){
                        // todo mettere il colore in tutte le immagini?
                        if(resource != null) resource.setColorFilter(item.imageColorMask, PorterDuff.Mode.SRC_IN);
                    }

                    // False keeps Glide's default behavior of setting the drawable into the
                    // ImageView.
                    return false;
                }
            }).into(image);
        }

        if(text != null){
            // A null title shows as empty text instead of reusing whatever the layout had.
            text.setText(item.title == null ? "":item.title);
            // The item's own color wins over the customizer default; for example, an item with no
            // textColor under a default of white is drawn white, and with neither set the layout
            // color stays.
            Integer textColor = item.textColor != null ? item.textColor : defaultItemTextColor;
            if(textColor != null) text.setTextColor(textColor);

            if(typeface != null) text.setTypeface(typeface);
            if(item.textSize != null) text.setTextSize(item.textSize);
        }

        if(divider != null){
            // Visibility is always set, so a custom layout with a visible divider hides it when
            // showDivider is false.
            divider.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);
            if(item.dividerColor != null) divider.setBackgroundColor(item.dividerColor);
        }

        return v;
    }

    /**
     * Receives the zero-based index of the tapped item within the list given to setChooserItems.
     */
    public interface ItemClickListener {
        public void itemClicked(int which);
    }

    /**
     * Inner (non-static) class, so each holder belongs to one dialog instance; the constructor
     * looks up the title, both containers and the scroll view once for reuse.
     */
    public class ViewHolder {
        /**
         * Starts true when the view is bound and is set false only by onDestroyView.
         */
        boolean isAlive = true;

        private View root;
        private ScrollView scrollView;
        private LinearLayout scrollLinear;
        private LinearLayout linear;
        private TextView title;

        public ViewHolder(View v) {
            this.root = v;
            linear = this.root.findViewById(R.id.linear);
            scrollView = this.root.findViewById(R.id.scroll);
            scrollLinear = this.root.findViewById(R.id.scroll_linear);
            title = this.root.findViewById(R.id.title);
        }

        public boolean isAlive() {
            return isAlive;
        }
    }

    /**
     * Every styling value is nullable or defaulted, and customizeDialog and notifyItemChanged
     * apply a value only when it is set, so an empty customizer changes nothing but keeps the
     * title hidden.
     */
    public static class DialogCustomizer{
        private String dialogTitle;
        private Integer backgroundColor;
        private Integer titleBackgroundColor;
        private Integer titleColor;
        private Integer titleSize;
        private Integer defaultItemsTextColor;
        private boolean scrollable;
        private Typeface typeface;
        private int[] paddings; // left, top, right, bottom

        public DialogCustomizer(){}

        /**
         * Sets only the background; items keep the layout's text color and the list is not
         * scrollable.
         */
        public DialogCustomizer(Integer backgroundColor){
            this(backgroundColor, null, false);
        }

        public DialogCustomizer(Integer backgroundColor, Integer defaultItemsTextColor, boolean scrollable){
            this.backgroundColor = backgroundColor;
            this.defaultItemsTextColor = defaultItemsTextColor;
            this.scrollable = scrollable;
        }

        public String getDialogTitle() {
            return dialogTitle;
        }

        public void setDialogTitle(String dialogTitle) {
            this.dialogTitle = dialogTitle;
        }

        public Integer getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(Integer backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public Integer getTitleBackgroundColor() {
            return titleBackgroundColor;
        }

        public void setTitleBackgroundColor(Integer titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
        }

        public Integer getTitleSize() {
            return titleSize;
        }

        public void setTitleSize(Integer titleSize) {
            this.titleSize = titleSize;
        }

        public boolean isScrollable() {
            return scrollable;
        }

        public void setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        public Integer getDefaultItemsTextColor() {
            return defaultItemsTextColor;
        }

        public void setDefaultItemsTextColor(Integer defaultItemsTextColor) {
            this.defaultItemsTextColor = defaultItemsTextColor;
        }

        public Integer getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(Integer titleColor) {
            this.titleColor = titleColor;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }

        /**
         * Stores a fresh four-element array in left, top, right, bottom order, which
         * notifyItemChanged reads by index.
         */
        public void setDialogPaddings(int left, int top, int right, int bottom){
            this.paddings = new int[]{left, top, right, bottom};
        }

        public int[] getPaddings() {
            return paddings;
        }
    }

    /**
     * Immutable row description; the constructors all funnel into the last one, which sets every
     * field except customLayout, so the layout-taking variants assign it afterwards.
     */
    public static class ChooserItem{
        private String title;
        private String imageUrl;
        private Integer imageRes;
        private Integer imageColorMask;
        private Integer textColor;
        private Integer textSize;
        private Integer dividerColor;
        private boolean showDivider;
        private Integer customLayout;

        /**
         * Layout, title, URL and fallback resource only; color, size and divider options are left
         * unset, and showDivider is false.
         */
        public ChooserItem(int customLayout, String title, String imageUrl, Integer imageRes){
            this(title, imageRes, imageUrl, null, null, null, false, null);
            this.customLayout = customLayout;
        }

        /**
         * Without a URL this chains through the seven-argument form, which passes null for
         * imageUrl.
         */
        public ChooserItem(int customLayout, String title, Integer imageRes){
            this(title, imageRes, null, null, null, false, null);
            this.customLayout = customLayout;
        }

        public ChooserItem(String title, Integer imageRes){
            this(title, imageRes, null, null, null, false, null);
        }

        /**
         * customLayout is nullable here, so passing null falls back to the default row layout in
         * createItemView.
         */
        public ChooserItem(Integer customLayout, String title, Integer imageRes, Integer textColor, Integer imageColorMask, Integer textSize,
                           boolean showDivider, Integer dividerColor){
            this(title, imageRes, textColor, imageColorMask, textSize, showDivider, dividerColor);

            this.customLayout = customLayout;
        }

        public ChooserItem(Integer customLayout, String title, Integer imageRes, String imageUrl, Integer textColor,
                           Integer imageColorMask, Integer textSize, boolean showDivider, Integer dividerColor){
            this(title, imageRes, imageUrl, textColor, imageColorMask, textSize, showDivider, dividerColor);

            this.customLayout = customLayout;
        }

        public ChooserItem(String title, Integer imageRes, Integer textColor, Integer imageColorMask, Integer textSize,
                           boolean showDivider, Integer dividerColor){
            this(title, imageRes, null, textColor, imageColorMask, textSize, showDivider, dividerColor);
        }

        /**
         * Sole constructor that assigns fields directly; imageUrl is optional and is loaded by
         * Glide only when non-null.
         */
        public ChooserItem(String title, Integer imageRes, String imageUrl, Integer textColor, Integer imageColorMask, Integer textSize,
                            boolean showDivider, Integer dividerColor){
            this.title = title;
            this.imageRes = imageRes;
            this.textColor = textColor;
            this.imageColorMask = imageColorMask;
            this.textSize = textSize;
            this.dividerColor = dividerColor;
            this.showDivider = showDivider;
            this.imageUrl = imageUrl;
        }
    }
}
