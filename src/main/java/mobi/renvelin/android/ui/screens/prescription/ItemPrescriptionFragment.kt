/*
 * Shows a prescription form that either builds a new request or, when opened with the look-only
 * flag, displays an existing item read-only. unpackArguments fills itemArg, justLook and newData,
 * and onViewCreated then builds the drug list adapter from newData.drugs and restores the
 * description. Results from the institution and drug pickers update lpu and that same drug list.
 * The send button either opens a web page for the existing item or checks institution, description
 * and drugs, then posts a NewPharmRequest and goes back after success. sendPharmCall is held so
 * that a repeat send or view teardown cancels the pending request.
 */
package mobi.renvelin.android.ui.screens.prescription

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.setFragmentResultListener

import beta.framework.android.annotations.Container
import beta.framework.android.ui.views.ButtonWithLoader
import beta.framework.android.util.GeneralUtils

import butterknife.BindView
import butterknife.OnClick

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.base.MessageResponse
import mobi.renvelin.android.model.entities.MedicalInstitutionTranslate
import mobi.renvelin.android.model.entities.medicalCase.CreateMedicalModel
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem
import mobi.renvelin.android.model.request.NewPharmRequest
import mobi.renvelin.android.repository.MaterialRepository
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.dialogs.MDialogsManager
import mobi.renvelin.android.ui.screens.clinical.adapters.FarmDrugsAdapter
import mobi.renvelin.android.ui.screens.prescription.drugs.ChooseDrugFragment
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.utils.ApiUtils

import retrofit2.Call

@Container(layout = R.layout.fragment_item_prescription)
class ItemPrescriptionFragment : MainBaseFragment<ItemPrescriptionFragment.ViewHolder>() {
    /**
     * The item id is appended directly to this prefix in onSend, so id 42 gives the prefix
     * followed by "42".
     */
    private val baseUrlPharm = "https://service.example/pharm-advice/"

    private var itemArg: PharmCaseItem? = null
    private var lpu: MedicalInstitutionTranslate? = null


