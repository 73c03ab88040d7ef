/*
 * Shows the day schedule as tabbed pages in a ViewPager2 and forwards user actions to the view
 * model as UI events. Selecting a page posts ChangeDay, every show posts ShowScreen for analytics,
 * and only the first show posts Load. Incoming state moves the pager to the chosen day, and route
 * events are ignored.
 */
package ru.x5.mrm.daySchedule.main.ui

import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.view.SimpleTabLayoutMediator
import ru.x5.mrm.daySchedule.databinding.ActivityDayScheduleBinding
import ru.x5.mrm.daySchedule.main.ui.model.DayScheduleRouteEvent
import ru.x5.mrm.daySchedule.main.ui.model.DayScheduleUIEvent
import ru.x5.mrm.daySchedule.main.ui.model.DayScheduleUIState

class DayScheduleActivity :
    BaseActivity<DayScheduleUIEvent, DayScheduleUIState, DayScheduleRouteEvent, ActivityDayScheduleBinding>() {

    override fun setViewModel(): BaseViewModel<DayScheduleUIEvent, DayScheduleUIState, DayScheduleRouteEvent, *> =
        getViewModel<DayScheduleViewModel>()

    override fun setViewBinding(): ActivityDayScheduleBinding =
        ActivityDayScheduleBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tabsVp.adapter = DaySchedulePageAdapter(this)
        // Swiping is turned off, so pages change by tab selection or by handleUiData setting
        // currentItem.
        binding.tabsVp.isUserInputEnabled = false
        SimpleTabLayoutMediator(binding.tabsHeaderTl, binding.tabsVp).attach()
        // This also fires when handleUiData sets currentItem, so the position goes back into the
        // state manager either way.
        binding.tabsVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                postEvent(DayScheduleUIEvent.ChangeDay(position))
            }
        })
    }

    override fun onShow() {
        super.onShow()
        postEvent(DayScheduleUIEvent.ShowScreen)
    }

    override fun onFirstShow() {
        super.onFirstShow()
        postEvent(DayScheduleUIEvent.Load)
    }

    override fun handleUiData(data: DayScheduleUIState) {
        // A null position leaves the pager where it is; the view model fills it in on the first
        // load.
        data.currentDayPosition?.let { binding.tabsVp.currentItem = it }
    }

    override fun handleRouteEvent(event: DayScheduleRouteEvent) {
    }

}
