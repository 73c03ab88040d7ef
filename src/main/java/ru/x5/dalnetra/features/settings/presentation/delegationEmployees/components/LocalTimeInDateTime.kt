package ru.x5.dalnetra.features.settings.presentation.delegationEmployees.components

import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.todayIn

/** This time of day on today's date in the device's time zone. */
internal fun LocalTime.inDateTime(): LocalDateTime =
    Clock.System.todayIn(TimeZone.currentSystemDefault()).atTime(this)
