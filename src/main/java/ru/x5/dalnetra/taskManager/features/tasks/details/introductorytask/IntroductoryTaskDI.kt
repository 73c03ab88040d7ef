/*
 * Builds the feature's Koin module by combining the data-layer and presentation-layer modules, so
 * loading this one module registers both sets of definitions.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.introductoryTaskDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.introductoryTaskPresentationModule

internal val introductoryTaskModule = module {
    includes(introductoryTaskDataModule)
    includes(introductoryTaskPresentationModule)
}
