/*
 * Holds the screen identifier shared by the analytics class and its lifecycle delegate.
 */
@file:JvmName("RtoDailyClusterDetailAnalyticsKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.RtoDailyClusterDetailTSX
