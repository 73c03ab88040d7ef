/*
 * Combines the feature's data and presentation Koin modules into one module, so loading it
 * registers both.
 */
package ru.x5.dalnetra.features.allprocesses

import org.koin.dsl.module

import ru.x5.dalnetra.features.allprocesses.data.unaMigrationAllProcessesDataModule
import ru.x5.dalnetra.features.allprocesses.presentation.unaMigrationAllProcessesPresentationModule

val unaMigrationAllProcessesModule = module {
    // Included definitions become resolvable wherever this combined module is loaded.
    includes(unaMigrationAllProcessesDataModule)
    includes(unaMigrationAllProcessesPresentationModule)
}
