/*
 * Defines the screen identifier that PoultryDetailComponentAnalytics attaches to its events and
 * lifecycle tracking.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.PoultryDetailTSX
