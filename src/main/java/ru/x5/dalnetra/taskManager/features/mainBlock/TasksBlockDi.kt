/*
 * Combines the task block's presentation and data Koin modules with the digital-core task module,
 * so loading one module registers all three.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.digitalCore.task.digitalCoreTaskModule
import ru.x5.dalnetra.taskManager.features.mainBlock.data.tasksBlockDataModule
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.tasksBlockPresentationModule

/**
 * Declares no definitions of its own; every binding comes from the included modules.
 */
val tasksBlockModule: Module = module {

  includes(tasksBlockPresentationModule)

  includes(tasksBlockDataModule)

  includes(digitalCoreTaskModule)
}
