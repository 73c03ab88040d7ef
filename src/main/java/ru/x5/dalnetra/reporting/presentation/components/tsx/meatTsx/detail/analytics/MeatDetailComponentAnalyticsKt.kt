/*
 * Defines the screen value that the meat detail analytics uses as the source or fragment of all
 * its events.
 */
@file:JvmName("MeatDetailComponentAnalyticsKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.MeatDetailTSX
