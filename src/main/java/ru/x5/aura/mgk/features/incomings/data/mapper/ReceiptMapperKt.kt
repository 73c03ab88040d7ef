@file:JvmName("ReceiptMapperKt")

package ru.x5.aura.mgk.features.incomings.data.mapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Throws when the string does not match the dd_MM_yyyy_hh_mm_ss pattern.
 */
fun parseDateTime(dateTimeString: String): LocalDateTime {
    return LocalDateTime.parse(dateTimeString, LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
}

/**
 * Date-only counterpart of parseDateTime. Throws when the string does not match dd_MM_yyyy.
 */
fun parseDate(dateString: String): LocalDate {
    return LocalDate.parse(dateString, LocalDateTimeFormat.dd_MM_yyyy)
}
