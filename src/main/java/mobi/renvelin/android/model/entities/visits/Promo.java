/*
 * Parcelable promo item with a series, name, code, total count, issued quantity and stock document
 * id. Instances are rebuilt from a Parcel through CREATOR and written back by writeToParcel in the
 * same field order. getCounterSpannable builds a styled "issued/total" label from issuedQty and
 * count, using colors and text sizes from the application resources.
 */
package mobi.renvelin.android.model.entities.visits;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;

public class Promo implements Parcelable {
    /**
     * Separator placed between the issued quantity and the total in the counter label.
     */
    private static final String COUNTER_SPLIT = "/";

    private String seria;
    private String name;
    private String code;
    private int count;
    private int issuedQty;
    private String docIdStock;

    /**
     * Fields are read as three strings, count, docIdStock and then issuedQty, exactly as
     * writeToParcel writes them; changing one side alone breaks unparcelling.
     */
    protected Promo(Parcel in) {
        seria = in.readString();
        name = in.readString();
        code = in.readString();
        count = in.readInt();
        docIdStock = in.readString();
        issuedQty = in.readInt();
    }

    public static final Creator<Promo> CREATOR = new Creator<Promo>() {
        @Override
        public Promo createFromParcel(Parcel in) {
            return new Promo(in);
        }

        @Override
        public Promo[] newArray(int size) {
            return new Promo[size];
        }
    };

    public String getName() {
        return name == null ? "" : name;
    }

    public int getCount() {
        return count;
    }

    /**
     * Needs AppLoader.applicationContext to be set before it is called. For example, issuedQty 3
     * and count 10 give "3" in dark gray at the 18 size followed by "/10" in medium-light gray at
     * the 14 size, shown as "3/10".
     */
    public CharSequence getCounterSpannable() {
        Context appContext = AppLoader.applicationContext;
        Resources resources = appContext.getResources();
        String countString = String.valueOf(getIssuedQty());
        // The separator is prepended to the total, so it takes the smaller and lighter style.
        String totalCountString =  COUNTER_SPLIT + getCount();

        // getDimensionPixelSize converts the dimension resources to whole pixels, which
        // AbsoluteSizeSpan expects.
        int textSize = resources.getDimensionPixelSize(R.dimen.text_size_18);
        int smallTextSize = resources.getDimensionPixelSize(R.dimen.text_size_14);

        Spannable countSpannable = new SpannableString(countString);
        countSpannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.textDarkGray)),
                0, countString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        countSpannable.setSpan(new AbsoluteSizeSpan(textSize), 0, countSpannable.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        Spannable totalCountSpannable = new SpannableString(totalCountString);
        totalCountSpannable.setSpan(new ForegroundColorSpan(
                        resources.getColor(R.color.textMediumLightGray)), 0, totalCountString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        totalCountSpannable.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, totalCountSpannable.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // TextUtils.concat keeps the spans of each part, so the two styles survive the join.
        return TextUtils.concat(countSpannable, totalCountSpannable);
    }

    public int getIssuedQty() {
        return issuedQty;
    }

    /**
     * Only the issued part of the label changes; count stays as it was unparcelled.
     */
    public void setIssuedQty(int issuedQty) {
        this.issuedQty = issuedQty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seria);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeInt(count);
        dest.writeString(docIdStock);
        dest.writeInt(issuedQty);
    }
}
