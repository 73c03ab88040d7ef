/*
 * Registers Koin definitions for the task-info screens, one scope per component type, so each
 * component instance that opens its scope gets its own use cases and analytics, discarded when
 * that scope closes. Analytics objects take the screen as a runtime parameter, while their other
 * dependencies come from the graph.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskInfoAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.DefaultEmployeePickerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.analytics.EmployeePickerAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.DefaultInstructionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.analytics.InstructionAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.DefaultReassignComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.analytics.ReassignAnalytics
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.GetEmployeesUseCase

val taskInfoPresentationModule = module {

    // Reassign needs both employee lookups and the reassign use case, all shared within one
    // component's scope.
    scope<DefaultReassignComponent> {

        scoped { GetEmployeesUseCase(get()) }
        scoped { TaskReassignUseCase(get()) }
        scoped { FetchCurrentStoreEmployeesUseCase(get(), get()) }

        // The screen must be passed via parametersOf when resolving; as a scoped instance, only
        // the first resolution's screen is used, and later requests in the same scope reuse it.
        scoped { (screenName: Screen) ->
            ReassignAnalytics(get(), screenName)
        }
    }

    scope<DefaultEmployeePickerComponent> {
        scoped { (screenName: Screen) ->
            EmployeePickerAnalytics(get(), screenName)
        }
    }

    scope<DefaultInstructionComponent> {
        scoped { (screenName: Screen) ->
            InstructionAnalytics(get(), screenName)
        }
    }

    scope<DefaultTaskInfoComponent> {
        // Permission checks are limited to the task-info scope.
        scoped { HasPermissionUseCase(get()) }

        scoped { (screenName: Screen) ->
            TaskInfoAnalytics(get(), screenName)
        }
    }

}
