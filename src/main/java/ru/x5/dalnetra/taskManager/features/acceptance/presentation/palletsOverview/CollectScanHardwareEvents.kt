/*
 * Suspends while collecting the component's outgoing scan-hardware events, handing each one to
 * that component's handler.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectScanHardwareEvents(component: DefaultPalletsOverviewComponent) {
    component.scanHardwareComponent.outcomingEvents.collect(ScanHardwareEventCollector(component))
}
