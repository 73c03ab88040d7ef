/*
 * Provides SECTION, the scanner screen object that WriteOffScannerAnalytics passes as the fragment
 * of every event.
 */
@file:JvmName("WriteOffScannerAnalyticsKt")

package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.analytics.model.WriteOffScannerScreen

internal val SECTION = WriteOffScannerScreen
