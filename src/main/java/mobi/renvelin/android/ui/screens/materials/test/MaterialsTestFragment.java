/*
 * Runs one test as pages in a ViewPager, collects answers in a TestAnswerHolder, saves progress
 * and sends the final result. onCreate loads the material, and onDataLoaded passes it on to
 * onDateDeliveredListener. When getTestRsize() is 0, that method also asks the server to start the
 * test, builds the pager and may start the countdown. The Next button checks the current page,
 * saves, and moves forward; on the last page it calls testFinal, whose success path updates the
 * local test and opens the result screen. startTemerValue holds the remaining milliseconds and is
 * shared by the timer thread and the UI. A non-null callresultTest marks a submission in flight
 * and blocks both repeat sends and back navigation.
 */
package mobi.renvelin.android.ui.screens.materials.test;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import beta.framework.android.annotations.Container;
import beta.framework.android.util.GeneralUtils;
import beta.framework.android.util.async.AsyncWorker;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import mobi.renvelin.android.R;
import mobi.renvelin.android.constants.material.MaterialType;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.entities.materials.SavingTests;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract;
import mobi.renvelin.android.model.response.ResultsCheck;
import mobi.renvelin.android.model.response.TestResultResponse;
import mobi.renvelin.android.model.response.TestStartedResponse;
import mobi.renvelin.android.repository.MaterialDataSource;
import mobi.renvelin.android.repository.MaterialLocalRepository;
import mobi.renvelin.android.repository.MaterialRepository;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.materials.adapters.TestPagerAdapter;
import mobi.renvelin.android.ui.screens.mclinic.consultation.images.ImageViewFragment;
import mobi.renvelin.android.ui.views.timerPip.TimerCircle;
import mobi.renvelin.android.ui.views.timerPip.TimerCircleAngleAnimation;
import mobi.renvelin.android.utils.ApiUtils;

import retrofit2.Call;

@Container(layout = R.layout.fragment_materials_test)
public class MaterialsTestFragment extends MainBaseFragment<MaterialsTestFragment.ViewHolder> implements MaterialDataSource.LoadMaterialObjectCallback {
    /**
     * Created in startTimer on the calling thread's looper, so tick messages sent from the Timer
     * thread update the views on that thread.
     */
    public Handler timerHandler;
    protected int productId;
    protected MaterialType type;
    protected int materialId;
    /**
     * The latest save worker. It is cancelled before a new save starts, so at most one save from
     * this fragment is pending.
     */
    AsyncWorker saveTest = null;
    private final int OFF_SCREEN_PAGE_LIMI = 1;
    private AlertDialog dialog;
    private Timer myTimer;
    private String testTitle;
    /**
     * True while the hint body is expanded; onHintToggle flips it after each animation starts.
     */
    private boolean isUp = true;
    /**
     * Measured height of the hint body, used as the target height when expand runs.
     */
    private int hintHeight = 0;
    private MaterialItemContract materialItem;
    private Test material;
    private AsyncWorker loadWorker;
    Call<TestStartedResponse> callInfo;
    /**
     * Non-null from the moment testFinal sends the result until onFinalyTest clears it.
     */
    Call<TestResultResponse> callresultTest;
    private TestAnswerHolder testAnswerHolder;
    /**
     * Set only by the Yes button of the exit dialog, so the next back press passes through
     * handleBackPressed.
     */
    private boolean canExit;
    private int taskId;
    /**
     * Remaining time in milliseconds, decremented by 1000 on each tick. A value of -666 read from
     * the arguments skips the countdown.
     */
    final Integer[] startTemerValue = {0};


    @Override
    public void onDataLoaded(MaterialItemContract materialObject) {
        materialItem = materialObject;
        if (isAlive()) {
            onDateDeliveredListener();
        } else {
            FirebaseCrashlytics.getInstance().log("Not alive,materialId=" + materialObject.getId() + "; taskId=" + taskId);
        }
    }

