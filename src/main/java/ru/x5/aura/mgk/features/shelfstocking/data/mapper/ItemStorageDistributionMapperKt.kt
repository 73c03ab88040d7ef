/*
 * Parses API date-time strings into kotlinx LocalDateTime with the platform's ISO date-time
 * format, for the distribution mapper.
 */
@file:JvmName("ItemStorageDistributionMapperKt")

package ru.x5.aura.mgk.features.shelfstocking.data.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal fun parseDateTime(dateTimeString: String): LocalDateTime =
    LocalDateTime.parse(dateTimeString, LocalDateTimeFormat.DateTimeISO)
