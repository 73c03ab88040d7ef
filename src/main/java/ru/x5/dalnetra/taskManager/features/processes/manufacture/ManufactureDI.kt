/*
 * Koin module that includes the manufacture data and presentation modules, so registering this one
 * brings in both.
 */
package ru.x5.dalnetra.taskManager.features.processes.manufacture

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.manufactureDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.manufacturePresentationModule

@Deprecated(message = "")
val manufactureModule = module {
    includes(manufactureDataModule)
    includes(manufacturePresentationModule)
}
