package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common

import kotlinx.datetime.LocalDate

/**
 * Представление дня в сетке календаря.
 * @property date дата, относящаяся к ячейке.
 * @property inCurrentMonth флаг принадлежности дня к отображаемому месяцу.
 */
data class DayCell(
    val date: LocalDate,
    val inCurrentMonth: Boolean,
)
