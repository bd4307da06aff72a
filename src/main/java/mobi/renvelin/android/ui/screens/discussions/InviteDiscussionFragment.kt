/*
 * Lets the user invite a doctor to a discussion: they enter a 9-digit local phone number and
 * choose a specialization, then the screen requests an invite link and offers it through the
 * system share chooser. The specialization arrives as a fragment result and the phone comes from a
 * text watcher. Both are kept in fragment fields so onViewCreated can re-apply them to a recreated
 * view. Each change runs checkButton, which gates the next button. A successful request opens the
 * chooser, and returning from it closes the screen through backPressed.
 */
package mobi.renvelin.android.ui.screens.discussions

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.setFragmentResultListener
import beta.framework.android.annotations.Container
import butterknife.BindView
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.SpecializationTranslate
import mobi.renvelin.android.model.request.InviteDoctorLinkRequest
import mobi.renvelin.android.model.response.InviteDoctorLinkResponse
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.utils.DiscussionManager
import retrofit2.Call
import retrofit2.Response

@Container(layout = R.layout.fragment_invite_discussion)
class InviteDiscussionFragment : MainBaseFragment<InviteDiscussionFragment.ViewHolder>() {


    /**
     * Set only by the fragment result listener, and kept on the fragment rather than the view
     * holder so it survives view recreation.
     */
    var specialization: SpecializationTranslate? = null
    /**
     * Holds only the typed digits, without the prefix added in startInvite; its length decides
     * whether the button is enabled.
     */
    var phone = ""

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so a result can arrive while the view is gone. The safe calls
        // then do nothing, and onViewCreated re-applies the stored specialization to the label.
        setFragmentResultListener("spec_result") { requestKey, bundle ->

            if (requestKey == "spec_result") {
                // Stays null if the bundle lacks this key, which keeps the button disabled.
                specialization = (bundle.getParcelable("args_specialization"))
                bholder?.specializationLabel?.text = specialization?.name
                checkButton()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bholder?.nextButton?.setOnClickListener { startInvite() }
        // The watcher is attached before setText below, so restoring the text fires
        // afterTextChanged and re-syncs phone and the button.
        bholder?.phoneField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                phone = s.toString()
                checkButton()
            }

        })
        bholder?.specializationLayout?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("KEY_DISCUSSION", "KEY_DISCUSSION")

            // The bundle marks the specializations screen as opened from a discussion.
            this.loadScreen(Screen.SPECIALIZATIONS, bundle)
        }
        bholder?.phoneField?.setText(phone)
        bholder?.specializationLabel?.text = specialization?.name
        checkButton()

    }

    // The button is active only when a specialization is chosen and the 9-digit local number is complete
    private fun checkButton() {
        // For example, "501234567" (9 chars) with a specialization set enables the button, while
        // "50123456" or any 10-char text disables it and dims it to half opacity.
        if (specialization != null && phone.length == 9) {
            bholder?.nextButton?.isEnabled = true
            bholder?.nextButton?.alpha = 1f
        } else {
            bholder?.nextButton?.isEnabled = false
            bholder?.nextButton?.alpha = 0.5f
        }
    }

    private fun startInvite() {
        showProgressLoading()
        // The prefix is prepended to the typed digits, so "501234567" becomes "+380501234567". The
        // specialization id falls back to 0 when none is set.
        ApiV1.getAuthInstance().inviteDoctorLink(
            InviteDoctorLinkRequest(
                "+380$phone",
                specialization?.specializationId ?: 0
            )
        )?.enqueue(object : MCallback<InviteDoctorLinkResponse>() {
            override fun onSuccess(body: InviteDoctorLinkResponse) {
                hideProgressLoading()
                // Refreshes discussions with an empty callback and does not wait for it before
                // sharing.
                DiscussionManager.loadDiscuss { }

                // Only the url of the first data entry is shared.
                val url = body.data[0].url

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, url)

                // Started for a result so that onActivityResult can close this screen once the
                // chooser returns.
                startActivityForResult(
                    Intent.createChooser(
                        intent,
                        "Поділитись посиланням"
                    ), REQUEST_CODE_SHARE
                )


            }

            override fun onFinally() {
                super.onFinally()
                hideProgressLoading()
            }

            override fun handleError(
                call: Call<InviteDoctorLinkResponse?>,
                response: Response<InviteDoctorLinkResponse?>?,
                t: Throwable?,
                errorCode: Int,
                errorMessage: String?
            ) {
                super.handleError(call, response, t, errorCode, errorMessage)
                hideProgressLoading()
                // The error dialog is shown only while the fragment still has a context.
                this@InviteDiscussionFragment.context?.let { showInfoDialog(it, errorMessage) }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so cancelling the chooser also navigates back.
        if (requestCode == REQUEST_CODE_SHARE) {
            backPressed()
        }
    }

    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {

        @JvmField
        @BindView(R.id.phoneField)
        var phoneField: EditText? = null

        @JvmField
        @BindView(R.id.specializationLayout)
        var specializationLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.specializationLabel)
        var specializationLabel: TextView? = null

        @JvmField
        @BindView(R.id.invitedLayout)
        var invitedLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.nextButton)
        var nextButton: AppCompatButton? = null

    }

    companion object {
        const val REQUEST_CODE_SHARE = 123
    }
}
