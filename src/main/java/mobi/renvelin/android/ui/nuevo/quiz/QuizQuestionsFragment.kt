/*
 * Shows one question of the quiz held in QuizManager.selectedQuiz and submits the user's answer.
 * The question is found by indexing the reversed testQuestions list with the INDEX_KEY argument.
 * Its questionTypeID and media choose the input: an answer list through AnswersAdapter, a
 * free-text field, a photo upload, or a video/image step that submits the first answer. Answers go
 * through ApiV1; on success the fragment marks itself done and reloads the quiz into QuizManager.
 * When CAN_ANSWER is false or the question is already done, it shows the stored result from
 * quizResults instead. The video player is configured through QuizVideoDialog's shared fields, and
 * onStart reads its needCall flag when the fragment comes back.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import beta.framework.android.annotations.Container
import beta.framework.android.util.KeyboardUtils

import butterknife.BindView

import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickExtension
import com.app.imagepickerlibrary.model.PickerType
import com.bumptech.glide.Glide
import com.kaopiz.kprogresshud.KProgressHUD
import com.stfalcon.imageviewer.StfalconImageViewer

import java.io.File
import java.util.Locale

import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.quiz.QuizAnswerPhotoRequest
import mobi.renvelin.android.model.entities.quiz.QuizAnswerRequest
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.model.entities.quiz.QuizResponse
import mobi.renvelin.android.model.response.EmptyResponse
import mobi.renvelin.android.model.response.PhotosResponse
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.utils.getFileFromUri
import mobi.renvelin.android.utils.getFilePathFromUri
import mobi.renvelin.android.utils.htmlToStringFilter
import mobi.renvelin.android.utils.isAtLeast11

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Response

/**
 * The layout comes from the Container annotation, and the nested ViewHolder binds its views; all
 * view access goes through bholder with safe calls.
 */
