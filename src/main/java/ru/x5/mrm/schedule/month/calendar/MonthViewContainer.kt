/*
 * Holds a calendar's month header view and exposes its month-name text view for binding.
 */
package ru.x5.mrm.schedule.month.calendar

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.ui.ViewContainer
import ru.x5.mrm.schedule.R

internal class MonthViewContainer(view: View) :
    ViewContainer(view) {
    val monthName = view.findViewById<TextView>(R.id.monthName)
}
