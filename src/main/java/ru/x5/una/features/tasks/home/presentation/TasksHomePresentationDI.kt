/*
 * Defines the home presentation Koin module, which registers both task-group use cases inside a
 * scope tied to TasksHomeViewModel, each built from a TasksCommonRepository resolved through Koin.
 */
package ru.x5.una.features.tasks.home.presentation

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository
import ru.x5.una.features.tasks.common.domain.useCase.GetAvailableTaskGroupsUseCase
import ru.x5.una.features.tasks.common.domain.useCase.GetAvailableTaskGroupsWithCountersUseCase
import ru.x5.una.features.tasks.home.presentation.screen.TasksHomeViewModel

public val tasksHomePresentationModule: Module = module {
    // Scoped definitions live as long as a TasksHomeViewModel scope, so each such scope gets its
    // own use case instances rather than app-wide singletons.
    scope<TasksHomeViewModel> {
        scoped {
            GetAvailableTaskGroupsUseCase(get<TasksCommonRepository>())
        }
        scoped {
            GetAvailableTaskGroupsWithCountersUseCase(get<TasksCommonRepository>())
        }
    }
}
