/*
 * Combines the sealing data and presentation Koin modules into one module, so loading this single
 * module registers the definitions from both.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.unaMigrationSealingDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.unaMigrationSealingPresentationModule

val unaMigrationSealingModule = module {
    includes(
        unaMigrationSealingDataModule,
        unaMigrationSealingPresentationModule
    )
}
