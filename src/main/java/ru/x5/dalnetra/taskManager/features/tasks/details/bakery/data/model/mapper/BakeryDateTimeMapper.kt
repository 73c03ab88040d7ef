/*
 * Parses an ISO-8601 instant string into a LocalDateTime in the system's current default zone;
 * malformed input throws.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.mapper

import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun String.toBakeryLocalDateTime(): LocalDateTime =
    Instant.parse(this).toLocalDateTime(TimeZone.currentSystemDefault())
