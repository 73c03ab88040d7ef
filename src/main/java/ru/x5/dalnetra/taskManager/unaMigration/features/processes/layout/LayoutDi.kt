/*
 * Combines the layout process's data and presentation Koin modules into one module, so loading it
 * registers both modules' definitions together.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.unaMigrationLayoutProcessDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.unaMigrationLayoutProcessPresentationModule

val layoutModule = module {
    includes(unaMigrationLayoutProcessDataModule)
    includes(unaMigrationLayoutProcessPresentationModule)
}
