/*
 * Builds one Koin module out of the shipment data and presentation modules, so callers load both
 * with a single reference.
 */
package ru.x5.dalnetra.taskManager.features.processes.shipment

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.unaMigrationShipmentDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.unaMigrationShipmentPresentationModule

@Deprecated("")
val unaMigrationShipmentModule = module {
    includes(unaMigrationShipmentDataModule)
    includes(unaMigrationShipmentPresentationModule)
}
