/*
 * Defines SECTION, the screen tag passed to the event builders and the lifecycle delegate.
 */
@file:JvmName("NpcTSXDetailComponentAnalyticsKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.TSXNpcDetail
