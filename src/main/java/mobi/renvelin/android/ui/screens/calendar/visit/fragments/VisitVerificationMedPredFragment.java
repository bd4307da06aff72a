/*
 * Lets a med-pred user start a visit by reading the doctor's code, either by scanning a QR code or
 * by entering the graphic code by hand. Both paths end in getVerificationCode, which sends the
 * token for this visit. The camera runs only in QR mode with camera permission. onResume or the
 * permission callback starts it, and onPause or a switch to graphic entry stops it. cameraStarted
 * prevents a second start, and dialogCallback, passed to the request's MCallback, resumes scanning
 * in QR mode.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.constants.Constants;
import beta.framework.android.ui.dialogs.manager.DialogsBuilder;
import beta.framework.android.util.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.constants.Const;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.request.VisitStartTokenRequest;
import mobi.renvelin.android.model.response.VisitStartResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;
import mobi.renvelin.android.ui.views.visitcodegenerator.EnterCodeView;
import mobi.renvelin.android.ui.views.visitcodegenerator.VisitCodeGenerator;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_visit_verification_med_pred)
public class VisitVerificationMedPredFragment extends MainBaseFragment<VisitVerificationMedPredFragment.ViewHolder>
        implements ZXingScannerView.ResultHandler, EnterCodeView.OnEnterCodeEndListener {

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.scanner)
        ZXingScannerView scanner;
        @BindView(R.id.enter_graphic_code)
        EnterCodeView graphicCode;
        @BindView(R.id.change_verification_btn)
        TextView verificationBtn;

        public ViewHolder(View rootView) {
            super(rootView);
        }

        @OnClick(R.id.change_verification_btn)
        public void onChangeVerification() {
            // No request is made here. updateCodeVisibility also starts or stops the camera to
            // match the new mode.
            isQrVerification = !isQrVerification;
            updateVerificationBtn();
            updateCodeVisibility();
        }
    }

    private ItemVisit visit;
    private Call<VisitStartResponse> verifCall;
    private DialogsBuilder.DialogCallback dialogCallback;
    private boolean isQrVerification = true;
    /**
     * Built in onViewCreated from the visit id and settings. codeEntered uses it to turn each
     * entered pair into digits.
     */
    protected VisitCodeGenerator visitCodeGenerator;
    protected VisitCodeGenerator.Settings settings;
    // Offset used to move the graphic code input off screen while the scanner is shown
    private final float translationX = UIUtils.convertDpToPx(AppLoader.applicationContext, 9999);
    private String token;
    /**
     * True between startCamera and stopCamera. It stops a double start, for example when both
     * onResume and the permission callback run.
     */
    private boolean cameraStarted;

    @Override
    protected void unpackArguments(Bundle b) {
        visit = b.getParcelable("args_visit");
        // A missing argument falls back to an empty ItemVisit, so later visit.getId() calls do not
        // hit null.
        if (visit == null) visit = new ItemVisit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setAppBarTitle(getString(R.string.visit_start));

        // Resumes the scanner only in QR mode. In graphic mode the camera is stopped, so there is
        // nothing to resume.
        dialogCallback = d -> {
            if (isQrVerification) restartCamera();
        };
        bholder.scanner.setBorderColor(Color.WHITE);
        bholder.scanner.setSquareViewFinder(true);
        bholder.scanner.setResultHandler(this);
        settings = new VisitCodeGenerator.Settings(Const.CODE_ROWS_COUNT, Const.CODE_COLUMNS_COUNT, Const.CODE_LENGTH, 10L);
        visitCodeGenerator = new VisitCodeGenerator(visit.getId(), settings);
        // The entry view and visitCodeGenerator share the same visit id and settings.
        bholder.graphicCode.initCodeGenerator(visit.getId(), settings);
        bholder.graphicCode.setEnterCodeEndListener(this);

        // The request code must match the checks in both permission callbacks.
        mCheckAndRequestPermissions(new String[]{Manifest.permission.CAMERA}, Constants.REQUEST_CAMERA_PERMISSION);
    }

    @Override
    protected void onPermissionsRequestSuccess(int request_code) {
        if (request_code != Constants.REQUEST_CAMERA_PERMISSION) return;
        startCamera();
    }

    @Override
    protected void onPermissionsRequestFailure(int request_code) {
        if (request_code != Constants.REQUEST_CAMERA_PERMISSION) return;
        // A refused camera permission shows a dialog whose callback leaves the screen.
        MDialogsManager.showNoPermissionsDialog(getContext(), d -> backPressed());
    }

    @Override
    public void onResume() {
        // Checks the permission without asking again. The request itself is made in onViewCreated.
        if (isQrVerification && mCheckPermissions(new String[]{Manifest.permission.CAMERA})) {
            startCamera();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera while the screen is hidden. onResume starts it again
        // in QR mode.
        stopCamera();
    }

    private void stopCamera() {
        bholder.scanner.stopCamera();
        cameraStarted = false;
    }

    @Override
    public void onDestroyView() {
        bholder.graphicCode.onDestroy();
        super.onDestroyView();
        ApiUtils.cancelCall(verifCall);
    }

    @Override
    public void codeEntered(int[][] code) {
        // Each entered pair decodes to digits, which are appended in order. For example, pairs
        // that decode to 4, 7 and 1 give the token 471.
        StringBuilder token = new StringBuilder();
        for (int[] anArray : code) {
            token.append(visitCodeGenerator.decodeCodeToDecimal(anArray[0], anArray[1]));
        }

        this.token = token.toString();
        // An empty result sends nothing, so the user has to enter the code again.
        if (MGeneralUtils.isNullOrEmpty(this.token)) return;

        getVerificationCode();
    }

    @Override
    public void handleResult(Result result) {
        this.token = result.getText();
        // An empty scan resumes the preview instead of sending a request.
        if (MGeneralUtils.isNullOrEmpty(this.token)) {
            restartCamera();
            return;
        }

        getVerificationCode();
    }

    private void startCamera() {
        if (cameraStarted) return;

        bholder.scanner.startCamera();
        cameraStarted = true;
    }

    private void restartCamera() {
        // isAlive stops the preview from resuming after the fragment has gone, which matters
        // because dialogCallback may run late.
        if (!isAlive()) return;
        // Passing this sets the fragment as the result handler again, so the next decoded code
        // arrives in handleResult.
        bholder.scanner.resumeCameraPreview(this);
    }

    private void updateVerificationBtn() {
        bholder.verificationBtn.setText(getString(
                isQrVerification ? R.string.visit_try_graphic_key : R.string.visit_try_qr
        ));
    }

    private void updateCodeVisibility() {
        bholder.scanner.setVisibility(isQrVerification ? View.VISIBLE : View.INVISIBLE);
        bholder.graphicCode.setTranslationX(isQrVerification ? translationX : 0);

        if (isQrVerification) {
            startCamera();
        } else {
            stopCamera();
        }
    }

    private void getVerificationCode() {
        // Cancelling the earlier call first means that only the latest token gets a response.
        ApiUtils.cancelCall(verifCall);

        VisitStartTokenRequest request = new VisitStartTokenRequest(token);

        verifCall = ApiV1.getAuthInstance().startVisitMedPred(visit.getId(), request);
        verifCall.enqueue(new MCallback<VisitStartResponse>(getContext(), dialogCallback) {
            @Override
            protected void onSuccess(VisitStartResponse response) {
                // Only an invalid-token response for a medpred user opens the visit-in-progress
                // screen, with a visit item built from the response. Every other success goes
                // back.
                if (response.getFirstItem().isTokenInvalid()
                        && SPManager.getSpecialization().isMedpred()) {
                    loadScreen(Screen.VISIT_IN_PROGRESS_MED_PRED,
                            Screen.VISIT_IN_PROGRESS_MED_PRED.createBundleArgs(
                                    response.getVisitItem(visit.getVisit(), visit.getPartner()))
                    );
                    return;
                }

                backPressed();
            }
        });
    }
}
