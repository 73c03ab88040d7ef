/*
 * Holds the views of one calendar day cell and fills them from a ScheduleDay. The day number gets
 * a text weight and colour chosen by the day's time category. The rest of the cell shows working
 * hours, a vacation icon or nothing, chosen by the day's subclass. Cells are reused, so bind
 * resets visibility before applying the day, and hide blanks the cell.
 */
package ru.x5.mrm.schedule.month.calendar

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kizitonwose.calendarview.ui.ViewContainer
import ru.x5.mrm.core.ktx.gone
import ru.x5.mrm.core.ktx.setTextColour
import ru.x5.mrm.core.ktx.styleBold
import ru.x5.mrm.core.ktx.styleNormal
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.schedule.R

class DayViewContainer(
    view: View
) : ViewContainer(view) {
    private val scheduleDay = view.findViewById<TextView>(R.id.scheduleDay)
    private val scheduleStartHours = view.findViewById<TextView>(R.id.scheduleStartHours)
    private val scheduleEndHours = view.findViewById<TextView>(R.id.scheduleEndHours)
    /**
     * Nullable because the layout may not contain this container; every access goes through a safe
     * call, so a missing container is simply skipped.
     */
    private val scheduleTimeContainer: LinearLayout? = view.findViewById(R.id.scheduleTimeContainer)
    private val scheduleVacation = view.findViewById<ImageView>(R.id.scheduleVacationImg)

    fun bind(day: ScheduleDay) {
        // Makes the day, hours and vacation views visible so a reused cell starts from a known
        // state; setDayView then hides whatever this kind of day does not use.
        showAll()
        scheduleDay.text = day.dayOfMonth
        setDayType(day.type)
        setDayView(day)
    }

    fun hide() {
        hideAll()
    }

    private fun setDayType(type: ScheduleDay.Type) {
        when (type) {
            // Past days and weekends look the same: normal weight with the muted colour; only the
            // current day is bold.
            ScheduleDay.Type.PAST,
            ScheduleDay.Type.WEEKEND -> {
                scheduleDay.styleNormal()
                scheduleDay.setTextColour(ru.x5.mrm.resources.R.color.black7E)
            }
            ScheduleDay.Type.CURRENT -> {
                scheduleDay.styleBold()
                scheduleDay.setTextColour(ru.x5.mrm.resources.R.color.blackLight)
            }
            ScheduleDay.Type.FUTURE -> {
                scheduleDay.styleNormal()
                scheduleDay.setTextColour(ru.x5.mrm.resources.R.color.blackLight)
            }
        }
    }

    private fun setDayView(day: ScheduleDay){
        when (day) {
            is ScheduleDay.WorkingDay -> {
                scheduleStartHours.text = day.from
                scheduleEndHours.text = day.to
                scheduleStartHours.visible()
                scheduleEndHours.visible()
                scheduleTimeContainer?.visible()
                scheduleVacation.gone()
            }
            is ScheduleDay.VacationDay -> {
                scheduleStartHours.gone()
                scheduleEndHours.gone()
                scheduleTimeContainer?.gone()
                scheduleVacation.visible()
            }
            is ScheduleDay.EmptyDay -> {
                scheduleStartHours.gone()
                scheduleEndHours.gone()
                scheduleTimeContainer?.gone()
                scheduleVacation.gone()
            }
        }
    }

    private fun showAll(){
        scheduleDay.visible()
        scheduleStartHours.visible()
        scheduleEndHours.visible()
        scheduleVacation.visible()
    }

    /**
     * Unlike setDayView, this leaves the time container's visibility as it was.
     */
    private fun hideAll(){
        scheduleDay.gone()
        scheduleStartHours.gone()
        scheduleEndHours.gone()
        scheduleVacation.gone()
    }

}
