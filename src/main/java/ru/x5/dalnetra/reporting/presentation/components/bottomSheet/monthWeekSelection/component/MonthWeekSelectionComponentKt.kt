/*
 * Default calendar depths are six months and eight weeks, with zero as the general fallback.
 */
@file:JvmName("MonthWeekSelectionComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component

internal const val MONTHS_DEPTH = 6
internal const val WEEKS_DEPTH = 8

internal const val DEFAULT_DEPTH = 0
