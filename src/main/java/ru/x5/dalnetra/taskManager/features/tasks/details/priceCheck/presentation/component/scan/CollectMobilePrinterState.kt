/*
 * Mirrors every emission of the mobile printer state flow into the scan component's state, one
 * copy per emission.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Copies each mobile printer state into the scan screen state.
 */
internal suspend fun CoroutineScope.collectMobilePrinterState(
    component: DefaultPriceCheckScanComponent,
) {
    // launchIn starts collection in a child coroutine of the receiver and returns at once, so
    // collection lasts until that scope is cancelled.
    component.getMobilePrinterState.invoke()
        .onEach { printerState ->
            component.updateStateBy(component) { state ->
                state.copy(printerState = printerState)
            }
        }
        .launchIn(this)
}
