/*
 * Keeps a TabLayout and a ViewPager2 in sync both ways, so tab indices must match page indices.
 */
package ru.x5.mrm.core.view

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class SimpleTabLayoutMediator(
    private val tabLayout: TabLayout,
    private val pager: ViewPager2,
    private val changePosition: ((Int) -> Unit)? = null
) {
    /**
     * Each call adds another pair of listeners. A swipe selects the tab, which runs onTabSelected,
     * so changePosition fires for taps and swipes alike. Reselection is ignored, so the round trip
     * stops.
     */
    fun attach() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val pos = tab.position
                pager.setCurrentItem(pos)
                changePosition?.invoke(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // ignore
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // ignore
            }
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.getTabAt(position)?.select()
            }
        })
    }
}
