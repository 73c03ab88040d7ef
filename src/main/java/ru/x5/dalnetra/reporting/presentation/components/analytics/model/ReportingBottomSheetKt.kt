/*
 * Module-internal component names for bottom sheets; JvmName sets the name of the JVM class that
 * holds these constants.
 */
@file:JvmName("ReportingBottomSheetKt")

package ru.x5.dalnetra.reporting.presentation.components.analytics.model

internal const val MULTIPLE_BS = "MULTIPLE"
internal const val CUSTOM_BS = "CUSTOM"
internal const val CALENDAR_BS = "CALENDAR"
internal const val PERIODS_BS = "PERIODS"
internal const val WEEKS_BS = "WEEKS"
internal const val MONTH_WEEK_BS = "MONTH_WEEK"
internal const val GROUP_BS = "GROUPS"
