package mobi.renvelin.android.ui.screens.mclinic.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import beta.framework.android.controls.bottomnavigation.BottomNavigationListener
import beta.framework.android.controls.screencontrols.NavigationController
import beta.framework.android.controls.screencontrols.ScreenI
import beta.framework.android.ui.views.NavigationView
import beta.framework.android.util.UIUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import mobi.renvelin.android.R
import mobi.renvelin.android.annotations.BottomNav
import mobi.renvelin.android.api.chat.ChatOnlineHandler
import mobi.renvelin.android.constants.ApiErrors
import mobi.renvelin.android.controls.BottomNavigationController
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper

abstract class BaseComposeFragment : Fragment(), FragmentLoadableScreen {

    private var botNav: BottomNav? = null
    private lateinit var navigationControllerInterface: NavigationController.NavigationControllerInterface
    protected open val shouldRegisterBackCallBack: Boolean = true
    protected open val statusBarColor: Int = R.color.primaryBackground

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window

        window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)

        botNav = this.javaClass.getAnnotation(BottomNav::class.java)
        initBotNav()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is NavigationController.NavigationControllerInterface) {
            navigationControllerInterface = activity as NavigationController.NavigationControllerInterface
        }
    }

    override fun loadScreen(screenI: ScreenI, args: Bundle?) {
        navigationControllerInterface.loadScreen(screenI, args)
    }

    open fun popScreens(screensCount: Int): Boolean {
        UIUtils.hideKeyboard(requireActivity())
        val fm: FragmentManager = requireActivity().supportFragmentManager
        if (fm.getBackStackEntryCount() == 0)
            return false
        fm.popBackStack()
        return true
    }

    /**
     *
     * @param screen - screen to remove backStack
     * @param inclusive - remove screen or no
     */
    open fun popScreens(screen: ScreenI, inclusive: Boolean): Boolean {
        if (!isAdded)
            return false
        UIUtils.hideKeyboard(requireActivity())
        val fm = requireActivity().supportFragmentManager
        fm.popBackStack(screen.enumName, if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
        return false
    }

    open fun handleBackPressed() {
        popScreens(1)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (shouldRegisterBackCallBack) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        }
    }

    protected open fun getNavigationControllerInterface(): NavigationController.NavigationControllerInterface? {
        return activity as? NavigationController.NavigationControllerInterface
    }

    /**
     * Sets up the bottom navigation view and shows the unread chat dot on its third item
     */
    private fun initBotNav() {
        ChatOnlineHandler.listenUnreadUpdates(null)
        if (botNav == null)
            return

        val parentView: View = view ?: return

        val bnv: View = parentView.findViewById<View>(botNav!!.id) ?: return

        if (bnv is NavigationView) {
            bnv.setItemClickListener(BottomNavigationListener(getNavigationControllerInterface()))

            val list = BottomNavigationController.getInstance().getItems(botNav!!.selectedScreen)
            bnv.setItems(list)

            ChatOnlineHandler.listenUnreadUpdates {
                list.getOrNull(2)?.setDotVisible(it)
                bnv.post { bnv.notifyItemChanged(2) }
            }
        }
    }

    protected fun handleException(e: Exception) {
        if (e is ErrorCodeException && e.code == ApiErrors.INVALID_TOKEN) {
            return
        }

        val message = if (e is ErrorCodeException) e.getErrorRes(resources)
        else e.message ?: getString(R.string.unknown_error)
        DialogHelper.createInfoDialog(requireContext(), message) {}

        if (e !is ErrorCodeException)
            FirebaseCrashlytics.getInstance().recordException(e)
    }
}
