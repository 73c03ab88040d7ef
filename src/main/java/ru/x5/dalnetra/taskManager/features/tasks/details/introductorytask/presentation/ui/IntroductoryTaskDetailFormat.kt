/*
 * Formats LocalDateTime values as Russian-style strings: a full form with the month name in the
 * genitive case, and a short day.month form. Both end with a zero-padded 24-hour time from the
 * private helper.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number

import ru.x5.dalnetra.platform.core.formatting.time.MONTHS_GENITIVE

/**
 * Полный формат: день, месяц в родительном падеже, год и время.
 */
internal fun LocalDateTime.formatFullRuDateTime(): String =
    "$day ${MONTHS_GENITIVE.names[month.number - 1]} $year, ${formatTime()}"

/** Короткий формат: `20.03, 14:58`. */
internal fun LocalDateTime.formatShortRuDateTime(): String {
    // The local day and month shadow the receiver's properties with two-digit forms, so 5 March
    // 14:08 gives "05.03, 14:08".
    val day = day.toString().padStart(2, '0')
    val month = month.number.toString().padStart(2, '0')
    return "$day.$month, ${formatTime()}"
}

private fun LocalDateTime.formatTime(): String {
    val hour = hour.toString().padStart(2, '0')
    val minute = minute.toString().padStart(2, '0')
    return "$hour:$minute"
}
