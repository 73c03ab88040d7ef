/*
 * Extension helpers that turn kotlinx-datetime dates and date-times into strings through the
 * platform's LocalDateTimeFormat constants, visible only inside this module.
 */
@file:JvmName("IncomingsApiKt")

package ru.x5.aura.mgk.features.incomings.data.api

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal fun LocalDate.formatDate(): String = format(LocalDateTimeFormat.dd_MM_yyyy)
internal fun LocalDateTime.formatDateTime(): String = format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
