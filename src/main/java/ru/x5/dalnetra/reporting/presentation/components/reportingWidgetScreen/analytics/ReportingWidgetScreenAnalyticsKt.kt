/*
 * Holds the section that ReportingWidgetScreenAnalytics attaches to each event it sends.
 */
@file:JvmName("ReportingWidgetScreenAnalyticsKt")

package ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal val SECTION = Screen.Analytics
