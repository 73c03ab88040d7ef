/*
 * Koin module that joins the data-layer and presentation-layer bindings of the equipment task
 * feature into one module to load.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.unaMigrationEquipmentTaskDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.unaMigrationEquipmentTaskPresentationModule

@Deprecated("")
val unaMigrationEquipmentTaskModule = module {
    // Included modules merge into this one, so loading it registers both sets of definitions.
    includes(unaMigrationEquipmentTaskDataModule)
    includes(unaMigrationEquipmentTaskPresentationModule)
}
