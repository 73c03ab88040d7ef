// Stand-in for CalendarView 1.x's MonthHeaderFooterBinder (no registry serves CalendarView 1.x): makes a month's
// header container and fills it.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
