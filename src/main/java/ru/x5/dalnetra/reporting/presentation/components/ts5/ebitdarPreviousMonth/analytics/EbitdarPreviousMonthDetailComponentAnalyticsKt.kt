/*
 * Defines the one screen constant this package's analytics uses, so lifecycle and click events
 * report the same section.
 */
@file:JvmName("EbitdarPreviousMonthDetailComponentAnalyticsKt")

package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION: ReportingScreen.EbitdarPreviousMonthDetailTS5 = ReportingScreen.EbitdarPreviousMonthDetailTS5