    private void saveTest() {
        onNext();
    }

    /**
     * Saves only while getTestRsize() is 0. Any earlier save that is still pending is cancelled
     * first.
     */
    private void onNext() {

        if(material != null ) {
            if(material.getTestRsize()==0) {
                if(saveTest!=null) {
                    saveTest.cancel();
                }
                saveTest = MaterialRepository.getInstance().updateSaveTest(new SavingTests(taskId, testAnswerHolder));
               }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fires after layout, when the real height is known. The listener removes itself first so
        // the height is captured only once, and then the hint is shown.
        bholder.hintBody.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bholder.hintBody.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                hintHeight = bholder.hintBody.getMeasuredHeight();
                bholder.hintBody.setVisibility(View.VISIBLE);


            }
        });

        // Before the first layout pass this usually reads 0; the listener above overwrites it
        // later.
        hintHeight = bholder.hintBody.getMeasuredHeight();

        Window window = requireActivity().getWindow();
        // The window must draw system bar backgrounds, or setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.mint));
    }

    /**
     * Marks every question as timed out in the holder, then sends the result. It runs on the
     * handler's thread because it is posted from the timer task.
     */
    private void timeOut() {
        testAnswerHolder.timeOut(material.getTest().getQuestions(), material.getId(), material.getProductId());
        testFinal();
    }

    private void startTimer() {
        timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                setTimerValueUpdate(startTemerValue[0]);
            }
        };

        setTimerValueUpdate(startTemerValue[0]);

        // The animation's duration is the remaining milliseconds, so the circle and the text
        // countdown end together.
        TimerCircleAngleAnimation timerCircleAngleAnimation = new TimerCircleAngleAnimation(0, bholder.timerCircle);
        timerCircleAngleAnimation.setDuration(startTemerValue[0]);

        myTimer = new Timer();

        // The first run happens at once and the next ones run every 1000 ms. Example with 3000:
        // runs leave 2000, then 1000, then 0 (shown as 00:00), and the fourth run sees 0, posts
        // timeOut and cancels the timer.
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(myTimer!=null) {
                    if (startTemerValue[0] == 0) {
                        timerHandler.post(() -> timeOut());
                        myTimer.cancel();
                        myTimer = null;
                        return;
                    }
                }
                startTemerValue[0] = startTemerValue[0] - 1000;
                timerHandler.obtainMessage(1).sendToTarget();
            }
        }, 00, 1000);
        bholder.timerCircle.startAnimation(timerCircleAngleAnimation);
    }

    private void setTimerValueUpdate(long time) {
        // After unbind the view field is null, so late ticks are ignored.
        if (bholder.timerValue == null) {
            return;
        }
        bholder.timerValue.setText(getDataUpdationg(time));

    }

    /**
     * Formats a duration in milliseconds as mm:ss. UTC is used so no time zone offset is added;
     * for example, 95000 gives "01:35". Hours are not printed, so 3605000 gives "00:05".
     */
    public String getDataUpdationg(long date) {
        Date d = new Date(date);
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(d);
    }

    private void onDateDeliveredListener() {
        // Only Test materials are shown; any other type leaves the screen empty.
        if (!(materialItem instanceof Test)) {
            return;
        }

        material = (Test) materialItem;
        if(material.getTestRsize() == 0) {
            ApiUtils.cancelCall(callInfo);
            // The server's reply gives the remaining time, which onLoadTimeRemaining turns into a
            // stored start time.
            callInfo = MaterialRepository.getInstance().startTest(material.getId(), this::onLoadTimeRemaining);
        }
        cancelAsync();
        loadWorker = MaterialLocalRepository.getInstance().getProductById(
                material.getProductId(),
                material -> {
                    setAppBarTitle(material.getName());
                    testTitle = material.getName();
                });
        initComponent();

        // The countdown runs only for a test not yet taken and when the arguments did not hold
        // -666.
        if (startTemerValue[0] != -666 && material.getTestRsize() ==0) {

            bholder.timerWrap.setVisibility(View.VISIBLE);
            startTimer();
        }

    }

    /**
     * Elapsed seconds are the duration minus the server's remaining time. Example:
     * duration 600 and remaining 450 give d = 150. The derived start time is stored on the test
     * and persisted.
     */
    private void onLoadTimeRemaining(int time_remaining) {
        int d = material.getTest().getDuration() - time_remaining;
        // Divided by 1000 so the start time is in seconds, the same unit as the duration and the
        // remaining time.
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        long startedTime = currentTime - d;
        material.setStarted_at(startedTime);
        MaterialRepository.getInstance().updateTest(material);
    }

    private void viewPagerPositionLister(int position) {
        updateProgressInUi(position);
    }

    /**
     * A test not yet taken gets an answer holder if the arguments did not supply one. When
     * getTestRsize() is not 0, the holder may stay null, and that is the case onNextEvent treats
     * as browse-only.
     */
    private void initComponent() {
        if(material.getTestRsize() ==0) {
            /**
             * init view component
             * */
            if (testAnswerHolder == null) {
                testAnswerHolder = new TestAnswerHolder();
            }
            bholder.infoWrap.setVisibility(View.GONE);
        }

        bholder.subTitle.setText(material.getItemTitle());

        pagerAdapter = new TestPagerAdapter(getContext(), this::onTestImageClick);
        pagerAdapter.setDataForTest(material, testAnswerHolder);
        bholder.pager.setAdapter(pagerAdapter);
        bholder.pager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMI);
        bholder.pager.addOnPageChangeListener(pagerListener);
        bholder.progressBar.setMax(material.getTest().getQuestions().size());
        // onPageSelected does not fire for the page shown at first, so the progress and buttons
        // are set here once.
        updateProgressInUi(bholder.pager.getCurrentItem());
    }

    private void updateProgressInUi(int xPosition) {
        updateProgressState(xPosition);
        updateButtonState(xPosition);
    }

    /**
     * Hides the bar and label when there is one question. Progress is 1-based: position 2 of 5
     * gives bar 3 and label "3 / 5".
     */
    private void updateProgressState(int xPosition) {
        int size = material.getTest().getQuestions().size();
        bholder.progressBar.setVisibility(size == 1 ? View.GONE : View.VISIBLE);
        bholder.progressLabel.setVisibility(size == 1 ? View.GONE : View.VISIBLE);
        bholder.progressBar.setProgress((xPosition + 1));
        if (size > 1) {
            bholder.progressLabel.setVisibility(View.VISIBLE);
            bholder.progressLabel.setText(createSpannableStyle(xPosition, size, R.color.colorPrimary));
            bholder.progressBar.setProgress(xPosition + 1);
        }
    }

    /**
     * The first page hides Prev, the last page shows "complete" without the next arrow, and middle
     * pages show both buttons. With one question the first branch is skipped because the size is
     * 1, so position 0 takes the last-page branch with Prev hidden.
     */
    private void updateButtonState(int xPosition) {
        if (xPosition == 0 && material.getTestQsize() != 1) {
            bholder.btnNextText.setText(R.string.next_caption);
            bholder.btnPrevText.setText(R.string.prev_caption);
            bholder.btnPrev.setVisibility(View.GONE);
        } else if (xPosition == material.getTestQsize() - 1) {
            if (material.getTestQsize() == 1) {
                bholder.btnNextText.setText(R.string.complete);
                bholder.btnNextAr.setVisibility(View.GONE);
                bholder.btnPrev.setVisibility(View.GONE);
            } else {
                bholder.btnNextText.setText(R.string.complete);
                bholder.btnPrevText.setText(R.string.prev_caption);
                bholder.btnNextAr.setVisibility(View.GONE);
                bholder.btnPrev.setVisibility(View.VISIBLE);
            }
        } else {
            bholder.btnNextText.setText(R.string.next_caption);
            bholder.btnPrevText.setText(R.string.prev_caption);
            bholder.btnPrev.setVisibility(View.VISIBLE);
            bholder.btnNextAr.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The order of checks matters. An open image viewer is popped first. Without a holder, or
     * after the user confirmed the exit, false is returned. While a submission is in flight the
     * press is swallowed. Otherwise progress is saved and the exit dialog is shown.
     */
    @Override
    public boolean handleBackPressed() {

        if(getParentFragmentManager().findFragmentByTag("image_view_in_test") != null) {
            getParentFragmentManager().popBackStack();
            return true;
        }

        if (testAnswerHolder == null) {
            return false;
        }

        if(canExit) {
            return false;
        }

        if(callresultTest  != null) {
            return true;
        }

        saveTest();
        dialogExit();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cancelAsync();
        FirebaseCrashlytics.getInstance().log("Loading test " + taskId);
        // Relies on type and taskId being set already by unpackArguments. The result arrives in
        // onDataLoaded.
        loadWorker = MaterialLocalRepository.getInstance().getMaterialObject(type, taskId, this);
    }

    /**
     * @param parent - root view of fragment
     * @return new instance of ViewHolder
     */
    @Override
    protected MaterialsTestFragment.ViewHolder onCreateViewHolder(View parent) {
        return new MaterialsTestFragment.ViewHolder(parent);
    }

    /**
     * Cancels both the load worker and the save worker; either one may be null.
     */
    private void cancelAsync() {
        if (loadWorker != null)
            loadWorker.cancel();

        if (saveTest != null)
            saveTest.cancel();
    }


    /**
     * Stops the async work, both network calls and the timer once the views are gone. Pending
     * handler messages are removed later, in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelAsync();
        ApiUtils.cancelCall(callInfo);
        ApiUtils.cancelCall(callresultTest);

        if (myTimer != null) {
            myTimer.cancel();
            myTimer = null;
        }
    }

    @Override
    public void onPause() {
        // Saves answers each time the fragment leaves the foreground.
        saveTest();
        super.onPause();
    }

    private void dialogExit() {

        // Prevents a second dialog from opening while one is already on screen.
        if (dialog != null && dialog.isShowing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.test_exit_question);
        View view = getLayoutInflater().inflate(R.layout.exit_test_alert, null);

        view.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());

        // Sets canExit before calling backPressed, so the re-entered handleBackPressed returns
        // false.
        view.findViewById(R.id.btnYes).setOnClickListener(v -> {
            dialog.dismiss();
            canExit = true;
            backPressed();
        });

        builder.setView(view);
        dialog = builder.create();
        dialog.show();

    }

    /**
     * An inner class, so its click handlers can reach the fragment's material, answer holder and
     * pager.
     */
    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.root)
        ViewGroup root;
        @BindView(R.id.progress)
        View progress;
        @BindView(R.id.activity_tests_next)
        ViewGroup btnNext;
        @BindView(R.id.activity_tests_prev)
        ViewGroup btnPrev;
        @BindView(R.id.activity_tests_next_text)
        TextView btnNextText;
        @BindView(R.id.activity_tests_prev_text)
        TextView btnPrevText;
        @BindView(R.id.activity_tests_next_arr)
        View btnNextAr;
        @BindView(R.id.activity_tests_prev_arr)
        View btnPrevAr;
        @BindView(R.id.arrowHelp)
        View arrowHelp;
        @BindView(R.id.hintBody)
        ViewGroup hintBody;
        @BindView(R.id.infoWrap)
        ViewGroup infoWrap;

        @BindView(R.id.tv_title)
        TextView subTitle;

        @BindView(R.id.timerCircle)
        TimerCircle timerCircle;
        @BindView(R.id.timerValue)
        TextView timerValue;
        @BindView(R.id.timerWrap)
        ViewGroup timerWrap;

        @BindView(R.id.activity_tests_progressbar)
        ProgressBar progressBar;
        @BindView(R.id.activity_tests_progress_title)
        TextView progressLabel;
        @BindView(R.id.activity_tests_pager)
        ViewPager pager;

        public ViewHolder(View parent) {
            super(parent);
        }


        @OnClick(R.id.activity_tests_next)
        void onNextEvent() {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
            // Without a holder the screen is browse-only: Next moves forward, and on the last page
            // it leaves the screen.
            if (testAnswerHolder == null) {
                if (bholder.pager.getCurrentItem() == material.getTestQsize() - 1) {
                    backPressed();
                    return;
                }
                bholder.pager.setCurrentItem(bholder.pager.getCurrentItem() + 1);
                return;
            }
            int currentPage = bholder.pager.getCurrentItem();

            String additionalInfo = material.getAdditionalInfo(currentPage);

            int currentId = material.getIdQuestionsFromPosition(currentPage);
            // When isContainsAnswer returns true for this question, the toast is shown and the
            // page does not advance.
            if (testAnswerHolder.isContainsAnswer(currentId)) {
                FirebaseCrashlytics.getInstance().log("Test: not all answers, id=" + currentId);
                GeneralUtils.showToast(getString(R.string.unfilled_test));
                return;
            }
            if (bholder.pager.getCurrentItem() == material.getTest().getQuestions().size() - 1) {

                if(testAnswerHolder == null) {
                    backPressed();
                }

                if(callresultTest == null) {
                    // The callresultTest check keeps a second tap from sending the result again
                    // while a submission is running.
                    testFinal();
                }
            }

            if (additionalInfo == null || additionalInfo.isEmpty()) {
                saveTest();
                bholder.pager.setCurrentItem(bholder.pager.getCurrentItem() + 1);
            } else {
                // Extra info for this question is shown in a dialog that cannot be cancelled, so
                // the save and the page change happen only after OK.
                new android.app.AlertDialog.Builder(getContext())
                        .setMessage(additionalInfo)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, (d, which) -> {
                            saveTest();
                            bholder.pager.setCurrentItem(bholder.pager.getCurrentItem() + 1);
                        })
                        .create()
                        .show();
            }
        }

        @OnClick(R.id.activity_tests_prev)
        void onPrevEvent() {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
            // On page 0 the Prev button is hidden by updateButtonState.
            bholder.pager.setCurrentItem(bholder.pager.getCurrentItem() - 1);
        }

        @OnClick(R.id.hintWrapClickEvent)
        void onHintToggle() {
            // When expanded, the arrow turns to 60 degrees and the body collapses; otherwise the
            // arrow turns back and the body grows to hintHeight.
            if (isUp) {
                rorateOpen(arrowHelp);
                collapseView(hintBody);
                isUp = !isUp;
            } else {
                rorateClose(arrowHelp);
                expand(hintBody);
                isUp = !isUp;
            }
        }
    }

    /**
     * For example, (2, 5) gives "3 / 5". Both spans end at the first space, so only the "3" is
     * colored and made 1.5 times larger.
     */
    private Spannable createSpannableStyle(int line1, int line2, int color) {
        String text = (line1 + 1) + " / " + line2;
        Spannable span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0, text.indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.5f), 0, text.indexOf(" "),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    protected void unpackArguments(@NonNull Bundle bundle) {
        productId = bundle.getInt("args_product_id");
        materialId = bundle.getInt("args_material_id");
        type = (MaterialType) bundle.getSerializable("args_material_type");
        taskId = bundle.getInt("arg_ctask_id");
        startTemerValue[0] = bundle.getInt("arg_test_timer");
        // A holder passed in the arguments brings back earlier answers; if there is none,
        // initComponent creates one.
        testAnswerHolder = bundle.getParcelable("arg_test_ansver_holder");
    }

    /**
     * Shrinks the height linearly from the measured height to 0 over 300 ms. At the last frame the
     * view becomes GONE instead of getting a new height.
     */
    private void collapseView(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(300);
        v.startAnimation(animation);
    }

    private void expand(final View v) {
        // The height is reset to 0 before the view is made visible, so the animation starts from a
        // closed state.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);

        final int initialHeight = hintHeight;

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = (int) (initialHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(300);
        v.startAnimation(animation);
    }

    public void rorateClose(View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "rotation", 60f, 0f);
        anim.setDuration(300);
        anim.start();
    }

    public void rorateOpen(View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "rotation", 0f, 60f);
        anim.setDuration(300);
        anim.start();
    }

    @Override
    public void onDestroy() {
        // Removes pending tick messages and any posted timeOut, so nothing runs after the fragment
        // is destroyed.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }

        if (myTimer != null) {
            myTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * true shows the spinner and hides the next arrow, the next text and Prev; false brings them
     * back.
     */
    private void updateUiToEnadTest(boolean isBrogress){
        bholder.progress.setVisibility(isBrogress ? View.VISIBLE : View.GONE);
        bholder.btnNextAr.setVisibility(isBrogress ? View.GONE : View.VISIBLE);
        bholder.btnNextText.setVisibility(isBrogress ? View.GONE : View.VISIBLE);
        bholder.btnPrev.setVisibility(isBrogress ? View.GONE : View.VISIBLE);
    }

    private void testFinal() {

        if(callresultTest != null) {
            return;
        }
        updateUiToEnadTest(true);
        // The answers go as a query built by the holder. onFinal clears callresultTest through
        // onFinalyTest.
        callresultTest = MaterialRepository.getInstance().sendTestResult(getContext(), new MaterialDataSource.OnTestResultCallback() {
            @Override
            public void onSuccess(TestResultResponse item) {
                onLoadTestResult(item);
            }
            @Override
            public void onFinal() {
                onFinalyTest();
            }
        }, testAnswerHolder.convertToQuery());
    }



    private ResultsCheck result;

    private TestPagerAdapter pagerAdapter;


    private void onLoadTestResult(TestResultResponse item) {

        // Stored so that toResultScreen can pass it to the result screen.
        result = item.getResultsCheck();

        try {
            long id = testAnswerHolder.getId();
            // The result screen opens only after the local test record for this holder's id has
            // been updated.
            MaterialRepository.getInstance().updateOneTest(id,this::toResultScreen);

        } catch (Exception e) {
            // On failure the in-flight marker is cleared and the buttons come back, so the user
            // can send again.
            onFinalyTest();
            updateUiToEnadTest(false);
        }
    }

    public void onFinalyTest() {
        callresultTest = null;
    }

    private void toResultScreen(){
        int testId = material.getTestId();
        int productId = material.getProductId();
        int taskId = material.getId();
        // Time used equals duration times 1000 minus the remaining milliseconds; for example, 600
        // s with 450000 left gives 150000, shown as "02:30". It is empty when the countdown
        // reached 0.
        String time = startTemerValue[0] == 0 ? "" : getDataUpdationg(material.getTest().getDuration() * 1000 - startTemerValue[0]);
        loadScreen(Screen.FRAGMENT_TEST_RESULT, Screen.FRAGMENT_TEST_RESULT.createBundleArgs(result, testTitle, productId, testId, MaterialType.TEST, taskId, time));
    }

    private void onTestImageClick(int position) {
        String url = material.getTest().getQuestions().get(position).getLogo();
        // A question without a logo opens nothing.
        if(url == null || "".equals(url)) {
            return;
        }
        ImageViewFragment fragment = new ImageViewFragment();
        fragment.setArguments(ImageViewFragment.createArgs(Arrays.asList(url), 0));
        // The tag lets handleBackPressed find this viewer and pop it before any exit logic runs.
        getParentFragmentManager().beginTransaction()
                .add(R.id.root, fragment,"image_view_in_test")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Only page selection is used; it refreshes the progress and the buttons.
     */
    private final ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            viewPagerPositionLister(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
