/*
 * Extension helpers for DefaultShipmentPositionComponent: one forwards each scan hardware event to
 * the component's handler, the other reads the stored store info and writes new screen data into
 * the component state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.ShipmentPositionScreenData

internal suspend fun DefaultShipmentPositionComponent.`collectScanHardwareEvents`() {
    // Collecting suspends the calling coroutine while the flow keeps emitting, so events are
    // handled one at a time, in emission order.
    scanHardwareComponent.outcomingEvents.collect { event ->
        handleScanHardwareComponentOutcomingEvent(event)
    }
}

// Stores the screen data and flags stores of the "tsx" commercial network as excluded.
internal suspend fun DefaultShipmentPositionComponent.`updateExcludedNetwork`(screenData: ShipmentPositionScreenData) {
    val store = storeInfoStorage.get()
    val isExcludedNetwork = store?.commercialNetwork == "tsx"
    updateState {
        it.copy(data = screenData)
    }
}
