/*
 * Combines the ICT task feature's data and presentation Koin modules into one module that can be
 * loaded as a unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.ictTaskDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.ictTaskPresentationModule

val ictTaskModule = module {
    includes(ictTaskDataModule)
    includes(ictTaskPresentationModule)
}
