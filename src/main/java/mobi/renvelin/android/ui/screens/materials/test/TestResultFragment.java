/*
 * Shows a finished test's result screen. unpackArguments reads the result and display values from
 * the fragment arguments. onViewCreated then asks MaterialRepository to update the materials
 * database and fills the holder's text views through updateUi, which reads the fields
 * unpackArguments set. Back navigation pops to the first of the tasks, calendar or today screens
 * that popToScreen accepts, while both on-screen buttons pop to material details.
 */
package mobi.renvelin.android.ui.screens.materials.test;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import beta.framework.android.annotations.Container;
import beta.framework.android.util.GeneralUtils;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.annotations.BottomNav;
import mobi.renvelin.android.constants.material.MaterialType;
import mobi.renvelin.android.controls.screencontrols.Screen;
import mobi.renvelin.android.model.response.ResultsCheck;
import mobi.renvelin.android.repository.MaterialRepository;
import mobi.renvelin.android.ui.base.MainBaseFragment;

@Container(layout = R.layout.fragment_test_result)
@BottomNav(selectedScreen = Screen.FRAGMENT_TEST_RESULT)
public class TestResultFragment extends MainBaseFragment<TestResultFragment.ViewHolder> {


    /**
     * Resolved from the application context when the fragment is constructed, so it does not need
     * an attached activity.
     */
    private String testTitle = AppLoader.applicationContext.getString(R.string.testResultTitle);
    private int productId;
    private int materialId;
    private String title;
    private MaterialType type;
    private int taskId;
    private String timeResult;
    private ResultsCheck testResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void unpackArguments(Bundle args) {
        testResult = args.getParcelable("args_test_result");
        // The current value is passed as the default, so the resource title survives a missing
        // args_test_result_titile key.
        testTitle = args.getString("args_test_result_titile", testTitle);
        productId = args.getInt("args_product_id");
        materialId = args.getInt("args_material_id");
        title = args.getString("args_calendar_title");
        type = (MaterialType) args.getSerializable("args_material_type");
        taskId = args.getInt("arg_ctask_id");

        // The value 00:00 hides the time view in updateUi.
        timeResult = args.getString("arg_test_time_result");

    }

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Asks the repository to update the materials database each time the view is created,
        // before the result is shown.
        MaterialRepository.getInstance().updateMaterialsDb();
        updateUi();
    }


    private void updateUi() {
        // Without a result, the views keep whatever text the layout defines.
        if (testResult == null) return;
        bholder.questions_count.setText(String.valueOf(testResult.getQuestions()));
        bholder.answers_true.setText(String.valueOf(testResult.getCorrectAnswers()));
        bholder.result_title.setText(testTitle);
        // A time of 00:00 hides the line. A time such as 02:15 is shown as the testTimeResult
        // string, a space, and then 02:15.
        if (GeneralUtils.compareStrings(timeResult, "00:00")) {
            bholder.result_time.setVisibility(View.GONE);
        } else {
            bholder.result_time.setText(getString(R.string.testTimeResult) + " " + timeResult);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // The screens are tried in order, and the first one that popToScreen reports true for ends
        // the search. Returning false leaves the back press to the caller.
        if (popToScreen(Screen.TASKS)) {
            return true;
        }
        if (popToScreen(Screen.CALENDAR)) {
            return true;
        }
        if (popToScreen(Screen.TODAY)) {
            return true;
        }
        return false;
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.questions_count)
        TextView questions_count;
        @BindView(R.id.answers_true)
        TextView answers_true;
        @BindView(R.id.result_time)
        TextView result_time;
        @BindView(R.id.points_received)
        TextView points_received;
        @BindView(R.id.points_general)
        TextView points_general;
        @BindView(R.id.result_title)
        TextView result_title;

        public ViewHolder(View root) {
            super(root);
        }

        /**
         * The test_result and backBtn buttons do the same thing: both pop back to material
         * details.
         */
        @OnClick(R.id.test_result)
        void ontestResult() {
            TestResultFragment.this.popToScreen(Screen.MATERIAL_DETAILS);
        }

        @OnClick(R.id.backBtn)
        void onBackViewClick() {
            TestResultFragment.this.popToScreen(Screen.MATERIAL_DETAILS);
        }
    }
}
