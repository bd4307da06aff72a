/*
 * Shows the points-exchange screen: two tabs over a transaction history list, plus routing for the
 * two exchange options the list's adapter reports taps on. The view model loads data, and its
 * transactions feed is copied into a list the adapter shares. A tapped option goes through a
 * document gate; if the gate is not passed, the option is remembered and an agreement screen
 * opens. The agreement screen's button click returns through a fragment result and may resume the
 * remembered option. The adapter must exist before any tab update, because updateTabs dereferences
 * it with !!.
 */
package mobi.renvelin.android.ui.screens.exchange

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import beta.framework.android.annotations.Container
import beta.framework.android.util.GeneralUtils
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentExchangeBinding
import mobi.renvelin.android.model.entities.HistoryExchange
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.exchange.adapter.TransactionAdapter
import mobi.renvelin.android.ui.screens.mclinic.UserDocumentExamplesFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils
import mobi.renvelin.android.utils.LinkGenerator
import mobi.renvelin.android.utils.SPManager

@Container(layout = R.layout.fragment_exchange)
class ExchangeFragment : BaseFragment<FragmentExchangeBinding>(), TransactionAdapter.Listener {

    override val layoutRes: Int = R.layout.fragment_exchange

    /**
     * Written only just before the agreement screen opens and read only when its result returns. A
     * null value becomes an empty string, which opens nothing.
     */
    private var selectedKind: String? = null // при нажатии на одну из кнопок (Фишка/Ликвикей), запоминаем выбор пользователя в переменную, чтоб при будущем неоходиости принять соглашение, продолжить открытие фрагмента для которого оно приняло

    private var adapter: TransactionAdapter? = null

    private val vm: ExchangeViewModel by viewModels()

    /**
     * Passed by reference to the adapter, so it is changed in place rather than replaced.
     */
    private val transactions = arrayListOf<HistoryExchange>()

    /**
     * Set from the arguments, then given to updateTabs.
     */
    private var vpStartPosition = 0

    companion object {
        const val FISHKA = "fishka"
        const val LIKIWIKI = "likiwiki"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = vm

        // For example, a value of 1 opens with the second tab selected; missing arguments give 0.
        vpStartPosition = arguments?.getInt("args_exchange_tab_position", 0) ?: 0

        binding.toolBarWrap.appBarTitle.text = getString(R.string.exchange_points)

        // Created here, before the updateTabs call below, which would throw on a null adapter.
        adapter = TransactionAdapter(context, transactions, this)

        binding.tab1.setOnSingleClickListener { updateTabs(0) }
        binding.tab3.setOnSingleClickListener { updateTabs(1) }
        binding.exchangeRecycler.adapter = adapter

        updateTabs(vpStartPosition)
        vm.load()

        vm.error.observe(viewLifecycleOwner) {
            ExceptionUtils.showErrorToast(it, requireContext())
        }

        // Clearing first replaces the list instead of appending to it, and the whole list is
        // redrawn afterwards.
        vm.transactions.observe(viewLifecycleOwner) {
            transactions.clear()
            transactions.addAll(it)
            adapter?.notifyDataSetChanged()
        }

        binding.toolBarWrap.backBtn.setOnSingleClickListener {
            popScreens(Screen.TODAY, false)
        }

        setFragmentResultListener("arg_right_button") { resultKey, bundle ->

            if (resultKey == "arg_right_button") {
                when(bundle.getString("clicked")) { //клик при нажатии кнопки на контроле
                    "left" -> { //если нажата левая кнопка
                        val user = vm.user.value
                        if (user != null && user.trustedCrm == 1) { //у пользователя статус trusted_crm - можно ему дальше
                            loadNextScreen(selectedKind ?: "")
                        } //иначе никуда не переходим
                    }
                    "right" -> { //если нажата правая кнопка
                        //переходим на фрагмент UserDocumentExamplesFragment со всеми необходимыми аргументами передаными
                        loadScreen(Screen.USER_DOCUMENT_SET, UserDocumentExamplesFragment.createArgs("fishka"))
                    }
                }
            }
        }

        // isUserAllowedNextScreen reads these values directly. Without an observer the values
        // would stay null, every check would fail, and the agreement screen would open on each
        // tap.
        vm.allDocumentsUploaded.observe(viewLifecycleOwner) {
            //подписка держит MediatorLiveData активной
        }

        vm.allDocumentsValid.observe(viewLifecycleOwner) {
            //подписка держит MediatorLiveData активной
        }

        binding.reservePointsInfo.setOnClickListener {
            loadScreen(Screen.NOTIFICATION_WEB, Screen.NOTIFICATION_WEB.createBundleArgs("https://info.exchange-app.example/reserved-points-info", requireContext().getString(R.string.conditions)))
        }

    } // end of onViewCreated(...)


    override fun handleBackPressed() {
        popScreens(Screen.TODAY, false)
    }


