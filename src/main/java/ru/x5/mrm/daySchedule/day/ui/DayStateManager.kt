/*
 * Turns a DaySchedule into adapter rows for one day: a title, then a card and a separator for each
 * interval. Each interval's end time is placed on the matching weekday of the current week and
 * compared with the present moment. Intervals that have ended get green colouring, and upcoming
 * ones get grey, for both the card and its point rows. update builds the rows, keeps them in the
 * stored state and returns them wrapped as data.
 */
package ru.x5.mrm.daySchedule.day.ui

import java.util.Calendar
import java.util.Date
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.DayScheduleIntervalViewItem
import ru.x5.mrm.core.adapter.model.IconTextViewItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.daySchedule.day.domain.model.DaySchedule
import ru.x5.mrm.daySchedule.day.domain.model.DayScheduleInterval
import ru.x5.mrm.daySchedule.day.ui.model.DayUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * состояние конкретного дня
 */
class DayStateManager(
    resourceDelegate: ResourceDelegate
): BaseStateManager<DayUIState>() {

    override var state: DayUIState = DayUIState()

    private val defaultMarginLazy by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val itemOffsetLazy by resourceDelegate.lazyDimension(R.dimen.default_item_offset)

    /**
     * Converted to whole pixels on every read from the lazily loaded dimension.
     */
    private val defaultMargin
        get() = defaultMarginLazy.toInt()

    private val itemOffset
        get() = itemOffsetLazy.toInt()

    private val greyColor = R.color.greyLight

    private val greenLightColor = R.color.greenCC

    private val iconGreyColor = R.color.black7E

    private val iconGreenColor = R.color.greenLight

    private val textPrimary = R.color.textPrimary

    private val textSecondary = R.color.textSecondary

    /**
     * There are seven icons, one for each interval position; intervals after the seventh get no
     * icon.
     */
    private val intervalIcons: List<Int> = listOf(
        R.drawable.ic_clock_0, R.drawable.ic_clock_1, R.drawable.ic_clock_2,
        R.drawable.ic_clock_3, R.drawable.ic_clock_4, R.drawable.ic_clock_5,
        R.drawable.ic_clock_6
    )

    /**
     * The stored state keeps its other properties through copy, while the returned state is built
     * from the items alone.
     */
    fun update(daySchedule: DaySchedule): ResultWrapper.Data<DayUIState> {
        val items = createItems(daySchedule)
        state = state.copy(items = items)
        return ResultWrapper.Data(DayUIState(items))
    }

    private fun createItems(daySchedule: DaySchedule): MutableList<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        items.add(
            TitleItem(
                daySchedule.title.orEmpty(),
                Margins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
            )
        )
        val intervals = daySchedule.intervals
        val day = daySchedule.day
        // Without intervals or a day, only the title row is produced.
        if (!intervals.isNullOrEmpty() && day != null) {
            items.add(SeparatorItem())
            val currentTime = Date()
            val calendar = Calendar.getInstance()
            calendar.time = currentTime
            calendar.firstDayOfWeek = Calendar.MONDAY
            // Maps day 0..6 onto Calendar constants starting from Monday: day 0 gives 2 (MONDAY),
            // day 5 gives 7 (SATURDAY) and day 6 gives 1 (SUNDAY). With Monday as the first day of
            // the week, Sunday falls after Saturday in the same week.
            calendar.set(Calendar.DAY_OF_WEEK, if (day != 6) day + 2 else 1)
            // The same calendar is reused for every interval. An end time that is null or does not
            // split into two parts therefore keeps the hour and minute of the previous interval,
            // or of the present moment for the first one. Parts that are not numbers throw
            // NumberFormatException.
            intervals.forEachIndexed { index, interval ->
                val timeArray = interval.intervalEnd?.split(":")
                if (timeArray != null && timeArray.size == 2) {
                    calendar.set(Calendar.HOUR_OF_DAY, timeArray[0].toInt())
                    calendar.set(Calendar.MINUTE, timeArray[1].toInt())
                }
                // For example, at 14:00 an interval ending at "13:30" on the same day is not after
                // now, so it gets the green background and green point icons.
                items.add(DayScheduleIntervalViewItem(
                    icon = if (index <= intervalIcons.lastIndex) intervalIcons[index] else null,
                    backgroundColor = if (calendar.time.after(currentTime)) greyColor else greenLightColor,
                    intervalStart = interval.intervalStart,
                    intervalEnd = interval.intervalEnd,
                    title = interval.title,
                    points = createPoints(interval = interval, isPast = !calendar.time.after(currentTime))
                ))
                // Only the separator after the last interval gets a bottom margin, which leaves
                // space at the end of the list.
                items.add(
                    SeparatorItem(
                        bottomMargin = if (index == intervals.lastIndex) defaultMargin else 0
                    )
                )
            }
        }
        return items
    }

    /**
     * Returns an empty list when the interval has no points. The last row has no bottom margin and
     * the others are spaced by itemOffset, so three points get bottoms of itemOffset, itemOffset
     * and 0.
     */
    private fun createPoints(interval: DayScheduleInterval, isPast: Boolean): MutableList<IconTextViewItem> {
        val points = mutableListOf<IconTextViewItem>()
        val pointList = interval.points
        pointList?.forEachIndexed { index, text ->
            points.add(IconTextViewItem(
                icon = R.drawable.ic_perekrestok,
                iconColor = if (isPast) iconGreenColor else iconGreyColor,
                text = text,
                textColor = if (isPast) textPrimary else textSecondary,
                iconOffset = defaultMargin,
                margins = Margins(
                    start = defaultMargin,
                    top = 0,
                    end = defaultMargin,
                    bottom = if (index == pointList.lastIndex) 0 else itemOffset,
                )
            ))
        }
        return points
    }
}
