package ru.x5.dalnetra.taskManager.features.tasks.details.topV2

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.topTaskDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.di.topTaskPresentationDI

/*
  Dependency injection блока топа задач: объединяет модули
  слоя данных и слоя представления.
*/
internal val topTaskV2Module = module {
    // Loading this module also loads both included modules, so callers need to register only
    // topTaskV2Module.
    includes(
        topTaskDataModule,
        topTaskPresentationDI,
    )
}
