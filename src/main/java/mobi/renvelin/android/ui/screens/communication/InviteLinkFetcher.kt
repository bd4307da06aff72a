package mobi.renvelin.android.ui.screens.communication

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.model.entities.InvitePatientLink
import mobi.renvelin.android.model.response.InvitePatientLinkResponse
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import retrofit2.Call

object InviteLinkFetcher {

    private var patientInviteLink: Call<InvitePatientLinkResponse>? = null

    @JvmStatic
    fun setupInviteButton(
        endIcon: AppCompatImageView,
        endIconProgress: ProgressBar,
        context: Context
    ) {
        endIcon.visibility = View.VISIBLE
        endIcon.setImageResource(R.drawable.ic_add_user)

        endIcon.setOnSingleClickListener {

            endIcon.visibility = View.GONE
            endIconProgress.visibility = View.VISIBLE

            patientInviteLink?.let {
                if (it.isExecuted) it.cancel()
            }

            patientInviteLink = ApiV1.getAuthInstance().patientInviteLink

            patientInviteLink?.enqueue(object : MCallback<InvitePatientLinkResponse>() {

                override fun onSuccess(body: InvitePatientLinkResponse) {
                    val inviteLink = body.data[0] as InvitePatientLink
                    val shareBody = inviteLink.url

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareBody)
                    }

                    context.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            context.resources.getString(R.string.mclinic_share_dialog_title)
                        )
                    )
                }

                override fun onFinally() {
                    super.onFinally()
                    endIcon.visibility = View.VISIBLE
                    endIconProgress.visibility = View.GONE
                }
            })
        }
    }

    @JvmStatic
    fun destroy() {
        patientInviteLink?.cancel()
        patientInviteLink = null
    }
}
