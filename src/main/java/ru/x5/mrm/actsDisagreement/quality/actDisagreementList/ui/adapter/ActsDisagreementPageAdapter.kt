/*
 * A two-page pager whose page count follows the number of ActsDisagreementPageType entries, two at
 * present. Each page is a fresh ActDisagreementListFragment that gets its page index.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.ActDisagreementListFragment

class ActsDisagreementPageAdapter(
    activity: AppCompatActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = ActsDisagreementPageType.entries.size

    override fun createFragment(position: Int): Fragment {
        // The index is passed as a plain Int. ActsDisagreementPageType.of maps 0 back to OPEN and
        // 1 back to CLOSE.
        return ActDisagreementListFragment.newInstance(position)
    }
}
