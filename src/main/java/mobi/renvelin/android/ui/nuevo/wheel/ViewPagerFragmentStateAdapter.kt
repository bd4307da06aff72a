/*
 * Supplies ViewPager2 with one WheelRotateFragment per quiz in QuizManager's wheel list, each
 * given its page position; a null list yields zero pages.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import mobi.renvelin.android.utils.QuizManager

class ViewPagerFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return QuizManager.wheelAvailableQuizzesList()?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
       return WheelRotateFragment.newInstance(position)
    }
}
