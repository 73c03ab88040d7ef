/*
 * Returns the current local time as a string, formatted with the platform's hh_mm pattern.
 */
package ru.x5.aura.support.features.aichat.presentation.components.common

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now

fun now(): String =
    LocalDateTimeFormat.hh_mm.format(LocalDateTime.now().time)
