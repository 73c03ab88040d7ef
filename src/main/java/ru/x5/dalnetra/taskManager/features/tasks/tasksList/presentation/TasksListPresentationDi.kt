/*
 * Declares a Koin module that registers the task list's use cases and analytics as scoped
 * definitions tied to DefaultTaskListComponent. Each is built from its constructor reference, with
 * Koin resolving the constructor parameters, so this module must be loaded and a component scope
 * opened before any of them can be resolved.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.GetHiddenTaskTypesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.IcqSurveyFeatureToggleUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TaskInfoFeatureToggleUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TasksListAppendTasksUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TasksListGetCountersUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TasksListRefreshPagingUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.TasksListSubscribePagingUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.filters.TasksListGetFiltersUseCase
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.analytics.TasksListComponentAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.DefaultTaskListComponent

val tasksListPresentationModule = module {
    // Scoped definitions give one instance per open scope of this component type, shared by
    // everything resolved within that scope.
    scope<DefaultTaskListComponent> {
        // scopedOf infers constructor arguments, so every parameter type of these classes must
        // itself be resolvable from Koin.
        scopedOf(::TasksListGetCountersUseCase)
        scopedOf(::TasksListSubscribePagingUseCase)
        scopedOf(::TasksListAppendTasksUseCase)
        scopedOf(::TaskInfoFeatureToggleUseCase)
        scopedOf(::IcqSurveyFeatureToggleUseCase)
        scopedOf(::GetHiddenTaskTypesUseCase)
        scopedOf(::TasksListRefreshPagingUseCase)
        scopedOf(::TasksListGetFiltersUseCase)
        scopedOf(::TasksListComponentAnalytics)
    }
}
