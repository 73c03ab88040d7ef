/*
 * Extension that gives a time mark's elapsed time in whole milliseconds.
 */
@file:JvmName("IcqAnalyticsTimerKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import kotlin.time.TimeMark

internal fun TimeMark.elapsedMs(): Long = elapsedNow().inWholeMilliseconds
