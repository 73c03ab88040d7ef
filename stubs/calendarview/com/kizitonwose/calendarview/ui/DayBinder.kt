// Stand-in for CalendarView 1.x's DayBinder (no registry serves CalendarView 1.x): makes a day cell's container and fills it.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
