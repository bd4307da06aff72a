/*
 * Serves as an entry point for view links: a link with the expected prefix has its query
 * parameters turned into a push-style extras bundle. Other actions or addresses open MainActivity
 * with no extras. Every path ends by launching MainActivity in a fresh task and closing this
 * activity.
 */
package mobi.renvelin.android.ui.screens

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import mobi.renvelin.android.R

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link)

        val intent = getIntent()
        if (intent == null) {
            startMainActivity(null)
        } else {
            val action = intent.action
            val uri = intent.dataString
            if (Intent.ACTION_VIEW == action) {
                if (uri?.startsWith("https://links.clinic-app.example/open") == true) {
                    var bundle: Bundle? = null
                    val transitionModelId: String? = intent.data?.getQueryParameter("transition_model_id")
                    val transitionCategory: String? = intent.data?.getQueryParameter("transition_category")
                    // Registration links carry their id in invited_link, while any other non-null
                    // category uses transition_model_id. With no category the bundle stays null,
                    // so MainActivity gets no extras.
                    if (transitionCategory == "registration") {
                        val invitedLinkId: String? = intent.data?.getQueryParameter("invited_link")

                        bundle = Bundle()
                        bundle.putBoolean("args_from_push", true)
                        bundle.putString("args_push_transition", transitionCategory)
                        bundle.putString("args_push_transition_id", invitedLinkId)
                        bundle.putBoolean("args_push_transition_extra_incoming_call", false)
                    } else if (transitionCategory != null) {
                        bundle = Bundle()
                        bundle.putBoolean("args_from_push", true)
                        bundle.putString("args_push_transition", transitionCategory)
                        bundle.putString("args_push_transition_id", transitionModelId)
                        bundle.putBoolean("args_push_transition_extra_incoming_call", false)
                    }
                    startMainActivity(bundle)
                    // Returning here keeps the fallback launch below from starting MainActivity a
                    // second time.
                    return
                }
            }
            startMainActivity(null)
        }

    }

    private fun startMainActivity(extras: Bundle?) {
        val intent = Intent(this@DeepLinkActivity, MainActivity::class.java)
        extras?.let {
            // The bundle is nested under a single extra key rather than merged into the intent's
            // own extras.
            intent.putExtra("bundle_extras", extras)
        }
        // These flags clear any existing task so MainActivity starts as the root of a new one, and
        // finish then removes this activity as well.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
