/*
 * Maps period choices to display labels and back. The reverse lookup compares input against
 * toPeriodString output, so these labels are the single source of truth and must stay distinct.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.PeriodSelection

/**
 * Функции для преобразования между PeriodSelection и его строковым представлением
 */

fun PeriodSelection.toPeriodString(): String {
    return when (this) {
        PeriodSelection.YESTERDAY -> "Вчера"
        PeriodSelection.THIS_WEEK -> "Текущая неделя"
        PeriodSelection.LAST_WEEK -> "Прошлая неделя"
        // These labels are written with escape sequences. toPeriodSelection compares code point
        // for code point, so input text is recognised only if it has the same sequence.
        PeriodSelection.THIS_MONTH -> "Текущи\u0438\u0306 месяц"
        PeriodSelection.LAST_MONTH -> "Прошлы\u0438\u0306 месяц"
    }
}

/**
 * The order is fixed as written here and does not follow the enum's declaration order.
 */
fun getAllPeriodStrings(): List<String> {
    return listOf(
        PeriodSelection.YESTERDAY.toPeriodString(),
        PeriodSelection.THIS_WEEK.toPeriodString(),
        PeriodSelection.LAST_WEEK.toPeriodString(),
        PeriodSelection.THIS_MONTH.toPeriodString(),
        PeriodSelection.LAST_MONTH.toPeriodString()
    )
}

/**
 * Any text that matches no label falls back to THIS_WEEK instead of failing.
 */
fun String.toPeriodSelection(): PeriodSelection {
    return when (this) {
        PeriodSelection.YESTERDAY.toPeriodString() -> PeriodSelection.YESTERDAY
        PeriodSelection.THIS_WEEK.toPeriodString() -> PeriodSelection.THIS_WEEK
        PeriodSelection.LAST_WEEK.toPeriodString() -> PeriodSelection.LAST_WEEK
        PeriodSelection.THIS_MONTH.toPeriodString() -> PeriodSelection.THIS_MONTH
        PeriodSelection.LAST_MONTH.toPeriodString() -> PeriodSelection.LAST_MONTH
        else -> PeriodSelection.THIS_WEEK // default значение
    }
}