    override fun onCreateViewHolder(view: View): ViewHolder =
        ViewHolder(view)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Retaining the instance keeps itemArg, lpu, newData and the pending call across
        // configuration changes.
        setRetainInstance(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setAppBarTitle(R.string.reference_list)
        // intiUi creates the adapter that the drug result listener below refreshes.
        intiUi()
        if (justLook)
            hideUiElements()

        // The bundle entry under the same key replaces lpu, and updateLpu then switches between
        // the name label and the chooser.
        setFragmentResultListener("res_lpu") { reqKey, bundle ->
            if (reqKey == "res_lpu") {

                lpu = bundle.getParcelable("res_lpu")
                updateLpu()
            }
        }
        // DRUG_CHOISE (ChooseDrugFragment) hands the picked drug back as a fragment result.
        setFragmentResultListener(ChooseDrugFragment.REQUEST_KEY) { _, bundle ->
            bundle.getParcelableArrayList<DrugItem>(ChooseDrugFragment.REQUEST_KEY_DRUGS)?.let { newData.drugs.addAll(it) }
            // Picked drugs are appended to the existing list rather than replacing it, so two
            // trips to the picker add both batches.
            drugsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Exactly one of the name label and the chooser is visible: a null lpu shows the chooser,
     * otherwise the name shows.
     */
    private fun updateLpu() {
        bholder.lpuView?.text = lpu?.name
        bholder.lpuView?.visibility = if (lpu == null) View.GONE else View.VISIBLE
        bholder.chooseLpu?.visibility = if (lpu == null) View.VISIBLE else View.GONE
    }

    /**
     * Created at construction, before unpackArguments copies itemArg into it; its drugs list feeds
     * the adapter, the drug picker and the request.
     */
    private val newData = CreateMedicalModel()
    private var drugsAdapter: FarmDrugsAdapter? = null
    private fun intiUi() {
        // justLook is passed so the adapter is built in the same mode as the rest of the screen.
        drugsAdapter =
            FarmDrugsAdapter(
                newData.drugs,
                context,
                justLook
            )
        drugsAdapter?.with(bholder.dragsWrap)
        drugsAdapter?.notifyDataSetChanged()

        if (itemArg != null) {
            if (justLook)
                // The switch is filled from the item only in look-only mode; in edit mode it keeps
                // its layout state even when itemArg exists.
                bholder.isShowAuth!!.isChecked = itemArg!!.isTemplate

            bholder.detals!!.setText(itemArg!!.description)
        }

    }

    private fun hideUiElements() {
        // Called only when justLook is true, so this always hides the add-drug control here.
        bholder.addDrugs!!.visibility = if (justLook) View.GONE else View.VISIBLE

        // Fields are disabled rather than hidden, so the item's values stay readable, and the
        // button is relabelled because onSend opens the web page in this mode.
        bholder.isShowAuth!!.isEnabled = false
        bholder.detals!!.isEnabled = false
        bholder.sentCase!!.setButtonText(getString(R.string.check))
    }


    private var justLook = false
    /**
     * Missing keys leave itemArg null and justLook false, which gives an empty editable form;
     * itemArg is handed to newData even when null.
     */
    override fun unpackArguments(args: Bundle) {
        itemArg = args.getParcelable("args_pharm_item")
        justLook = args.getBoolean("args_jast_look")
        newData.dataЕransfer(itemArg)
    }

    override fun onFragmentBundleReceive(requestCode: Int, result: Bundle) {
        // Only the drug picker's request code causes a refresh; the bundle is not read here
        // because new drugs arrive through the fragment result listener.
        if (requestCode == Screen.DRUG_CHOISE.requestCode()) {
            drugsAdapter!!.notifyDataSetChanged()
        }
    }


    inner class ViewHolder(viewItem: View) :
        MainBaseFragment<ItemPrescriptionFragment.ViewHolder>.ViewHolder(viewItem) {
        @JvmField
        @BindView(R.id.detals)
        var detals: AppCompatEditText? = null

        @JvmField
        @BindView(R.id.lpu)
        var lpuView: AppCompatTextView? = null

        @JvmField
        @BindView(R.id.chooseLpu)
        var chooseLpu: View? = null

        @JvmField
        @BindView(R.id.isShowAuth)
        var isShowAuth: SwitchCompat? = null

        @JvmField
        @BindView(R.id.addDrugs)
        var addDrugs: ViewGroup? = null

        @JvmField
        @BindView(R.id.dragsWrap)
        var dragsWrap: LinearLayout? = null

        @JvmField
        @BindView(R.id.sentCase)
        var sentCase: ButtonWithLoader? = null

        @OnClick(R.id.sentCase)
        fun onSend() {
            // Look-only mode never sends; without an item there is no id for the page address, so
            // the click does nothing.
            if (justLook) {
                if (itemArg == null)
                    return

                loadScreen(
                    Screen.NOTIFICATION_WEB,
                    Screen.NOTIFICATION_WEB.createBundleArgs(
                        baseUrlPharm + itemArg!!.id,
                        itemArg!!.title
                    )
                )
            } else
                sendData()
        }

        @OnClick(R.id.addDrugs)
        fun onAssDrugs() {
            // The picked drugs come back through the ChooseDrugFragment.REQUEST_KEY listener set
            // in onViewCreated.
            loadScreen(
                Screen.DRUG_CHOISE,
                Screen.DRUG_CHOISE.createBundleArgs(newData.drugs),
                true
            )
        }

        @OnClick(R.id.chooseLpu)
        fun onChooseLpu() {
            // The chosen institution comes back under "res_lpu", handled in onViewCreated.
            loadScreen(
                Screen.LPU_CHOISE,
                Screen.LPU_CHOISE.createBundleArgs(newData.drugs),
                true
            )

        }
    }

    private var sendPharmCall: Call<MessageResponse>? = null
    private fun sendData() {
        // Progress is shown before validation, so each failing check in sendBody must turn it off
        // in its dialog callback.
        bholder.sentCase!!.showProgress(true)
        // An earlier pending call is cancelled before a new one is started.
        ApiUtils.cancelCall(sendPharmCall)
        sendBody()
    }

    private fun sendBody() {
        // Checks run in the order institution, description, drugs; the first failure shows its
        // warning and stops, and the progress indicator is cleared only when that dialog's
        // callback runs.
        if (lpu == null) {
            MDialogsManager.showInfoDialog(
                context,
                requireContext().getString(R.string.warnLpu)
            ) {
                bholder.sentCase!!.showProgress(false)
            }
            return
        }
        if (GeneralUtils.isNullOrEmpty(bholder.detals!!.text.toString())) {
            MDialogsManager.showInfoDialog(
                context,
                requireContext().getString(R.string.warnDetals)
            ) {
                bholder.sentCase!!.showProgress(false)
            }
            return
        }

        if (newData.drugs.size == 0) {
            MDialogsManager.showInfoDialog(
                context,
                requireContext().getString(R.string.warnDrugs)
            ) {
                bholder.sentCase!!.showProgress(false)
            }
            return
        }

        // The call is kept so sendData and onDestroyView can cancel it; the callback's Boolean
        // result goes to onSend.
        sendPharmCall =
            MaterialRepository.getInstance().sendPharmList(context, convertToSend()) {
                onSend(it)
            }
    }

    private fun convertToSend(): NewPharmRequest {
        val newPharmRequest = NewPharmRequest()
        newPharmRequest.description = bholder.detals!!.text.toString()
        // The switch state is sent as 1 when checked and 0 otherwise.
        newPharmRequest.template = if (bholder.isShowAuth!!.isChecked) 1 else 0
        // lpu cannot be null here because sendBody returns earlier when it is.
        newPharmRequest.medical_institution_id = lpu!!.medicalInstitutionId
        newPharmRequest.convertToRequest(newData.icode, newData.drugs)
        return newPharmRequest
    }

    private fun onSend(result: Boolean) {
        bholder.sentCase!!.showProgress(false)
        // On failure only the progress indicator is cleared and nothing else is shown; on success
        // a dialog appears and backPressed runs from its callback.
        if (!result)
            return

        MDialogsManager.showInfoDialog(
            context,
            requireContext().getString(R.string.warnSend)
        ) {
            backPressed()
        }
    }


    override fun onDestroyView() {

        // The pending call is cancelled before the base class releases the views.
        ApiUtils.cancelCall(sendPharmCall)
        super.onDestroyView()
    }

    companion object {
        private const val RESULT_PICK_CONTACT1 = 1
    }
}
