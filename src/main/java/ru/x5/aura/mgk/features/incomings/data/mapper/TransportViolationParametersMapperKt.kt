/*
 * Parses a date-time string with the shared LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss format. The
 * function is internal to the module and, through the JvmName, is reachable from Java as
 * TransportViolationParametersMapperKt.
 */
@file:JvmName("TransportViolationParametersMapperKt")

package ru.x5.aura.mgk.features.incomings.data.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal fun parseDateTime(dateTimeString: String): LocalDateTime {
    return LocalDateTime.parse(
        input = dateTimeString,
        format = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss
    )
}
