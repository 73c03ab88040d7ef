/*
 * Converts domain calendar items into CalendarItemUi models: start date, end date and slice are
 * copied as they are, while number and aura style go through toUi. Calendar.toUiModel maps each of
 * a calendar's items in list order.
 */
@file:JvmName("CalendarItemUiKt")

package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model

import ru.x5.dalnetra.analytics.common.formatDateStringToDisplay
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.Calendar
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarItem
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice

fun mapToCalendarItemUi(item: CalendarItem): CalendarItemUi {
    val number = item.number.toUi()

    // Day slices show the formatted start date instead of the aura style
    val dynamicAuraStyle =  when (CalendarSlice.fromString(item.slice)) {
        // If a day slice has no start date, the label falls back to the converted aura style, the
        // same as for any other slice.
        CalendarSlice.DAY -> item.startDt?.let { it.formatDateStringToDisplay() } ?: item.auraStyle.toUi()
        else -> item.auraStyle.toUi()
    }

    return CalendarItemUi(
        startDt = item.startDt,
        endDt = item.endDt,
        number = number,
        auraStyle = dynamicAuraStyle,
        slice = item.slice
    )
}

fun Calendar.toUiModel(): List<CalendarItemUi> = items.map { mapToCalendarItemUi(it) }
