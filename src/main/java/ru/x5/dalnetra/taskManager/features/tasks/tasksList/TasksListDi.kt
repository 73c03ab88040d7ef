/*
 * Combines the tasks list feature's presentation and data Koin modules into one, so loading
 * tasksListModule registers the definitions of both.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.tasksListDataModule
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.tasksListPresentationModule

val tasksListModule = module {
    includes(tasksListPresentationModule)
    includes(tasksListDataModule)
}
