/*
 * Scans QR codes with the camera and checks each decoded text with the CRM API. The camera runs
 * only with the camera permission. onViewCreated asks for it, a grant or onResume starts the
 * camera, onPause stops it, and cameraStarted blocks a double start. A successful check opens the
 * returned link in another app. If that fails, or the request errors, the panel shows text
 * instead. The panel's button hides it and resumes scanning.
 */
package mobi.renvelin.android.ui.screens.profile;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beta.framework.android.annotations.Container;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.api.crm.ApiCrm;
import mobi.renvelin.android.model.crmapi.response.CheckQrResponse;
import mobi.renvelin.android.model.response.CheckQrRequest;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;

import retrofit2.Call;
import retrofit2.Response;

@Container(layout = R.layout.fragment_profile_qr)
public class ProfileQrFragment extends MainBaseFragment<ProfileQrFragment.ViewHolder> implements ZXingScannerView.ResultHandler {

    /**
     * Request code that lets the permission callbacks recognise the camera request.
     */
    private static final int CODE_PERMISSION_CAMERA = 1000;

    /**
     * Last decoded text, kept so the success handler can show it when the link cannot be opened.
     */
    private String qrDATA;
    Call<CheckQrResponse> callNewPhone;

    @Override
    protected mobi.renvelin.android.ui.screens.profile.ProfileQrFragment.ViewHolder onCreateViewHolder(View v)  {
        return new ViewHolder(v);
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {

        @BindView(R.id.scanner)
        ZXingScannerView scanner;

        @BindView(R.id.resultWrap)
        ViewGroup resultWrap;

        @BindView(R.id.textResult)
        TextView textResult;

        @BindView(R.id.btn)
        TextView btn;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.btn)
        void onCLick() {
            // Resumes scanning before hiding the panel; restartCamera returns early if the
            // fragment is no longer alive.
            restartCamera();
            resultWrap.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        qrDATA = rawResult.getText();

        // Null or empty decoded text sends no request.
        if (MGeneralUtils.isNullOrEmpty(qrDATA)) return;

        sendQRdata(qrDATA);
    }

    private void sendQRdata(String qr) {
        // The previous check is cancelled, so only the reply for the latest scan is handled.
        ApiUtils.cancelCall(callNewPhone);
        callNewPhone = ApiCrm.getInstance().checkQR(new CheckQrRequest(qr));

        callNewPhone.enqueue(new MCallback<CheckQrResponse>() {
            @Override
            protected void onSuccess(CheckQrResponse response) {
                // Any exception falls back to showing the scanned text in the result panel. That
                // covers missing data, a null link that Uri.parse rejects, or no app able to open
                // it.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(response.getData().getHref()));
                    startActivity(i);
                } catch (Exception e) {
                    bholder.textResult.setText(qrDATA);
                    bholder.resultWrap.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFailure(int errorCode) {

            }

            @Override
            protected String getErrorMessage(Response response, Throwable t, int errorCode, String mError) {
                // The error text goes into the panel before the parent builds the message that is
                // returned.
                bholder.textResult.setText(mError);
                bholder.resultWrap.setVisibility(View.VISIBLE);
                return super.getErrorMessage(response, t, errorCode, mError);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setAppBarTitle(getContext().getString(R.string.scan_code_titile));
        bholder.scanner.setBorderColor(Color.WHITE);
        bholder.scanner.setSquareViewFinder(true);
        bholder.scanner.setResultHandler(this);
        mCheckAndRequestPermissions(new String[] {android.Manifest.permission.CAMERA}, CODE_PERMISSION_CAMERA);
    }

    @Override
    protected void onPermissionsRequestSuccess(int requestCode) {
        switch (requestCode) {
            case CODE_PERMISSION_CAMERA: {
                startCamera();
                break;
            }
        }
    }

    @Override
    protected void onPermissionsRequestFailure(int requestCode) {
        switch (requestCode) {
            case CODE_PERMISSION_CAMERA: {
                // The dialog callback goes back whatever its retry flag is, so a denied permission
                // always leaves this screen once the dialog is answered.
                MDialogsManager.showNoPermissionsDialog(getContext(), isRetry -> backPressed());
                break;
            }
            default: break;
        }
    }

    @Override
    public void onResume() {
        // The camera was stopped in onPause, so with the permission already granted it is
        // restarted here on every resume.
        if (mCheckPermissions(new String[]{android.Manifest.permission.CAMERA})) {
            startCamera();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    /**
     * True between startCamera and stopCamera; since both the permission grant and onResume may
     * call startCamera, this flag turns the second call into a no-op.
     */
    private boolean cameraStarted;
    private void stopCamera() {
        bholder.scanner.stopCamera();
        cameraStarted = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ApiUtils.cancelCall(callNewPhone);
    }

    private void startCamera() {
        if (cameraStarted) return;
        bholder.scanner.startCamera();
        cameraStarted = true;
    }

    private void restartCamera() {
        if (!isAlive()) return;
        // The scanner drops its handler after each result, so resumeCameraPreview(this) registers
        // this fragment again and restarts the preview.
        bholder.scanner.resumeCameraPreview(this);
    }

}
