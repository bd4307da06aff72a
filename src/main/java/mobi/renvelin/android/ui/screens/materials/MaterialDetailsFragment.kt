/*
 * Shows the details of one learning material (video, presentation or test) in a Compose screen and
 * routes the user to the video, presentation, gallery or test screens. The fragment reads the
 * material type, task id and display arguments from its bundle, asks MaterialDetailsViewModel to
 * load the material, and renders whatever the view model's material, points and loadProgress
 * LiveData hold. Starting a test goes through a chain of checks in onTestClick, and for the
 * points-gated path ends in vm.startTest. The test screen itself is opened either directly or from
 * the startTestEvent observer. The companion helpers turn epoch seconds and test durations into
 * display strings and remaining-time values.
 */
package mobi.renvelin.android.ui.screens.materials

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import mobi.renvelin.android.R
import mobi.renvelin.android.constants.material.MaterialType
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.db.mappers.MaterialMapper
import mobi.renvelin.android.model.entities.materials.Presentation
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.model.entities.materials.Video
import mobi.renvelin.android.ui.nuevo.materials.MaterialDetailsScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper

/**
 * Hosts the material details screen; every navigation goes through loadScreen, and back navigation
 * goes through popScreens from the base fragment.
 */
class MaterialDetailsFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment, so the loaded material and events survive view recreation but not
     * removal of the fragment.
     */
    private val vm: MaterialDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getInt returns 0 for a missing key, so productId and materialId are null only when the
        // fragment has no arguments bundle at all.
        val productId = arguments?.getInt("args_product_id")
        val materialId = arguments?.getInt("args_material_id")
        val titleNew = arguments?.getString("args_calendar_title") ?: ""
        val type = arguments?.getSerializable("args_material_type") as MaterialType?
        val taskId = arguments?.getInt("arg_ctask_id") ?: 0


        Log.e("INFO", "product id $productId")
        Log.e("INFO", "materialId id $materialId")
        Log.e("INFO", "title id $titleNew")
        Log.e("INFO", "type id $type")
        Log.e("INFO", "taskId id $taskId")

        // The first load happens here; onResume calls load again with the same arguments, so on
        // first display it runs twice.
        vm.load(type, taskId)
        // The event is a triple: first selects a timed or untimed test, second is the raw material
        // used for the answer holder, and third is the test whose duration and start time drive
        // the timer.
        vm.startTestEvent.observe(viewLifecycleOwner) { d ->
            if (d == null) return@observe
            val rawMaterial = d.second
            val testMaterial = d.third
            val tmpDuration = testMaterial.test.duration
            val testStartedAt = testMaterial.started_at

            if (d.first) {
                // The timer argument is the remaining time in milliseconds: getTimerValue gives
                // seconds, and 10 * 100 scales it, e.g. 45 remaining seconds become 45000.
                loadScreen(
                    Screen.MATERIAL_TEST,
                    Screen.MATERIAL_TEST.createBundleArgs(
                        productId,
                        materialId,
                        MaterialType.TEST,
                        titleNew,
                        testMaterial.id,
                        getTimerValue(testStartedAt, tmpDuration).toInt() * 10 * 100,
                        rawMaterial?.getTestAnswerHolder()
                    )
                )
            } else {
                // NO_TIMER_TEST tells the test screen to run without a countdown.
                loadScreen(
                    Screen.MATERIAL_TEST,
                    Screen.MATERIAL_TEST.createBundleArgs(
                        productId,
                        materialId,
                        MaterialType.TEST,
                        titleNew,
                        testMaterial.id,
                        NO_TIMER_TEST, //test without timer
                        rawMaterial?.getTestAnswerHolder()
                    )
                )
            }
        }

        // The composition is tied to the view lifecycle rather than the fragment, so it is
        // disposed whenever the fragment's view is destroyed.
        return ComposeView(requireContext()).apply {

            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                // Starts as null until the view model posts a material, and every later post
                // recomposes the whole screen content.
                val materialRaw = vm.material.observeAsState(null)
                val materialTemp = materialRaw.value
                val materialTmp = materialTemp

                // The mapped item is used only for its preformatted date and time strings; the
                // other fields come straight from the raw material.
                val material = MaterialMapper.convertToMaterialItem(materialTmp)
                val loadProgress = vm.loadProgress.observeAsState(initial = true)
                // -1 means points have not arrived yet; while it stays -1 the points gate in
                // onTestClick does nothing.
                val points = vm.points.observeAsState(-1).value

                //вытаскиваем тест
                val raw = materialTmp
                // A video yields its test only when hasTests() is true, a test-type material is
                // itself the test, a presentation yields its test only when its tests list is
                // non-empty, and every other type yields null.
                val test: Test? = if (type == MaterialType.VIDEO) {
                    val vid = raw as Video?
                    if (vid != null && vid.hasTests()) vid.test
                    else null
                } else if (type == MaterialType.TEST) {
                    val test = raw as Test?
                    test
                } else if (type == MaterialType.PRESENTATION) {
                    val pres = raw as Presentation?
                    if (pres != null && pres.tests.isNullOrEmpty().not()) {
                        pres.test
                    } else null
                } else null

                val imgUrl = materialTmp?.itemLogo
                val fullDescription = materialTmp?.itemDescription ?: ""
                val title = materialTmp?.itemTitle ?: ""
                val date = material?.dateFormatted ?: ""
                val time = material?.timeFormatted ?: ""
                val taskIdStr = taskId.toString()
                // The expiry text is built only for videos with hasTests equal to 1 and at least
                // one test, from the first test's timeTo in epoch seconds; presentations and tests
                // get null.
                val tests = (raw as? Video)?.let {
                    if (it.hasTests == 1 && it.tests.size > 0) {
                        val timeToFinish = it.tests.firstOrNull()
                        val dateAfterTest = getDateToFormatted(timeToFinish?.timeTo)
                        dateAfterTest
                    } else null
                }
                // True for a video whose hasTests() is true or a presentation with a non-empty
                // tests list, so a test-type material always reports false here.
                val hasTests = ((raw as? Video)?.hasTests() ?: false)
                        || ((raw as? Presentation)?.tests.isNullOrEmpty()?.not() ?: false)
                // The test's points are shown only while it has no results yet; once results
                // exist, or when there is no test, 0 is shown.
                val pointsToShow = if (test?.test?.results.isNullOrEmpty() && test != null)
                    test.points
                else 0

                // onBackClick pops exactly one screen off the navigation stack.
                MaterialDetailsScreen(
                    title = titleNew,
                    onBackClick = { popScreens(1) },
                    url = imgUrl,
                    materialTitle = title,
                    date = date,
                    time = time,
                    id = taskIdStr,
                    description = fullDescription,
                    expiresAt = tests,
                    type = type!!,
                    videoHasTests = hasTests,
                    points = pointsToShow,
                    onPresentationClick = {
                        (raw as Presentation).let { item ->
                            if (item.imagesList.isNullOrEmpty()) {
                                // With no slides there is nothing to open, so the user only gets
                                // an info dialog.
                                DialogHelper.createInfoDialog(
                                    requireContext(),
                                    getString(R.string.no_slides_in_presentation)
                                ) {}
                                // The presentation is still marked viewed right after the dialog,
                                // using the same batch that the slide viewer would receive.
                                vm.markPresentationViewed(
                                    item.id,
                                    item.generateBatch()
                                )
                            } else
                                loadScreen(
                                    Screen.MATERIAL_PRESENTATION,
                                    Screen.MATERIAL_PRESENTATION.createBundleArgs(
                                        raw.imagesList,
                                        raw.itemTitle,
                                        raw.id,
                                        item.generateBatch(),
                                        0
                                    )
                                )
                        }
                    },
                    onVideoClick = {
                        (raw as Video).let { item ->

                            loadScreen(
                                Screen.MATERIAL_VIDEO,
                                Screen.MATERIAL_VIDEO.createBundleArgs(
                                    productId,
                                    materialId,
                                    type,
                                    taskId,
                                    item.requiredViewingDuration,
                                    item.viewingDuration,
                                    item.resultTime
                                )
                            )
                        }
                    },
                    onTestClick = {

                        if (type == MaterialType.VIDEO) {
                            // A video with a non-zero requiredViewingDuration blocks the test
                            // until it has a resultTime, i.e. until the viewing has been recorded.
                            val video = raw as Video
                            if (
                                video.requiredViewingDuration != 0
                                && video.resultTime == null
                            ) {
                                DialogHelper.createInfoDialog(
                                    requireContext(),
                                    getString(R.string.watch_video_to_pass_test)
                                )
                                // The labeled return leaves only the onTestClick lambda, so none
                                // of the later test-start checks run.
                                return@MaterialDetailsScreen
                            } else Unit
                        } else if (type == MaterialType.PRESENTATION) {
                            val presentat = raw as Presentation
                            // A presentation blocks its test until result_time is set; unlike
                            // videos there is no required-duration condition.
                            if (presentat.result_time == null) {
                                DialogHelper.createInfoDialog(
                                    requireContext(),
                                    getString(R.string.watch_presentation_to_pass_test)
                                )
                                return@MaterialDetailsScreen
                            } else Unit
                        }

                        //Логика старта теста с пов. таймером свозающим
                        val materialIdTest = test?.id ?: -1
                        val isEmpty = test!!.testRsize == 0
                        val bounder = test.minReactions
                        val tmpDuration = test.test.duration
                        val materialTestStartedAt = test.started_at
                        if ((materialIdTest > 0).not()) {
                            // A missing test maps to id -1, so any id of zero or below ends here
                            // with an error dialog.
                            DialogHelper.createInfoDialog(
                                requireContext(), getString(R.string.pass_test_error)
                            )
                            return@MaterialDetailsScreen
                        }
                        if (isEmpty.not()) {
                            // When testRsize is non-zero, the test screen opens directly without a
                            // timer and the points threshold is not checked.
                            loadScreen(
                                Screen.MATERIAL_TEST,
                                Screen.MATERIAL_TEST.createBundleArgs(
                                    productId,
                                    materialId,
                                    MaterialType.TEST,
                                    titleNew,
                                    materialIdTest,
                                    NO_TIMER_TEST
                                )
                            )
                            // Leaves the handler so the points and timer logic below applies only
                            // when testRsize is zero.
                            return@MaterialDetailsScreen
                        }

                        //проверка на количество набранных баллов
                        if (points != -1 && bounder != -1) {
                            // If either points or minReactions is -1, the click does nothing at
                            // all. Otherwise the user needs at least minReactions points, e.g.
                            // points 8 and minReactions 8 pass.
                            if (points >= bounder) {

                                //запуск теста
                                //проверка что тест с повторным таймером
                                if (tmpDuration != 0) {
                                    // For a test with a duration, the user confirms first; the
                                    // message shows the remaining time, e.g. not started with
                                    // duration 300 gives 300 seconds, 300000 ms and "05:00".
                                    val builder = AlertDialog.Builder(this@apply.context)
                                    // Only the positive button starts the test, with withTime =
                                    // true; the negative button just closes the dialog.
                                    builder.setTitle(getString(R.string.title_to_dialot_test_timer))
                                        .setMessage(
                                            getString(
                                                R.string.body_to_dialot_test_timer,
                                                getDataUpdationg(getTimerValue(materialTestStartedAt, tmpDuration).times(10 * 100))
                                            )
                                        )
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.material_timer_test_positiv) { dialog, _ ->
                                            dialog?.dismiss()
                                            // Запуск теста
                                            vm.startTest(withTime = true, test = test)
                                        }
                                        .setNegativeButton(R.string.toComment) { dialog, _ ->
                                            dialog?.dismiss()
                                        }
                                    // A test with duration 0 skips the dialog and starts untimed.
                                    builder.create().show()
                                } else vm.startTest(withTime = false,test)
                            } else {
                                // Too few points: the dialog shows how many are missing, e.g.
                                // minReactions 8 and points 5 give "3".
                                val builder = AlertDialog.Builder(this@apply.context)
                                builder.setTitle(getString(R.string.title_to_dialot_few_points))
                                    .setMessage(
                                        getString(
                                            R.string.body_to_dialot_few_points, (
                                                    bounder - points).toString()
                                        )
                                    )
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.ok) { dialog, _ ->

                                        dialog?.dismiss()
                                    }
                                builder.create().show()
                            }

                        }
                    }, onImageClick = {
                        if (
                            imgUrl != null
                        )
                            loadScreen(
                                Screen.MATERIAL_GALLERY,
                                Screen.MATERIAL_GALLERY.createBundleArgs(
                                    arrayListOf(imgUrl),
                                    arrayListOf(titleNew),
                                    "",
                                    1
                                )
                            )
                    }, test = test
                )
            }
        }
    }

    /**
     * Errors posted by the view model are handed to the base fragment's handleException for as
     * long as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.error.observe(
            viewLifecycleOwner
        ) { handleException(it) }

    }

    /**
     * Reloads the material each time the fragment resumes, including on return from the video,
     * presentation or test screens opened above.
     */
    override fun onResume() {
        super.onResume()

        // The same argument keys and defaults are used as in onCreateView, so both loads ask for
        // the same material.
        val type = arguments?.getSerializable("args_material_type") as MaterialType?
        val taskId = arguments?.getInt("arg_ctask_id") ?: 0

        vm.load(type, taskId)
    }

    companion object {
        private const val TIMER_OFF = 1
        private const val TIMER_ON = 2
        private const val TIMER_END = 3
        /**
         * Passed as the timer argument to the test screen to mean that the test has no countdown.
         */
        const val NO_TIMER_TEST = -666

        /**
         * Returns an empty string for null, otherwise formats epoch seconds as day, full month
         * name and year in the default time zone.
         */
        fun getDateToFormatted(timeTo: Long?): String {
            if (timeTo == null) return ""

            // timeTo is in seconds, so it is scaled to milliseconds for Date, e.g. 86400 becomes
            // 86400000, which is 2 January 1970 in UTC.
            val nowDate = Date(timeTo * 1000)
            val simpleDateFormatTic = SimpleDateFormat(
                "d MMMM yyyy",
                Locale("Uk")
            )
            return simpleDateFormatTic.format(nowDate)
        }

        /**
         * Formats a duration in milliseconds as minutes and seconds, e.g. 95000 gives "01:35"; 0
         * returns "00:00" straight away.
         */
        fun getDataUpdationg(ticks: Long): String {
            if (ticks == 0L) return "00:00"
            val nowDate = Date(ticks)
            val simpleDateFormatTic = SimpleDateFormat(
                "mm:ss"
            )
            // UTC keeps the duration from being shifted by the device's time-zone offset, since
            // the Date is built from a duration rather than a real point in time.
            simpleDateFormatTic.timeZone = TimeZone.getTimeZone("UTC")
            return simpleDateFormatTic.format(nowDate)
        }

        /**
         * Returns remaining seconds for a test: the full duration if it has not been started
         * (testStarted 0), otherwise the time left from the epoch-second start time.
         */
        fun getTimerValue(testStarted: Long, testDuration: Int): Long {
            var timer = 0L
            if (testStarted != 0L) {
                //таймер повторящийся
                val now = Calendar.getInstance().timeInMillis / 1000
                // Example: started at 1000, duration 600 and now 1300 leave 300 seconds.
                timer = testStarted + testDuration - now

                // An expired test yields 0 rather than a negative remaining time.
                if (timer < 0) timer = 0
            } else timer = testDuration.toLong()

            return timer
        }
    }
}
