/*
 * Defines SECTION, the screen id EbitdarPrevClusterDetailAnalytics uses as its event source and
 * fragment.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.EbitdarPrevClusterDetailTS5
