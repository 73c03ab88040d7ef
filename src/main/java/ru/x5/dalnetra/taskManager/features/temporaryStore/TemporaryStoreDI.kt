/*
 * Builds the Koin module for the temporary store feature by pulling in its data and presentation
 * modules and registering three assignment use cases.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.temporaryStore.data.temporaryStoreDataModule
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.GetTemporaryStoreAssignmentUseCase
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.ObserveTemporaryStoreAssignmentUseCase
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.usecase.RefreshTemporaryStoreAssignmentUseCase
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.temporaryStorePresentationModule

/** Модуль временного магазина: данные, презентация и use case'ы назначения. */
val temporaryStoreModule = module {
    includes(temporaryStoreDataModule)
    includes(temporaryStorePresentationModule)

    // factoryOf creates a new instance on every request, resolving the constructor parameters from
    // the Koin graph that this module is loaded into.
    factoryOf(::GetTemporaryStoreAssignmentUseCase)
    factoryOf(::ObserveTemporaryStoreAssignmentUseCase)
    factoryOf(::RefreshTemporaryStoreAssignmentUseCase)
}
