/*
 * Shows the doctor a short-lived visit code, as a QR image or a graphic code, and keeps it
 * current. onViewCreated marks the window secure and requests the first token. getVerificationCode
 * fetches the token, handleCode draws it for the current mode, and a Handler runs the fetch again
 * when the token expires. The switch button toggles isQrVerification and fetches again.
 * onDestroyView drops the pending refresh and any running request, then clears the secure flag.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.dialogs.manager.DialogsBuilder;
import beta.framework.android.util.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.constants.Const;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.response.VisitStartResponse;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.views.visitcodegenerator.GenerateCodeView;
import mobi.renvelin.android.ui.views.visitcodegenerator.VisitCodeGenerator;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.QRCodeUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

@Container(layout = R.layout.fragment_visit_verification_doctor)
public class VisitVerificationDoctorFragment extends MainBaseFragment<VisitVerificationDoctorFragment.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.code_progress)
        View progressBar;
        @BindView(R.id.qr_image)
        ImageView qrCode;
        @BindView(R.id.graphic_code)
        GenerateCodeView graphicCode;
        @BindView(R.id.change_verification_btn)
        TextView changeVerificationBtn;

        public ViewHolder(View rootView) {
            super(rootView);
        }

        @OnClick(R.id.change_verification_btn)
        public void onChangeVerification() {
            isQrVerification = !isQrVerification;
            updateVerificationBtn();
            // Hiding the QR image and moving the graphic code off screen keeps the old code out of
            // view while the new token loads. handleCode brings back the right view.
            qrCode.setVisibility(View.INVISIBLE);
            graphicCode.setTranslationX(translationX);
            getVerificationCode(true);
        }
    }

    private Handler handler = new Handler();
    private int visitId;
    private Call<VisitStartResponse> verifCall;
    private DialogsBuilder.DialogCallback dialogCallback;
    /**
     * Starts in QR mode. This flag decides which view handleCode fills and updateCodeVisibility
     * shows.
     */
    private boolean isQrVerification = true;
    private VisitCodeGenerator.Settings graphicCodeSettings;
    /**
     * This is the scheduled refresh. It passes false so that periodic updates do not flash the
     * progress bar.
     */
    private final Runnable updateCode = () -> getVerificationCode(false);
    // Offset used to move the graphic code off screen while the QR code is shown
    private final float translationX = UIUtils.convertDpToPx(AppLoader.applicationContext, 9999);

    @Override
    protected void unpackArguments(Bundle bundle) {
        visitId = bundle.getInt("args_visit_id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setAppBarTitle(getString(R.string.visit_start));

        Activity act = getActivity();
        if (act == null) return;

        // FLAG_SECURE keeps the code out of screenshots and the recent-apps preview. onDestroyView
        // clears it again.
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Passed to each request's MCallback. When MCallback invokes it, the fragment goes back.
        dialogCallback = d -> backPressed();
        graphicCodeSettings = new VisitCodeGenerator.Settings(Const.CODE_ROWS_COUNT, Const.CODE_COLUMNS_COUNT, Const.CODE_LENGTH, 10L);

        getVerificationCode(true);
    }

    @Override
    public void onDestroyView() {
        bholder.graphicCode.onDestroy();
        super.onDestroyView();
        // Removing the timer and cancelling the call stops a late tick or response from redrawing
        // views that are gone.
        handler.removeCallbacks(updateCode);
        ApiUtils.cancelCall(verifCall);

        Activity act = getActivity();
        if (act == null) return;
        act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    private void updateVerificationBtn() {
        bholder.changeVerificationBtn.setText(getString(
                isQrVerification ? R.string.visit_try_graphic_key : R.string.visit_try_qr
        ));
    }

    private void updateCodeVisibility() {
        bholder.qrCode.setVisibility(isQrVerification ? View.VISIBLE : View.INVISIBLE);
        bholder.graphicCode.setTranslationX(isQrVerification ? translationX : 0);
    }

    private void getVerificationCode(final boolean showProgress) {
        // Cancelling the previous call and the pending refresh first keeps at most one request and
        // one timer alive. An older response therefore cannot overwrite the code after a mode
        // switch.
        ApiUtils.cancelCall(verifCall);
        handler.removeCallbacks(updateCode);

        if (showProgress) showProgress(true);

        verifCall = ApiV1.getAuthInstance().startVisitDoctor(visitId);
        verifCall.enqueue(new MCallback<VisitStartResponse>(getContext(), dialogCallback) {
            @Override
            protected void onSuccess(VisitStartResponse response) {
                // If the token is invalid and the user's specialization is not medpred, the user
                // goes to the doctor questionnaire instead. No refresh is scheduled on this path.
                if (response.getFirstItem().isTokenInvalid() && !SPManager.getSpecialization().isMedpred()) {
                    loadScreen(Screen.QUESTIONNAIRE_DOCTOR, Screen.QUESTIONNAIRE_DOCTOR.createBundleArgs(visitId));
                    return;
                }

                if (showProgress) showProgress(false);
                handleCode(response.getFirstItem().getToken());
                // The delay comes from two server values, so the device clock plays no part. For
                // example, expiresAt 1,000,060,000 ms and server time 1,000,000,000 ms give a
                // refresh in 60,000 ms.
                handler.postDelayed(updateCode, response.getFirstItem().getExpiresAtMillis() - response.getServerTimeMillis());
            }
        });
    }

    private void handleCode(String token) {
        if (isQrVerification) {
            QRCodeUtils.setupQrCodeImage(token, bholder.qrCode);
            updateCodeVisibility();
        } else {
            // The generator gets this visit id and the shared settings before the token is laid
            // out as the graphic code.
            bholder.graphicCode.initCodeGenerator(visitId, graphicCodeSettings);
            bholder.graphicCode.initArray(token);
            updateCodeVisibility();
        }
    }

    private void showProgress(boolean show) {
        bholder.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
