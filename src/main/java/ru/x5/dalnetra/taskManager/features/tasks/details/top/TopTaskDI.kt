/*
 * Bundles the top-task data and presentation Koin modules into one module, so a single include
 * loads both sets of definitions.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.topTaskDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.topTaskPresentationModule

@Deprecated("")
public val topTaskModule: Module = module {
    includes(
        topTaskDataModule,
        topTaskPresentationModule,
    )
}
