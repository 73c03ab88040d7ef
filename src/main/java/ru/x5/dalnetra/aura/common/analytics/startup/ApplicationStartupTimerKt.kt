/*
 * Creates the shared timer instance from the system wall clock and monotonic time.
 */
@file:JvmName("ApplicationStartupTimerKt")

package ru.x5.dalnetra.aura.common.analytics.startup

import kotlin.time.Clock
import kotlin.time.TimeSource

val applicationStartupTimer = ApplicationStartupTimer(Clock.System, TimeSource.Monotonic)
