/*
 * Registers a start callback that loads the commercial network and then posts an Init intent
 * carrying shipmentId.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

/**
 * Подписка на запуск компонента.
 */
private fun DefaultShipmentDocumentDetailsComponent.subscribeOnStart(
    isOneTime: Boolean,
    lifecycle: Lifecycle,
    shipmentId: String,
) {
    // When isOneTime is true, doOnStart runs the block only on the first start; otherwise it runs
    // on every start.
    lifecycle.doOnStart(
        isOneTime = isOneTime,
    ) {
        loadCommercialNetwork()
        postIntent(ShipmentDocumentDetailsComponent.Intent.Init(shipmentId))
    }
}
