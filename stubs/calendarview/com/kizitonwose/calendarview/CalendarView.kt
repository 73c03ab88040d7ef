// Stand-in for CalendarView 1.x's CalendarView (no registry serves CalendarView 1.x): the months from setup, one under
// the other, each a header (cv_monthHeaderResource) and its weeks of day cells (cv_dayViewResource), seven to a row;
// the binders fill them.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * Lays every month out at once as plain child views, unlike the library's CalendarView, a
 * RecyclerView that recycles its month views. Here each setter and each setup call removes
 * everything and inflates, creates and binds every header and day cell anew.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var dayViewResource: Int = 0
        set(value) { field = value; render() }
    var monthHeaderResource: Int = 0
        set(value) { field = value; render() }
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; render() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; render() }

    private var months: List<CalendarMonth> = emptyList()

    init {
        orientation = VERTICAL
        // Its attributes come with the app's resources (res/values/calendarview.xml), found by name.
        val ids = listOf("cv_dayViewResource", "cv_monthHeaderResource").map { resources.getIdentifier(it, "attr", context.packageName) }
        val sorted = ids.sorted().toIntArray()
        context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0).apply {
            dayViewResource = getResourceId(sorted.indexOf(ids[0]), 0)
            monthHeaderResource = getResourceId(sorted.indexOf(ids[1]), 0)
            recycle()
        }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { CalendarMonth.of(it, firstDayOfWeek) }
            .toList()
        render()
    }

    @Suppress("UNCHECKED_CAST")
    private fun render() {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        val header = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
        val days = dayBinder as DayBinder<ViewContainer>?
        months.forEach { month ->
            if (header != null && monthHeaderResource != 0) {
                val view = inflater.inflate(monthHeaderResource, this, false)
                header.bind(header.create(view), month)
                addView(view)
            }
            if (days == null || dayViewResource == 0) return@forEach
            month.weekDays.forEach { week ->
                val row = LinearLayout(context).apply { orientation = HORIZONTAL }
                week.forEach { day ->
                    val view = inflater.inflate(dayViewResource, row, false)
                    days.bind(days.create(view), day)
                    row.addView(view, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                }
                addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
