/*
 * Defines SECTION, the ReportingScreen value that ApelsinTS5ClusterDetailAnalytics attaches to
 * each event.
 */
@file:JvmName("ApelsinTS5ClusterDetailAnalyticsKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.ApelsinClusterDetailTS5