@Container(layout = R.layout.fragment_quiz_questions)
class QuizQuestionsFragment : MainBaseFragment<QuizQuestionsFragment.ViewHolder?>(),
    ImagePickerResultListener {

    /**
     * Each field is filled by BindView and stays null until binding has run, which is why every
     * use goes through a safe call.
     */
    inner class ViewHolder(view: View?) : MainBaseFragment<ViewHolder?>.ViewHolder(view) {
        @kotlin.jvm.JvmField
        @BindView(R.id.nextButton)
        var nextButton: AppCompatButton? = null

        @JvmField
        @BindView(R.id.sendPhotoButton)
        var sendPhotoButton: AppCompatButton? = null

        @JvmField
        @BindView(R.id.app_bar_title)
        var titleLabel: TextView? = null

        @JvmField
        @BindView(R.id.infoButton)
        var infoButton: ImageView? = null

        @JvmField
        @BindView(R.id.questionLabel)
        var questionLabel: TextView? = null

        @JvmField
        @BindView(R.id.waitingLabel)
        var waitingLabel: TextView? = null

        @JvmField
        @BindView(R.id.recyclerView)
        var recyclerView: RecyclerView? = null

        @JvmField
        @BindView(R.id.progressView)
        var progressLayout: RelativeLayout? = null

        @JvmField
        @BindView(R.id.pointsValueLabel)
        var pointsValueLabel: TextView? = null

        @JvmField
        @BindView(R.id.cardView)
        var cardView: CardView? = null

        @JvmField
        @BindView(R.id.imageView)
        var imageView: ImageView? = null

        @JvmField
        @BindView(R.id.videoView)
        var videoView: CardView? = null

        @JvmField
        @BindView(R.id.videoImage)
        var videoImage: ImageView? = null

        @JvmField
        @BindView(R.id.inputField)
        var inputField: EditText? = null

        @JvmField
        @BindView(R.id.inputTextLayout)
        var inputTextLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.uploadPhotoLayout)
        var uploadPhotoLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.uploadPhotoView)
        var uploadPhotoView: ImageView? = null

        @JvmField
        @BindView(R.id.shortDescLabel)
        var shortDescLabel: TextView? = null

        @JvmField
        @BindView(R.id.buttonsLayout)
        var buttonsLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.photoSpaceButton)
        var photoSpaceButton: View? = null
    }

    /**
     * The base fragment calls this to build the holder that bholder then returns.
     */
    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    /**
     * Holds the photo picked locally; only saveImage sets it. onSendPhotoToServer does nothing
     * while it is null, and showPhotoView shows it in preference to the stored answer URL.
     */
    private var imageFile: File? = null
    /**
     * This fragment is the result listener, so picks arrive in onImagePick and onMultiImagePick.
     * Registration runs in onCreate.
     */
    private val imagePicker: ImagePicker by lazy {
        ImagePicker.registerImagePicker(this, this)
            .allowCropping(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property is what runs registerImagePicker; without this line
        // registration would wait until the first pick.
        imagePicker
    }

    /**
     * Assigned in setAnswers. onViewCreated's read-only branch and callAnswer both use it, so
     * setAnswers must run first.
     */
    lateinit var adapter: AnswersAdapter

    /**
     * False puts the screen in read-only mode, which shows the stored result.
     */
    var canAnswer = true
    /**
     * Index into the current question's answers. -1 means nothing is chosen and disables the next
     * button. Video, photo and text questions force 0 so the button is enabled and callAnswer
     * sends the first answer.
     */
    var selected = 0
    /**
     * Set after a successful submission or in read-only mode; while true, taps on the answer list
     * no longer change the selection.
     */
    var isDone = false
    var quizItem: QuizItem? = null
    /**
     * Position in the reversed list, so index 0 is the last element of testQuestions.
     */
    var index = 0
    /**
     * In wheel mode the header shows progress instead of the info button, and back navigation
     * returns to the wheel or today screen.
     */
    var wheel = false
    /**
     * File of the question's own video translation. When it is non-empty the answer list is hidden
     * and the next button plays it, or submits directly when it is an image.
     */
    var videoFile: String? = null
    var isImage = false
    /**
     * Set only when the question logo is treated as an image; showPhotoQuizView opens it full
     * screen.
     */
    var quizLogo: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        quizItem = QuizManager.selectedQuiz
        index = requireArguments().getInt(INDEX_KEY)
        canAnswer = requireArguments().getBoolean(CAN_ANSWER)
        wheel = requireArguments().getBoolean(WHEEL)

        bholder?.titleLabel?.text = quizItem?.test?.translations?.firstOrNull()?.description?.htmlToStringFilter()

        bholder?.nextButton?.setOnClickListener {
            onAnswer()
        }

        bholder?.sendPhotoButton?.setOnClickListener {
            onSendPhotoToServer()
        }

        // Must come before the read-only branch below, which calls the adapter created here.
        this.setAnswers()

        // Wheel mode replaces the header. Otherwise gift quizzes get a fixed waiting text and an
        // info icon, and jar quizzes get their own icon plus an optional intro video.
        if (wheel) {
            this.setWheelProgressView()
        } else {
            if (quizItem?.isGiftQuiz == true) {
                bholder?.waitingLabel?.text = "Термін виконання завдання минув. Чекайте наступне завдання."
                bholder?.infoButton?.setImageResource(R.drawable.ic_info)
            } else if (quizItem?.isJar == true) {
                bholder?.infoButton?.setImageResource(quizItem?.jarTopIcon ?: 0)

                // No intent extras are passed. The player settings travel through
                // QuizVideoDialog's shared fields, which must be set before startActivity.
                bholder?.videoView?.setOnClickListener {
                    QuizVideoDialog.videoFile = quizItem?.test?.video?.translations?.firstOrNull()?.file ?: ""
                    QuizVideoDialog.title =
                        quizItem?.test?.video?.translations?.firstOrNull()?.title ?: ""
                    QuizVideoDialog.displayControls = true
                    QuizVideoDialog.needCall = false
                    QuizVideoDialog.shouldCall = true
                    QuizVideoDialog.onDone = {}
                    requireActivity().startActivity(Intent(requireActivity(), QuizVideoDialog::class.java))
                }

                if (quizItem?.test?.video != null) {
                    bholder?.videoView?.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(quizItem?.test?.video?.translations?.firstOrNull()?.logo)
                        .centerCrop()
                        .into(bholder!!.videoImage!!)
                }
            }
        }

        // isDone can already be true when the view is rebuilt after a submission on this same
        // instance, so the stored result is shown again.
        if (!canAnswer || isDone) {
            isDone = true
            bholder?.nextButton?.visibility = View.GONE
            bholder?.waitingLabel?.visibility = View.VISIBLE
            bholder?.buttonsLayout?.visibility = View.GONE
            // Finds the stored result by question id, then the chosen answer by answerId. A match
            // means a choice question, so the adapter marks that answer correct when isTrue is 1,
            // otherwise wrong.
            val quizQuestion = quizItem?.testQuestions?.reversed()?.get(index)
            val quizAnswer = quizItem?.quizResults?.firstOrNull { it.questionId == quizQuestion?.id }
            val answer = quizQuestion?.testQuestionAnswers?.firstOrNull {
                quizAnswer != null && it.id == quizAnswer.answerId
            }
            if (answer != null && quizQuestion != null) {
                selected = quizQuestion.testQuestionAnswers.indexOfFirst { it.id == answer.id }
                if (answer.isTrue == 1L) {
                    adapter.showCorrect(selected)
                } else {
                    adapter.showWrong(selected)
                }

                bholder?.waitingLabel?.text = getString(R.string.your_answer_send_done)
            } else {
                // With no matched choice the result is an open answer. Empty text hides every
                // input, text starting with "http" is taken as an uploaded photo URL, and anything
                // else is shown in the disabled text field. With no stored result at all, only the
                // list is hidden.
                bholder?.recyclerView?.visibility = View.GONE
                bholder?.inputField?.isEnabled = false

                quizAnswer?.answerText?.let { answerText ->
                    if (answerText.isEmpty()) {
                        bholder?.inputTextLayout?.visibility = View.GONE
                        bholder?.uploadPhotoLayout?.visibility = View.GONE
                        bholder?.buttonsLayout?.visibility = View.GONE
                    } else if (answerText.startsWith("http")) {
                        bholder?.waitingLabel?.text = getString(R.string.photo_send_result)

                        bholder?.uploadPhotoLayout?.visibility = View.VISIBLE
                        bholder?.uploadPhotoView?.let {
                            Glide.with(requireContext())
                                .load(answerText)
                                .centerCrop()
                                .into(it)
                        }
                    } else {
                        bholder?.waitingLabel?.text = getString(R.string.your_answer_send_done)
                        bholder?.inputField?.setText(answerText)
                    }
                }
            }
        }

        // Jar quizzes open the jar info screen; all other quizzes open the quiz info screen.
        bholder?.infoButton?.setOnClickListener {
            if (quizItem?.isJar == true) {
                loadScreen(Screen.JAR_ABOUT, null)
            } else {
                loadScreen(Screen.QUIZ_ABOUT, null)
            }
        }

        bholder?.progressLayout?.setOnClickListener {
            loadScreen(Screen.WHEEL_INFO, null)
        }

        bholder?.uploadPhotoView?.setOnClickListener {
            showPhotoView()
        }

        bholder?.cardView?.setOnClickListener {
            showPhotoQuizView()
        }
    }

    override fun onStart() {
        super.onStart()
        // Every launch from this file clears needCall. If other code has set it by the time the
        // fragment restarts, the first answer is submitted once and the flag is cleared so later
        // restarts do not resend it.
        if (QuizVideoDialog.needCall) {
            selected = 0
            callAnswer()
            QuizVideoDialog.needCall = false
        }
    }

    /**
     * Reads QuizManager.selectedQuiz rather than quizItem, so a call after refreshQuiz picks up
     * the updated counters and points.
     */
    private fun setWheelProgressView() {
        bholder?.infoButton?.visibility = View.GONE
        bholder?.progressLayout?.visibility = View.VISIBLE
        val quiz = QuizManager.selectedQuiz
        val currentQuestion = quiz?.counters?.currentQuestionNumber ?: 0
        val questionsQuantity = quiz?.counters?.totalQuestionsQuantity ?: 0
        // Progress as a percentage: question 3 of 10 gives 0.3 and scores 30. A total of 0 gives 0.
        val value = if (questionsQuantity > 0) currentQuestion.toFloat() / questionsQuantity.toFloat() else 0f
        val scores = value * 100f
        // Draws the background image with the progress composable centred over it, passing it the
        // percentage computed above.
        view?.findViewById<ComposeView>(R.id.my_composable)?.setContent {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.no_wheel_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                QuizQuestionsFragmentSetWheelProgressView1(scores)()
            }
        }
        bholder?.pointsValueLabel?.text = quiz?.getCurrentPoints().toString()
    }

    /**
     * Chooses the submit path. Type 4 opens the photo picker; the actual upload happens later
     * through sendPhotoButton. Type 3 sends the typed text. A question video either submits at
     * once (image) or plays, and everything else submits the selected choice.
     */
    private fun onAnswer() {
        val question = quizItem?.testQuestions?.reversed()?.get(index)
        if (question?.questionTypeID == 4L) {
            uploadPhoto()
        } else if (question?.questionTypeID == 3L) {
            val text = bholder?.inputField?.text.toString()
            // An empty text field only shows an info dialog; no request is made.
            if (text.isEmpty()) {
                DialogHelper.createInfoDialogWithoutCallback(
                    requireContext(),
                    getString(R.string.your_answer_empty)
                )
            } else {
                showLoading()
                // Focus is cleared and the keyboard hidden before the request so the field is not
                // edited while the answer is sent.
                bholder?.inputField?.clearFocus()
                KeyboardUtils.hideKeyboard(requireActivity())
                sendTextAnswer(text, getString(R.string.your_answer_send_done))
            }
        } else if (!this.videoFile.isNullOrEmpty()) {
            if (isImage) {
                selected = 0
                callAnswer()
            } else {
                // The video plays without controls and nothing is submitted here. needCall is
                // cleared so that onStart does not submit on return unless the player side sets
                // it.
                QuizVideoDialog.videoFile = this.videoFile ?: ""
                QuizVideoDialog.title = ""
                QuizVideoDialog.displayControls = false
                QuizVideoDialog.needCall = false
                QuizVideoDialog.shouldCall = true
                QuizVideoDialog.onDone = {}
                requireActivity().startActivity(Intent(requireActivity(), QuizVideoDialog::class.java))
            }
        } else {
            callAnswer()
        }
    }

    /**
     * Serves both text answers and uploaded photos; for photos the text is the returned image URL.
     * Fields fall back to 0 when quizItem or the question is missing. On success the input is
     * locked, the buttons are hidden, and successMessage is shown.
     */
    private fun sendTextAnswer(text: String, successMessage: String) {
        val question = quizItem?.testQuestions?.reversed()?.get(index)
        val answer = QuizAnswerPhotoRequest()
        answer.product_id = quizItem?.productID ?: 0L
        answer.user_quiz_content_id = quizItem?.id ?: 0L
        answer.open_answer_text = text
        answer.test_question_id = question?.id ?: 0L
        ApiV1.getAuthInstance()
            .answerQuizPhotoQuestion(answer)
            .enqueue(object : MCallback<EmptyResponse>() {
                override fun onSuccess(response: EmptyResponse) {
                    hideLoading()
                    // Reloads the quiz so QuizManager holds the new result and counters.
                    refreshQuiz()
                    isDone = true
                    bholder?.inputField?.isEnabled = false
                    bholder?.buttonsLayout?.visibility = View.GONE
                    bholder?.waitingLabel?.text = successMessage
                    bholder?.waitingLabel?.visibility = View.VISIBLE
                }

                override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    hideLoading()
                }

                override fun onFinally() {
                    super.onFinally()
                    hideLoading()
                }

                override fun handleError(
                    call: Call<EmptyResponse>,
                    response: Response<EmptyResponse>?,
                    t: Throwable?,
                    errorType: Int,
                    errorMessage: String?
                ) {
                    super.handleError(call, response, t, errorType, errorMessage)
                    hideLoading()
                }
            })
    }

    /**
     * Does nothing, not even show the progress HUD, when the question has no answers. selected
     * must be a valid index here. The button only calls this once checkButton has enabled it
     * (selected not -1), or after selected has been set to 0.
     */
    private fun callAnswer() {
        val question = quizItem?.testQuestions?.reversed()?.get(index)
        val answers = question?.testQuestionAnswers ?: emptyList()
        if (answers.isNotEmpty()) {
            this.showLoading()
            val answer = QuizAnswerRequest()
            answer.product_id = quizItem?.productID ?: 0L
            answer.test_question_answer_id = answers[selected].id
            answer.test_question_id = answers[selected].testQuestionID
            answer.user_quiz_content_id = quizItem?.id ?: 0L

            ApiV1.getAuthInstance()
                .answerQuizQuestion(answer)
                .enqueue(object : MCallback<EmptyResponse>() {
                    override fun onSuccess(response: EmptyResponse) {
                        hideLoading()
                        refreshQuiz()
                        isDone = true
                        // The answers list captured at call time is reused, so the mark matches
                        // what was sent.
                        if (answers[selected].isTrue == 1L) {
                            adapter.showCorrect(selected)
                        } else {
                            adapter.showWrong(selected)
                        }

                        // After a video question the hidden answer list is revealed with its mark,
                        // and the next button stays visible. Otherwise the button is replaced by
                        // the waiting label.
                        val hasVideo = !this@QuizQuestionsFragment.videoFile.isNullOrEmpty()
                        if (hasVideo) {
                            bholder?.recyclerView?.visibility = View.VISIBLE
                        } else {
                            bholder?.nextButton?.visibility = View.GONE
                            bholder?.waitingLabel?.text = requireContext().getString(R.string.your_answer_send_done)
                            bholder?.waitingLabel?.visibility = View.VISIBLE
                        }
                    }

                    override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
                        super.onFailure(call, t)
                        hideLoading()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        hideLoading()
                    }

                    override fun handleError(
                        call: Call<EmptyResponse>,
                        response: Response<EmptyResponse>?,
                        t: Throwable?,
                        errorType: Int,
                        errorMessage: String?
                    ) {
                        super.handleError(call, response, t, errorType, errorMessage)
                        hideLoading()
                    }
                })
        }
    }

    /**
     * Failures are only passed to the base callback. The wheel header is redrawn only while the
     * view still exists, because the response may arrive after the view is destroyed.
     */
    private fun refreshQuiz() {
        ApiV1.getAuthInstance().quiz.enqueue(object : MCallback<QuizResponse>() {
            override fun onSuccess(response: QuizResponse) {
                QuizManager.updateQuiz(response.data)
                if (view != null && wheel && bholder != null) {
                    setWheelProgressView()
                }
            }

            override fun onFailure(call: Call<QuizResponse>, t: Throwable) {
                super.onFailure(call, t)
            }
        })
    }

    /**
     * Resets selected to -1 so a choice question starts with the next button disabled, then
     * applies the media and type overrides below in order.
     */
    private fun setAnswers() {
        this.selected = -1
        val question = quizItem?.testQuestions?.reversed()?.get(index)
        val answers = question?.testQuestionAnswers ?: emptyList()
        val questionTranslation = question?.translations?.firstOrNull()
        val questionLogo = question?.translations?.firstOrNull()?.logo
        val shortDescription = question?.translations?.firstOrNull()?.shortDescription

        videoFile =
            quizItem?.testQuestions?.reversed()?.get(index)?.video?.translations?.firstOrNull()?.file
        adapter = AnswersAdapter(requireContext(), answers)
        adapter.selected = this.selected
        // Taps are ignored once isDone is set. Otherwise the adapter and the fragment share the
        // tapped index and the button state is rechecked.
        adapter.onAnswer = {
            if (!isDone) {
                adapter.selected = it
                selected = it
                adapter.notifyDataSetChanged()
                checkButton()
            }
        }
        bholder?.recyclerView?.layoutManager = (LinearLayoutManager(requireContext()))
        bholder?.recyclerView?.adapter = adapter
        bholder?.questionLabel?.text = questionTranslation?.title
        if (!shortDescription.isNullOrEmpty()) {
            bholder?.shortDescLabel?.visibility = View.VISIBLE
            bholder?.shortDescLabel?.text = shortDescription
        }
        // Any logo without an image extension is treated as video. The test uses contains on the
        // lowercased URL, so "clip.MP4" counts as video, while "photo.JPG?x=1" counts as image.
        if (!questionLogo.isNullOrEmpty()) {
            val isVideo = questionLogo.lowercase(Locale.ROOT).let {
                !it.contains(".jpg") && !it.contains(".png") && !it.contains(".jpeg")
                        && !it.contains(".gif")
            }
            if (isVideo) {
                bholder?.videoView?.visibility = View.VISIBLE
                bholder?.videoView?.setOnClickListener {
                    QuizVideoDialog.videoFile = questionLogo
                    QuizVideoDialog.title = bholder?.questionLabel?.text.toString()
                    QuizVideoDialog.displayControls = true
                    QuizVideoDialog.shouldCall = false
                    QuizVideoDialog.needCall = false
                    QuizVideoDialog.onDone = {}
                    requireActivity().startActivity(Intent(requireActivity(), QuizVideoDialog::class.java))
                }
                Glide.with(requireContext()).load(questionLogo).centerCrop().into(bholder!!.videoImage!!)
            } else {
                quizLogo = questionLogo
                bholder?.cardView?.visibility = View.VISIBLE
                bholder?.imageView?.visibility = View.VISIBLE
                bholder?.imageView?.let {
                    Glide.with(requireContext()).load(questionLogo).into(it)
                }
            }
        }

        // A question video hides the answer list and preselects answer 0. An image extension sets
        // isImage, which later makes onAnswer submit directly instead of playing.
        if (!this.videoFile.isNullOrEmpty()) {
            this.selected = 0
            bholder?.recyclerView?.visibility = View.GONE
            if (this.videoFile!!.lowercase(Locale.ROOT).let {
                    it.contains(".png") || it.contains(".jpg") || it.contains(".jpeg") || it.contains(".gif")
                }
            ) {
                isImage = true
                bholder?.nextButton?.text = getString(R.string.get_answer)
            } else {
                bholder?.nextButton?.text = getString(R.string.see_video)
            }
        }

        // Runs after the video block, so for photo and text questions the button label set here
        // replaces the video label.
        if ((quizItem?.testQuestions?.reversed()?.get(index)?.questionTypeID == 4L)) {
            this.selected = 0
            bholder?.recyclerView?.visibility = View.GONE
            bholder?.nextButton?.text = getString(R.string.upload_photo)
        } else if ((quizItem?.testQuestions?.reversed()?.get(index)?.questionTypeID == 3L)) {
            this.selected = 0
            bholder?.recyclerView?.visibility = View.GONE
            bholder?.inputTextLayout?.visibility = View.VISIBLE
            bholder?.nextButton?.text = getString(R.string.send_quiz)
        }

        // Reflects the final value of selected after all overrides.
        checkButton()
    }

    /**
     * Enabled only when selected is not -1; a disabled button is dimmed to half opacity.
     */
    private fun checkButton() {
        if (selected == -1) {
            bholder?.nextButton?.isEnabled = (false)
            bholder?.nextButton?.alpha = (0.5f)
        } else {
            bholder?.nextButton?.isEnabled = (true)
            bholder?.nextButton?.alpha = (1f)
        }
    }

    /**
     * Created on first showLoading and reused for later requests.
     */
    private var mProgressDialog: KProgressHUD? = null

    private fun showLoading() {
        view?.isEnabled = false
        if (mProgressDialog == null) {
            mProgressDialog = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
        }
        mProgressDialog?.show()
    }

    private fun hideLoading() {
        view?.isEnabled = true
        mProgressDialog?.dismiss()
    }

    /**
     * In wheel mode back goes to the today screen when no wheel quizzes remain, otherwise to the
     * wheel screen. The base handling is used only when that screen is not found in the stack.
     */
    override fun handleBackPressed(): Boolean {
        if (wheel) {
            return if ((QuizManager.wheelAvailableQuizzesList()?.size ?: 0) == 0) {
                if (!popToScreen(Screen.TODAY)) {
                    super.handleBackPressed()
                } else {
                    true
                }
            } else {
                if (!popToScreen(Screen.WHEEL)) {
                    super.handleBackPressed()
                } else {
                    true
                }
            }
        }
        return super.handleBackPressed()
    }

    override fun onStop() {
        // Dismisses the HUD so it does not stay shown while the fragment is stopped.
        hideLoading()
        super.onStop()
    }

    /**
     * When isAtLeast11 holds, a bottom sheet offers camera or gallery through the registered
     * picker, and the result arrives in onImagePick or onMultiImagePick. Otherwise a second picker
     * compresses to 1024 and caps the size at 1024x1024. It reports through the lambda, where only
     * RESULT_OK with a file reaches saveImage and cancellation is ignored.
     */
    private fun uploadPhoto() {
        if (isAtLeast11()) {
            val pickerBottomSheet = PickerBottomSheet().apply {
                onCamera = {
                    imagePicker.open(PickerType.CAMERA)
                }
                onGallery = {
                    imagePicker
                        .title(this@QuizQuestionsFragment.requireContext().getString(R.string.add_photo))
                        .multipleSelection(false)
                        .showCountInToolBar(false)
                        .showFolder(true)
                        .cameraIcon(false)
                        .doneIcon(false)
                        .allowCropping(false)
                        .compressImage(false)
                        .extension(PickExtension.ALL)
                    if (isAtLeast11()) {
                        imagePicker.systemPicker(true)
                    }
                    imagePicker.open(PickerType.GALLERY)
                }
            }
            pickerBottomSheet.show(requireActivity().supportFragmentManager,"PickerBottomSheet")
        } else {
            com.github.dhaval2404.imagepicker.ImagePicker.with(this)
                .compress(1024)
                .maxResultSize(1024, 1024)
                .start { resultCode, data ->
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            val file = com.github.dhaval2404.imagepicker.ImagePicker.getFile(data) ?: return@start
                            saveImage(file)
                        }
                    }
                }
        }
    }

    /**
     * Uploads the picked file as the multipart part "imageFile[]" with type image/jpeg. The first
     * returned URL is then sent as the open answer text, which the read-only view later recognises
     * by its "http" prefix. An empty result list only hides the HUD.
     */
    private fun onSendPhotoToServer() {
        val file = imageFile ?: return
        showLoading()
        val requestBody: RequestBody =
            file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val fileToUpload: MultipartBody.Part =
            MultipartBody.Part.createFormData("imageFile[]", file.name, requestBody)
        ApiV1.getAuthInstance()
            .uploadImage(fileToUpload)
            .enqueue(object : MCallback<PhotosResponse>() {

                override fun onSuccess(response: PhotosResponse) {
                    val imageUrl = response.items.firstOrNull()
                    if (imageUrl.isNullOrEmpty()) {
                        hideLoading()
                    } else {
                        sendTextAnswer(imageUrl, getString(R.string.photo_send_result))
                    }
                }

                // Shows the base error message in a validation dialog, or a fixed fallback text
                // when that message is null, and returns the base message unchanged.
                override fun getErrorMessage(
                    response: Response<*>?,
                    t: Throwable?,
                    errorType: Int,
                    errorMessage: String?
                ): String {
                    hideLoading()
                    val res = super.getErrorMessage(response, t, errorType, errorMessage)
                    DialogHelper.createValidationDialog(requireContext(), res ?: "Empty Error") {}
                    return res
                }

                override fun onFailure(call: Call<PhotosResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    hideLoading()
                }

                override fun onFinally() {
                    super.onFinally()
                    hideLoading()
                }

                override fun handleError(
                    call: Call<PhotosResponse>,
                    response: Response<PhotosResponse>?,
                    t: Throwable?,
                    errorType: Int,
                    errorMessage: String?
                ) {
                    super.handleError(call, response, t, errorType, errorMessage)
                    hideLoading()
                }
            })
    }

    /**
     * Opens the question image full screen; nothing happens when no image logo was set.
     */
    private fun showPhotoQuizView() {
        val imageUrl = quizLogo ?: ""
        if (imageUrl.isNotEmpty()) {
            val image = arrayListOf<String>()
            image.add(imageUrl)
            StfalconImageViewer.Builder(requireContext(), image) { view, image ->
                Glide
                    .with(requireContext())
                    .load(image)
                    .into(view)
            }.show()
        }
    }

    /**
     * Shows the photo picked in this session first. Otherwise it shows the URL stored as this
     * question's answer text, and does nothing when that is empty.
     */
    private fun showPhotoView() {
        if (imageFile != null) {
            val image = arrayListOf<File>()
            imageFile?.let {
                image.add(it)
            }
            StfalconImageViewer.Builder(requireContext(), image) { view, image ->
                Glide
                    .with(requireContext())
                    .load(image)
                    .into(view)
            }.show()
        } else {
            val question = quizItem?.testQuestions?.reversed()?.get(index)
            val quizAnswer = quizItem?.quizResults?.firstOrNull { it.questionId == question?.id }
            val imageUrl = quizAnswer?.answerText ?: ""
            if (imageUrl.isNotEmpty()) {
                val image = arrayListOf<String>()
                image.add(imageUrl)
                StfalconImageViewer.Builder(requireContext(), image) { view, image ->
                    Glide
                        .with(requireContext())
                        .load(image)
                        .into(view)
                }.show()
            }
        }
    }

    /**
     * Tries a direct file first, then a resolved path. If that path does not exist, everything
     * before the first "/I" is replaced with the Pictures folder, so "/x/IMG_1.jpg" becomes
     * "/storage/emulated/0/Pictures/IMG_1.jpg". A path without "/I" is left unchanged, and a pick
     * that still does not exist is dropped silently.
     */
    override fun onImagePick(uri: Uri?) {
        if (uri == null) return
        val file = getFileFromUri(requireContext(), uri)
        if (file != null && file.exists()) {
            saveImage(file)
        } else {
            val filePath = getFilePathFromUri(requireContext().contentResolver, uri)
            filePath?.let { path ->
                val updatePath = if (File(path).exists().not()) {
                    path.replaceBefore("/I", "/storage/emulated/0/Pictures")
                } else path
                val fileUri = File(updatePath)
                if (fileUri.exists()) saveImage(fileUri)
            }
        }
    }

    /**
     * Uses only the path route with the same "/I" rewrite. Each existing file passes through
     * saveImage, so the last one becomes imageFile.
     */
    override fun onMultiImagePick(uris: List<Uri>?) {
        if (uris.isNullOrEmpty().not()) {
            uris?.forEach { uri ->
                val filePath = getFilePathFromUri(requireContext().contentResolver, uri)
                filePath?.let { path ->
                    val updatePath = if (File(path).exists().not()) {
                        path.replaceBefore("/I", "/storage/emulated/0/Pictures")
                    } else path
                    val fileUri = File(updatePath)
                    if (fileUri.exists()) saveImage(fileUri)
                }
            }
        }
    }

    /**
     * Stores the file, then puts the next button at weight 1 with width 0 so it shares the row
     * with the send button. The button is relabelled so pressing it opens the picker again, and
     * the preview, send button and spacer are shown.
     */
    private fun saveImage(file: File) {
        imageFile = file
        (bholder?.nextButton?.layoutParams as? LinearLayout.LayoutParams?)?.apply {
            width = 0
            weight = 1.0f
        }.also {
            bholder?.nextButton?.layoutParams = it
        }
        bholder?.nextButton?.text = getString(R.string.new_photo)
        bholder?.uploadPhotoLayout?.visibility = View.VISIBLE
        bholder?.sendPhotoButton?.visibility = View.VISIBLE
        bholder?.photoSpaceButton?.visibility = View.VISIBLE
        bholder?.uploadPhotoView?.let { view ->
            Glide.with(requireContext())
                .load(imageFile)
                .centerCrop()
                .into(view)
        }
    }

    /**
     * Argument keys read with requireArguments in onViewCreated, so the fragment must be created
     * with a bundle that carries them.
     */
    companion object {
        const val INDEX_KEY = "INDEX_KEY"
        const val CAN_ANSWER = "CAN_ANSWER"
        const val WHEEL = "WHEEL"
    }
}
