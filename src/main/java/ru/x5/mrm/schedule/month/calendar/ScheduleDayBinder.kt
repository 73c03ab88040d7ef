/*
 * Fills the shown month's calendar day cells from ScheduleDay entries, and hides cells that belong
 * to neighbouring months.
 */
package ru.x5.mrm.schedule.month.calendar

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder

internal class ScheduleDayBinder(
    private val scheduleDays: List<ScheduleDay>
) : DayBinder<DayViewContainer> {

    override fun bind(container: DayViewContainer, day: CalendarDay) {
        if (day.owner == DayOwner.THIS_MONTH) {
            // Day 1 maps to index 0, so the 15th reads scheduleDays[14].
            val dayIndex = day.date.dayOfMonth - 1

            // If the list is shorter than the month, the later days are not bound and nothing is
            // thrown.
            if (dayIndex < scheduleDays.size)
                container.bind(scheduleDays[dayIndex])
        } else container.hide()
    }

    override fun create(view: View) = DayViewContainer(view)
}
