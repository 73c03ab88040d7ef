/*
 * Bundles the data-layer and presentation-layer Koin modules for task creation into one module.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.createTaskDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.createTaskPresentationModule

/**
 * Declares no definitions of its own. Loading it loads both included modules.
 */
val createTaskModule = module {
    includes(createTaskDataModule)
    includes(createTaskPresentationModule)
}
