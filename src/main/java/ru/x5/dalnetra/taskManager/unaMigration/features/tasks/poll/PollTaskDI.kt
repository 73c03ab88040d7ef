/*
 * Bundles the poll task data and presentation Koin modules, so loading pollTaskModule registers
 * the definitions of both.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.pollTaskDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTaskPresentationModule

val pollTaskModule = module {
    includes(pollTaskDataModule)
    includes(pollTaskPresentationModule)
}
