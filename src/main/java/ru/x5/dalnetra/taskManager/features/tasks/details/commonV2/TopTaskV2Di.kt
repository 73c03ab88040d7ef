/*
 * Exposes a single Koin module that callers load to get both the data-layer and presentation-layer
 * bindings for v2 task details.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.taskInfoDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.taskInfoPresentationModule

/**
 * Koin-модуль задач v2: объединяет модули данных и представления.
 */
val taskInfoModule = module {
    includes(taskInfoDataModule)
    includes(taskInfoPresentationModule)
}
