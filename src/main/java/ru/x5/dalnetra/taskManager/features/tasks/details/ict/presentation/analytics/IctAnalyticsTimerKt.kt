/*
 * Extension reading a TimeMark's elapsed time as whole milliseconds, dropping fractions.
 */
@file:JvmName("IctAnalyticsTimerKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

import kotlin.time.TimeMark

internal fun TimeMark.elapsedMs(): Long = elapsedNow().inWholeMilliseconds
