/*
 * Shows the quiz stored in QuizManager.selectedQuiz as a list of its questions. When the view is
 * created, the fragment reads that quiz once and builds a QuestionsAdapter from its results, its
 * current question, its questions in reverse order and its available questions. Tapping a row
 * opens the question screen with the row index and, in some cases, a CAN_ANSWER flag. The info
 * button and the video card open other screens. If the test has an agreement the user has not
 * accepted yet, the agreement screen opens at once. With no selected quiz, only the title is set,
 * and it ends up empty.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import beta.framework.android.annotations.Container

import butterknife.BindView

import com.bumptech.glide.Glide

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.agreement.AgreementFragment
import mobi.renvelin.android.utils.QuizManager
import mobi.renvelin.android.utils.htmlToStringFilter

@Container(layout = R.layout.fragment_quiz_detail)
class QuizDetailFragment: MainBaseFragment<QuizDetailFragment.ViewHolder>() {

    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {
        @JvmField
        @BindView(R.id.recyclerView)
        var recyclerView: RecyclerView? = null
        @JvmField
        @BindView(R.id.app_bar_title)
        var titleLabel: TextView? = null
        @JvmField
        @BindView(R.id.infoButton)
        var infoButton: ImageView? = null
        @JvmField
        @BindView(R.id.videoImage)
        var videoImage: ImageView? = null
        @JvmField
        @BindView(R.id.videoView)
        var videoView: CardView? = null
    }

    var adapter: QuestionsAdapter? = null
    override fun onCreateViewHolder(view: View): ViewHolder = ViewHolder(view)

    var quizItem: QuizItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The quiz comes from shared state rather than from the arguments, so
        // QuizManager.selectedQuiz must be set before this screen is loaded.
        quizItem = QuizManager.selectedQuiz

        bholder?.titleLabel?.text = quizItem?.test?.translations?.firstOrNull()?.description?.htmlToStringFilter()

        if (quizItem != null) {

            adapter = QuestionsAdapter(
                requireContext(),
                quizItem?.quizResults ?: listOf(),
                quizItem?.currentQuestion,
                quizItem?.testQuestions?.reversed() ?: listOf(),
                quizItem?.availableQuestions
            ).apply {
                // The index i is a position in the reversed question list, the same order the
                // adapter was given, so reversing here keeps rows and questions aligned; with
                // questions A, B, C the list shows C, B, A and i = 0 means C.
                onQuestion = { i ->
                    val args = Bundle()
                    args.putInt("INDEX_KEY", i)
                    if (quizItem?.currentQuestion == null) {
                        // An available question can be answered only while it has no result yet
                        val questionId = quizItem?.testQuestions?.reversed()?.get(i)?.id
                        // With no current question, CAN_ANSWER is put only for a question that
                        // appears in availableQuestions; for any other question the key is left
                        // out of the bundle.
                        quizItem?.availableQuestions?.firstOrNull() { questionId != null && it.id == questionId }?.let {
                            // A result whose questionId matches means this question was already
                            // answered, so CAN_ANSWER becomes false.
                            val questionResult = quizItem?.quizResults?.firstOrNull() { questionId != null && it.questionId == questionId }
                            args.putBoolean("CAN_ANSWER", questionResult == null)
                        }
                    } else {
                        // Only the current question can be answered
                        quizItem?.testQuestions?.reversed()?.get(i)?.id.let {
                            // When a current question exists, only the row whose id equals that
                            // question's id gets true; every other row gets false.
                            args.putBoolean("CAN_ANSWER", it == quizItem?.currentQuestion?.id)
                        }
                    }
                    loadScreen(Screen.QUIZ_QUESTIONS_ITEM, args)
                }
            }

            bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            bholder?.recyclerView?.adapter = adapter

            bholder?.infoButton?.setOnClickListener {
                if (quizItem?.isJar == true) {
                    loadScreen(Screen.JAR_ABOUT, null)
                } else {
                    loadScreen(Screen.QUIZ_ABOUT, null)
                }
            }

            bholder?.videoView?.setOnClickListener {
                // QuizVideoDialog takes its input from these shared fields, so they must all be
                // set before the activity starts; a missing first translation gives empty strings.
                QuizVideoDialog.videoFile = quizItem?.test?.video?.translations?.firstOrNull()?.file ?: ""
                QuizVideoDialog.title = quizItem?.test?.video?.translations?.firstOrNull()?.title ?: ""
                QuizVideoDialog.displayControls = true
                QuizVideoDialog.needCall = false
                QuizVideoDialog.shouldCall = true
                QuizVideoDialog.onDone = {}
                val intent = Intent(requireActivity(), QuizVideoDialog::class.java)
                requireActivity().startActivity(intent)
            }

            if (quizItem?.isJar == true) {
                // A null jarTopIcon is passed on as resource id 0.
                bholder?.infoButton?.setImageResource(quizItem?.jarTopIcon ?: 0)
                // The video card becomes visible only for jar quizzes whose test has a video, and
                // its image is the first translation's logo, cropped to the centre.
                quizItem?.test?.video?.let {
                    bholder?.videoView?.visibility = View.VISIBLE
                    Glide.with(requireContext())
                        .load(quizItem?.test?.video?.translations?.firstOrNull()?.logo)
                        .centerCrop()
                        .into(bholder?.videoImage!!)
                }
            } else if (quizItem?.isGiftQuiz == true) {
                bholder?.infoButton?.setImageResource(R.drawable.ic_info)
            }

            quizItem?.test?.agreement?.let {
                // The elvis operator opens the agreement screen only when userAgreement is null;
                // if an id is missing, -1 is sent in its place.
                quizItem?.test?.userAgreement ?: loadScreen(
                    Screen.AGREEMENT_ACCEPT,
                    AgreementFragment.createQuizArgs(
                        quizItem?.test?.agreement?.agreement_type_id ?: -1,
                        quizItem?.test?.agreement?.id ?: -1,
                        false
                    )
                )
            }



        }

    }

}
