/*
 * Holds the screen identifier that the analytics events in this package are tagged with.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.RtoForecastDetailTSX
