/*
 * Merges the manual task data and presentation Koin modules into one, so loading manualTaskModule
 * makes the definitions of both available.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.manualTaskDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.manualTaskPresentationModule

val manualTaskModule = module {
    includes(
        manualTaskDataModule,
        manualTaskPresentationModule
    )
}
