package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import kotlinx.datetime.LocalDate
import kotlinx.datetime.number

/**
 * Преобразует ISO-дату/дату-время (`2026-07-09` или `2026-07-23T14:00:00`)
 * в формат отображения `dd.MM.yyyy`.
 * Пустая строка, если [iso] нечитаемый — не пытаемся угадать формат.
 */
fun isoToDisplayDate(iso: String?): String {
    // Null and blank input both give an empty string.
    if (iso.isNullOrBlank()) return ""
    // обычная дата или дата-время вида 2026-07-23T14:00:00 — интересует только
    // часть до `T`
    val datePart = iso.substringBefore('T')
    // An unparsable date such as "2026-13-01" gives an empty string instead of an exception.
    val date = runCatching { LocalDate.parse(datePart) }.getOrNull() ?: return ""
    // Example: "2026-07-09" becomes "09.07.2026".
    val day = date.day.toString().padStart(2, '0')
    val month = date.month.number.toString().padStart(2, '0')
    val year = date.year.toString().padStart(4, '0')
    return "$day.$month.$year"
}
