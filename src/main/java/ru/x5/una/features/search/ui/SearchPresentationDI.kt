/*
 * Declares a Koin module with a scope bound to SearchScreenViewModel, in which the process,
 * task-group, task and search use cases are built from their constructors once per scope, for the
 * view model's scope.inject() lookups.
 */
package ru.x5.una.features.search.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.una.features.processes.common.domain.useCase.GetAvailableProcessesUseCase
import ru.x5.una.features.search.domain.useCase.SearchUseCase
import ru.x5.una.features.tasks.common.domain.useCase.GetAvailableTaskGroupsUseCase
import ru.x5.una.features.tasks.common.domain.useCase.GetTasksUseCase

val searchPresentationModule = module {
    scope<SearchScreenViewModel> {
        scopedOf(::GetAvailableProcessesUseCase)
        scopedOf(::GetAvailableTaskGroupsUseCase)
        scopedOf(::GetTasksUseCase)
        scopedOf(::SearchUseCase)
    }
}
