/*
 * Extends the framework navigation item with a title string, normal and selected text colors, and
 * a dot indicator flag. bind looks up the image, title and dot views in the inflated
 * layout_bottom_nav_item view and shows or hides the dot. It then gives the image a drawable
 * selector and the text a color selector, both keyed on state_selected, so the view's selected
 * state alone decides which icon and color appear. copyFrom takes the title and colors from
 * another item of this type but leaves dotVisible unchanged. setDotVisible only records the flag,
 * and the next bind applies it.
 */
package mobi.renvelin.android.controls;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import beta.framework.android.controls.screencontrols.ScreenI;
import beta.framework.android.ui.views.NavigationView;

import mobi.renvelin.android.R;

public class TitledNavigationItem extends NavigationView.BaseNavigationItem {

    private int titleRes;
    private int colorRes;
    private int selectedColorRes;
    private boolean dotVisible = false;

    public TitledNavigationItem(int drawableRes, int selectedDrawableRes,
                                int titleRes, int colorRes, int selectedColorRes, ScreenI screen, boolean isSelected) {
        super(drawableRes, selectedDrawableRes, screen, isSelected);
        this.titleRes = titleRes;
        this.colorRes = colorRes;
        this.selectedColorRes = selectedColorRes;
    }

    @Override
    public void copyFrom(NavigationView.BaseNavigationItem navigationItem) {
        super.copyFrom(navigationItem);

        // Items of other types copy only the base fields, so the title and colors keep their
        // current values.
        if (navigationItem instanceof TitledNavigationItem) {
            titleRes = ((TitledNavigationItem) navigationItem).titleRes;
            colorRes = ((TitledNavigationItem) navigationItem).colorRes;
            selectedColorRes = ((TitledNavigationItem) navigationItem).selectedColorRes;
        }
    }

    @Override
    protected void bind(View view, View.OnClickListener onClickListener) {
        super.bind(view, onClickListener);

        ImageView imageView = view.findViewById(R.id.bottom_item_img);
        TextView textView = view.findViewById(R.id.bottom_item_title);
        AppCompatImageView dot = view.findViewById(R.id.dotIndicator);
        // The dot view is used before any null check, so the layout must contain dotIndicator.
        if (this.dotVisible) dot.setVisibility(View.VISIBLE);
        else dot.setVisibility(View.GONE);
        // With no image view, bind stops here and never sets the title or its colors.
        if (imageView == null) {
            return;
        }

        // The selector matches states in the order they were added. Selected views get
        // selectedDrawableRes, and the negated -state_selected entry matches every view that is
        // not selected.
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_selected}, view.getResources().getDrawable(selectedDrawableRes));
        d.addState(new int[]{-android.R.attr.state_selected}, view.getResources().getDrawable(drawableRes));
        imageView.setImageDrawable(d);
        if (textView == null) {
            return;
        }

        // State rows pair with colors by index: selected uses selectedColorRes and unselected uses
        // colorRes.
        textView.setTextColor(new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_selected},
        }, new int[]{
                view.getResources().getColor(selectedColorRes),
                view.getResources().getColor(colorRes),
        }));

        textView.setText(view.getResources().getString(titleRes));
    }

    public void setDotVisible(boolean dotVisible) {
        this.dotVisible = dotVisible;
    }

    @Override
    public int getViewResource() {
        return R.layout.layout_bottom_nav_item;
    }
}
