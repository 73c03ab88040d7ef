/*
 * Koin module that gives the reassign screen's component its two use cases, built once per
 * component scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.GetEmployeesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.DefaultTaskReassignComponent

/**
 * The reassign screen's use cases, one set per DefaultTaskReassignComponent scope.
 */
@Deprecated("")
val reassignPresentationModule = module {
    // ReassignUseCase is also declared in the expiration date task's scope; each scope keeps its
    // own instance.
    scope<DefaultTaskReassignComponent> {
        scopedOf(::GetEmployeesUseCase)
        scopedOf(::ReassignUseCase)
    }
}
