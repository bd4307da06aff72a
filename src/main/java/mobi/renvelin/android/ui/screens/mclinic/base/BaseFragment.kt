package mobi.renvelin.android.ui.screens.mclinic.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import beta.framework.android.controls.bottomnavigation.BottomNavigationListener
import beta.framework.android.controls.screencontrols.NavigationController
import beta.framework.android.controls.screencontrols.ScreenI
import beta.framework.android.ui.views.NavigationView
import beta.framework.android.util.UIUtils
import mobi.renvelin.android.annotations.BottomNav
import mobi.renvelin.android.api.chat.ChatOnlineHandler
import mobi.renvelin.android.controls.BottomNavigationController
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen

abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), FragmentLoadableScreen {

    lateinit var binding: VB
        protected set

    private var botNav: BottomNav? = null
    private lateinit var navigationControllerInterface: NavigationController.NavigationControllerInterface
    protected open val shouldRegisterBackCallBack: Boolean = true

    abstract val layoutRes: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return if (layoutRes != -1) {
            binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, container,false) as VB
            binding.lifecycleOwner = this
            binding.root
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        botNav = this.javaClass.getAnnotation(BottomNav::class.java)
        initBotNav()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is NavigationController.NavigationControllerInterface) {
            navigationControllerInterface = activity as NavigationController.NavigationControllerInterface
        }
    }

    override fun loadScreen(screen: ScreenI, args: Bundle?) {
        navigationControllerInterface.loadScreen(screen, args)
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
}
