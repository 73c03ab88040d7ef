/*
 * Hosts a two-tab screen. The toolbar's navigation button goes back, a ViewPager2 gets its pages
 * from PlanningTasksPageAdapter, and a TabLayoutMediator labels the tabs. Each time onShow runs, a
 * ShowScreen event goes to the Koin-supplied view model.
 */
package ru.x5.mrm.planningTasks.ui

import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.planningTasks.databinding.ActivityPlanningTasksBinding
import ru.x5.mrm.planningTasks.list.PlanningTasksPageAdapter
import ru.x5.mrm.planningTasks.ui.model.PlanningTasksRouteEvent
import ru.x5.mrm.planningTasks.ui.model.PlanningTasksUIEvent
import ru.x5.mrm.planningTasks.ui.model.PlanningTasksUIState

@Suppress("TooManyFunctions")
class PlanningTasksActivity :
    BaseActivity<PlanningTasksUIEvent, PlanningTasksUIState,
        PlanningTasksRouteEvent, ActivityPlanningTasksBinding>() {

    override fun setViewModel(): PlanningTasksViewModel =
        getViewModel<PlanningTasksViewModel>()

    override fun setViewBinding(): ActivityPlanningTasksBinding =
        ActivityPlanningTasksBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tabsVp.adapter = PlanningTasksPageAdapter(this@PlanningTasksActivity)
        // The mediator's callback names position 0 "present" and position 1 "past" from the shared
        // resources, and any other position keeps an empty label. Only attach() links the tabs to
        // the pager.
        TabLayoutMediator(binding.tabsHeaderTl, binding.tabsVp) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(ru.x5.mrm.resources.R.string.present)
                }
                1 -> {
                    tab.text = getString(ru.x5.mrm.resources.R.string.past)
                }
            }
        }.attach()
        // Opens on the first tab, with a smooth scroll.
        binding.tabsVp.setCurrentItem(0, true)
    }

    override fun onShow() {
        super.onShow()
        postEvent(PlanningTasksUIEvent.ShowScreen)
    }
}
