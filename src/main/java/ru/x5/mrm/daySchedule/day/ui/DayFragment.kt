/*
 * Shows one weekday's schedule as a list made of a title, separators and expandable interval
 * cards. The day index is stored in the fragment arguments by newInstance, read back on first show
 * and sent to DayViewModel as an Init event. The resulting DayUIState items go into a diff
 * adapter. Expand taps change the adapter's item in place and redraw only that row.
 */
package ru.x5.mrm.daySchedule.day.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.SimpleItemAnimator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.adapter.dayScheduleIntervalItemDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.model.DayScheduleIntervalViewItem
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.daySchedule.databinding.FragmentDayBinding
import ru.x5.mrm.daySchedule.day.ui.model.DayRouteEvent
import ru.x5.mrm.daySchedule.day.ui.model.DayUIEvent
import ru.x5.mrm.daySchedule.day.ui.model.DayUIState
import ru.x5.mrm.resources.mainLazy

/**
 * фрагмент страницы дня недели
 */
class DayFragment: BaseFragment<DayUIEvent, DayUIState, DayRouteEvent, FragmentDayBinding>() {

    companion object {

        private const val DAY = "day"

        /**
         * Create the fragment through this method rather than the constructor, so the day is kept
         * in the arguments; onFirstShow reads it back under the same key.
         */
        fun newInstance(day: Int) = DayFragment().apply {
            arguments = bundleOf(DAY to day)
        }
    }

    private val dayAdapter by mainLazy {
        DiffAdapter(
            titleAdapterDelegate(),
            separatorAdapterDelegate(),
            dayScheduleIntervalItemDelegate { position, isExpand ->
                expandOrCollapseItem(position, isExpand)
            }
        )
    }

    /**
     * Called from the interval delegate's tap handler. The position must point at a
     * DayScheduleIntervalViewItem, or the cast throws.
     */
    private fun expandOrCollapseItem(position: Int, isExpand: Boolean) {
        val item = dayAdapter.items[position] as DayScheduleIntervalViewItem
        item.isExpanded = isExpand
        dayAdapter.notifyItemChanged(position)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentDayBinding.inflate(inflater)

    override fun setViewModel(): BaseViewModel<DayUIEvent, DayUIState, DayRouteEvent, *> =
        getViewModel<DayViewModel>()

    /**
     * Change animations are turned off so that notifyItemChanged on expand redraws the row without
     * a cross-fade.
     */
    override fun initViews() {
        binding.itemsRv.adapter = dayAdapter
        binding.itemsRv.setHasFixedSize(true)
        (binding.itemsRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onFirstShow() {
        postEvent(
            DayUIEvent.Init(
                requireArguments().getInt(DAY)
            )
        )
    }

    /**
     * A null items list leaves the adapter showing what it already has.
     */
    override fun handleUiData(data: DayUIState) {
        data.items?.let(dayAdapter::setItems)
    }

}
