/*
 * Maps a LocalDate's month to its Russian genitive name, the form used after a day number, and can
 * capitalize its first letter.
 */
package ru.x5.aura.support.features.aichat.presentation.utils

import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month

internal fun LocalDate.formatMonthToGenitive(
    firstLetterUpperCase: Boolean = false
): String {

    // The when covers all twelve Month entries, so it needs no else branch; the day and year play
    // no part in the result.
    val convertedName = when(this.month) {
        Month.JANUARY -> {
            "января"
        }
        Month.FEBRUARY -> {
            "февраля"
        }
        Month.MARCH -> {
            "марта"
        }
        Month.APRIL -> {
            "апреля"
        }
        Month.MAY -> {
            "мая"
        }
        Month.JUNE -> {
            "июня"
        }
        Month.JULY -> {
            "июля"
        }
        Month.AUGUST -> {
            "августа"
        }
        Month.SEPTEMBER -> {
            "сентября"
        }
        Month.OCTOBER -> {
            "октября"
        }
        Month.NOVEMBER -> {
            "ноября"
        }
        Month.DECEMBER -> {
            "декабря"
        }
    }

    // Only the first character is uppercased: with the flag set, March gives "Марта".
    return if (firstLetterUpperCase && convertedName.isNotEmpty()) {
        convertedName[0].toString().uppercase() +  convertedName.substring(1)
    } else convertedName
}
