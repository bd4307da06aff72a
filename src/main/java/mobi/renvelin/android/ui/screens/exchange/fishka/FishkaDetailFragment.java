/*
 * Shows one loyalty card: the card id from the arguments, its balance fetched from the server, and
 * a Code 128 barcode of the id drawn into an image. Every step reads fishkaIdArg, so
 * unpackArguments must have filled it before onViewCreated runs. onViewCreated shows the spinner,
 * starts the balance request and draws the barcode straight away, and the request's callback later
 * swaps the spinner for the balance. fishkaCall holds the only pending request; it is cancelled
 * before a new one starts and when the view is destroyed. The withdraw button passes the same card
 * id on to the withdraw screen.
 */
package mobi.renvelin.android.ui.screens.exchange.fishka;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.util.GeneralUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

import mobi.renvelin.android.R;
import mobi.renvelin.android.annotations.BottomNav;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.api.fishka.ApiFishka;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.FishkaRequest;
import mobi.renvelin.android.model.response.FishkaValueResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.utils.ApiUtils;

import retrofit2.Call;

@Container(layout = R.layout.fragment_fishka_detail)
@BottomNav(selectedScreen = Screen.FISHKA_DETALS)
public class FishkaDetailFragment extends MainBaseFragment<FishkaDetailFragment.ViewHolder> {

    /**
     * Card id read from the "args_fishka_id" argument; null when that key is absent.
     */
    private String fishkaIdArg;

    /**
     * Kept so that loadValies and onDestroyView can cancel a request still in flight.
     */
    Call<FishkaValueResponse> fishkaCall;

    @Override
    protected ViewHolder onCreateViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void unpackArguments(Bundle args) {
        fishkaIdArg = args.getString("args_fishka_id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        bholder.fishkaId.setText(getString(R.string.fishka_card_number_semicolon,fishkaIdArg));
        // The balance text stays hidden and the spinner shows until the callback calls
        // setUpdating(false).
        setUpdating(true);
        loadValies();
        createBarcode();
    }

    /**
     * Keeps exactly one of balance and spinner visible. GONE also removes the hidden view's space
     * from the layout.
     */
    private void setUpdating(boolean isUpdating) {

        bholder.cointValue.setVisibility(isUpdating?View.GONE:View.VISIBLE);
        bholder.progress.setVisibility(isUpdating?View.VISIBLE:View.GONE);
    }

    private void loadValies() {
        // Cancels any earlier request, so only the latest answer writes the balance.
        ApiUtils.cancelCall(fishkaCall);
        fishkaCall = ApiFishka.getInstance().getValue(new FishkaRequest(fishkaIdArg));
        fishkaCall.enqueue(new MCallback<FishkaValueResponse>(getContext()) {
            @Override
            protected void onSuccess(FishkaValueResponse body) {
                try {
                    // The server gives the balance in hundredths: "1250" becomes 12.5 and "1200"
                    // becomes 12.0, followed by the R.string.grn text. A null or non-numeric value
                    // throws here; the catch hides the spinner and shows the exception text.
                    Float price = Float.valueOf(body.getData().cashbackConfig.balanceInMoney) / 100f;
                    bholder.cointValue.setText(price + FishkaDetailFragment.this.getContext().getString(R.string.grn));
                    setUpdating(false);
                } catch (Exception e) {
                    setUpdating(false);
                    GeneralUtils.showToast(e.toString());
                }
            }

            @Override
            protected void onFailure(int statusCode) {
                // Stops the spinner after an error status. The balance view is shown again with
                // whatever text it already had.
                setUpdating(false);
                super.onFailure(statusCode);
            }
        });
    }

    /**
     * Encodes the card id as a Code 128 barcode and copies the bit matrix into a bitmap, one pixel
     * per cell.
     */
    private void createBarcode() {
        try {
            Code128Writer codeWriter = new Code128Writer();
            Hashtable<EncodeHintType, ErrorCorrectionLevel> hintMap = new Hashtable<EncodeHintType, ErrorCorrectionLevel>();
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            // The 400 by 200 size is a minimum, so the real size is read back from the matrix. An
            // empty or null id makes encode throw, which the catch below turns into a toast.
            BitMatrix bitMatrix = codeWriter.encode(fishkaIdArg, BarcodeFormat.CODE_128, 400, 200, hintMap);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Set cells become black and the rest white. At 400 by 200 this is 80,000
                    // setPixel calls, made on the thread that runs onViewCreated.
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            bholder.imageBarcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            // On failure the image view keeps its previous content and only the message is shown.
            GeneralUtils.showToast(e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a late callback from writing into views that no longer exist.
        ApiUtils.cancelCall(fishkaCall);
        super.onDestroyView();
    }

    /**
     * Inner class, so its click handler can read the fragment's fishkaIdArg.
     */
    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.fishkaId)
        TextView fishkaId;

        @BindView(R.id.cointValue)
        TextView cointValue;

        @BindView(R.id.imageBarcode)
        ImageView imageBarcode;

        @BindView(R.id.progress)
        ProgressBar progress;

        public ViewHolder(View view) {
            super(view);
        }
        @OnClick(R.id.fishka_withdraw_btn)
        public void withdrawClick() {
            loadScreen(Screen.FISHKA_WITHDRAW, Screen.FISHKA_WITHDRAW.createBundleArgs(fishkaIdArg));
        }
    }
}
