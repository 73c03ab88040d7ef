/*
 * Combines the shipment-requests data and presentation Koin modules into one module, so loading
 * this single module registers the definitions of both layers together.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.unaMigrationShipmentRequestsDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.unaMigrationShipmentRequestsPresentationModule

@Deprecated(message = "")
val unaMigrationShipmentRequestsModule = module {
    includes(
        unaMigrationShipmentRequestsDataModule,
        unaMigrationShipmentRequestsPresentationModule,
    )
}
