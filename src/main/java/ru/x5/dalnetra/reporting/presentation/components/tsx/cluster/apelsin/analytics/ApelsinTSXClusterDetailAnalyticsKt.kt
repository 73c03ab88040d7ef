/*
 * Screen identifier that the cluster detail analytics attaches to all its events.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.ApelsinClusterDetailTSX