    /**
     * The gate is checked first here; exchange permission is only checked later, in
     * loadFishkaScreen.
     */
    override fun onFishkaClick() {
        if (isUserAllowedNextScreen()) {
            loadNextScreen(FISHKA)
        } else {
            selectedKind = FISHKA
            loadAgreementScreen()
        }
    }

    /**
     * Without exchange permission, the payout web page opens instead of the list.
     */
    private fun loadFishkaScreen() {

        if (SPManager.getUser().isAllowedExchange) {
            loadScreen(Screen.FISHKA_LIST, null)

        } else {
            loadScreen(Screen.NOTIFICATION_WEB, Screen.NOTIFICATION_WEB.createBundleArgs(LinkGenerator.newUrlPayout(), getString(R.string.conditions))) // на web-страницу
        }

    }


    /**
     * Exchange permission is checked before the gate, so users without it go straight to the
     * payout page and never see the agreement.
     */
    override fun onLikiWikiClick() {
        if (SPManager.getUser().isAllowedExchange) {
            if (isUserAllowedNextScreen()) {
                loadNextScreen(LIKIWIKI)
            } else {
                selectedKind = LIKIWIKI
                loadAgreementScreen()
            }
        } else {
            loadScreen(Screen.NOTIFICATION_WEB, Screen.NOTIFICATION_WEB.createBundleArgs(LinkGenerator.newUrlPayout(), getString(R.string.conditions))) // на web-страницу
        }
    }

    /**
     * A null or empty token sends the user to the payout page.
     */
    private fun loadLikiWikiScreen() {

        //Если есть доступ к лайквики
        if (!GeneralUtils.isNullOrEmpty(SPManager.getUser().likiwikiAuthToken)) {
            loadScreen(Screen.LIKIWIKI_DETALS, null)
        } else {
            loadScreen(Screen.NOTIFICATION_WEB, Screen.NOTIFICATION_WEB.createBundleArgs(LinkGenerator.newUrlPayout(), getString(R.string.conditions))) // на web-страницу
        }
    }

    /**
     * Every tab is reset first, then the chosen one is highlighted. The other tab gets an
     * "off_2_on" background next to the selected one. A position other than 0 or 1 leaves both
     * tabs off, but it is still passed to the adapter.
     */
    private fun updateTabs(tabPosition: Int) {
        //сначала рисуем все вкладки погашенными
        binding.tab1.setBackgroundResource(R.drawable.tab_material_1_off)
        binding.tab3.setBackgroundResource(R.drawable.tab_material_3_off)
        //цвет надписей всех вкладок сбрасываем на обычный
        binding.lable1.setTextColor(ContextCompat.getColor(requireContext(), R.color.tabTextColor))
        binding.lable3.setTextColor(ContextCompat.getColor(requireContext(), R.color.tabTextColor))


        when (tabPosition) {
            0 -> {
                binding.tab1.setBackgroundResource(R.drawable.tab_material_1_on)
                binding.lable1.setTextColor(ContextCompat.getColor(requireContext(), R.color.tabSelectTextColor))
                binding.tab3.setBackgroundResource(R.drawable.tab_material_3_off_2_on)
            }
            1 -> {
                binding.tab3.setBackgroundResource(R.drawable.tab_material_3_on)
                binding.lable3.setTextColor(ContextCompat.getColor(requireContext(), R.color.tabSelectTextColor))
                binding.tab1.setBackgroundResource(R.drawable.tab_material_1_off_2_on)
            }
        }
        adapter!!.setTabPosition(tabPosition)
    }

    /**
     * Users with trustedCrm == 1 need only allDocumentsUploaded; all others need
     * allDocumentsValid. A null value counts as false.
     */
    private fun isUserAllowedNextScreen(): Boolean {
        return if (vm.user.value!=null && vm.user.value!!.trustedCrm == 1) {
            vm.allDocumentsUploaded.value == true
        } else {
            vm.allDocumentsValid.value == true
        }
    }

    /**
     * The left button's label depends on the same trustedCrm check. The click comes back to the
     * "arg_right_button" listener in onViewCreated.
     */
    private fun loadAgreementScreen() {
        loadScreen(Screen.AGREEMENT_VIEW_OLD, bundleOf(
            "arg_type_id" to 5,
            "arg_left_button" to getString(if (vm.user.value!=null && vm.user.value!!.trustedCrm == 1) R.string.user_docs_agreement_left_button_trusted else R.string.user_docs_agreement_left_button_no_trusted),
            "arg_right_button" to getString(R.string.user_docs_agreement_right_button)
        ))
    }

    /**
     * Any other kind, including the empty string from a null selectedKind, does nothing.
     */
    private fun loadNextScreen(kind: String) {
        if (kind == FISHKA) {
            loadFishkaScreen()
        } else if (kind == LIKIWIKI) {
            loadLikiWikiScreen()
        }
    }

}
