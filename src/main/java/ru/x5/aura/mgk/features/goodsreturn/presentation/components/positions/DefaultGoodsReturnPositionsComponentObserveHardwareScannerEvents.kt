/*
 * Suspends while collecting the scanner component's outgoing events and hands each one to this
 * component through a dedicated collector.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

internal suspend fun DefaultGoodsReturnPositionsComponent.observeHardwareScannerEvents() {
    scanHardwareComponent.outcomingEvents.collect(
        DefaultGoodsReturnPositionsComponentObserveHardwareScannerCollector(
            component = this
        )
    )
}
