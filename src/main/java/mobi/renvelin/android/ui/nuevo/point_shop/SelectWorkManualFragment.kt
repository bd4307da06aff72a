/*
 * Collects a work place's name, city, street and building number, checks that none is empty, and
 * sends them to the server as a new trade point. The next button and the send action on the
 * building field both lead to the same check. While the request runs a progress indicator is
 * shown. Success stores a local trade-point flag and shows a dialog whose confirmation goes back,
 * while a failure shows its message.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import beta.framework.android.annotations.Container
import butterknife.BindView
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.model.request.SaveTradePointRequest
import mobi.renvelin.android.model.response.EmptyResponse
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.SPManager
import retrofit2.Call

@Container(layout = R.layout.fragment_select_work_manual)
class SelectWorkManualFragment: MainBaseFragment<SelectWorkManualFragment.ViewHolder>() {
    /**
     * The generated view binding fills these fields, and a field stays null if the layout lacks
     * its view.
     */
    inner class ViewHolder(view: View): MainBaseFragment<ViewHolder>.ViewHolder(view) {
        @BindView(R.id.nextButton) @JvmField var nextButton: AppCompatButton? = null
        @BindView(R.id.nameField) @JvmField var nameField: AppCompatEditText? = null
        @BindView(R.id.cityField) @JvmField var cityField: AppCompatEditText? = null
        @BindView(R.id.streetField) @JvmField var streetField: AppCompatEditText? = null
        @BindView(R.id.buildingField) @JvmField var buildingField: AppCompatEditText? = null
    }

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the check.
        bholder?.buildingField?.setOnEditorActionListener { _, action, _ ->
            if(action == EditorInfo.IME_ACTION_SEND) {
                onCreate()
            }
            false
        }

        bholder?.nextButton?.setOnClickListener { onCreate() }
    }

    private fun onCreate() {
        // A missing view or text becomes an empty string, which the checks below treat as not
        // entered.
        val name = bholder?.nameField?.text?.toString() ?: ""
        val city = bholder?.cityField?.text?.toString() ?: ""
        val address = bholder?.streetField?.text?.toString() ?: ""
        val buildingNumber = bholder?.buildingField?.text?.toString() ?: ""

        // Only the first empty field is reported, in form order; with the name filled but the city
        // empty, only the city prompt shows. A value made only of spaces counts as filled.
        if (name.isEmpty()) {
            DialogHelper.createInfoDialogWithoutCallback(requireContext(), getString(R.string.enter_work_name))
        } else if(city.isEmpty()) {
            DialogHelper.createInfoDialogWithoutCallback(requireContext(), getString(R.string.enter_city_name))
        } else if(address.isEmpty()) {
            DialogHelper.createInfoDialogWithoutCallback(requireContext(), getString(R.string.enter_street_name))
        } else if(buildingNumber.isEmpty()) {
            DialogHelper.createInfoDialogWithoutCallback(requireContext(), getString(R.string.enter_building_name))
        } else {
            saveTradePoint(name, city, address, buildingNumber)
        }
    }

    private fun saveTradePoint(name: String, city: String, address: String, buildingNumber: String) {
        showProgressLoading()

        // The request pairs the stored user id with the four values in the order they were
        // entered.
        val userId = SPManager.getUserId()
        val r = SaveTradePointRequest(userId, name, city, address, buildingNumber, null)
        ApiV1.getAuthInstance().saveTradePoint(r).enqueue(object: MCallback<EmptyResponse>() {
            override fun onFinally() {
                super.onFinally()
                hideProgressLoading()
            }

            override fun onSuccess(body: EmptyResponse) {
                hideProgressLoading()
                SPManager.putTradePoint(true)
                // If the fragment is detached, the flag is already saved but no dialog appears and
                // no back navigation happens.
                val ctx = this@SelectWorkManualFragment.context ?: return
                DialogHelper.createInfoDialog(ctx, getString(R.string.work_place_created)) {
                    backPressed()
                }
            }

            // For an error reported by the server, the message passed in is shown directly in an
            // info dialog.
            override fun onFailure(code: Int, message: String) {
                super.onFailure(code, message)
                hideProgressLoading()
                val ctx = this@SelectWorkManualFragment.context ?: return
                DialogHelper.createInfoDialogWithoutCallback(ctx, message)
            }

            override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
                super.onFailure(call, t)
                hideProgressLoading()
                val ctx = this@SelectWorkManualFragment.context ?: return
                // A transport failure without a message shows an empty dialog text.
                DialogHelper.createInfoDialogWithoutCallback(ctx, t.message ?: "")
            }
        })
    }
}
