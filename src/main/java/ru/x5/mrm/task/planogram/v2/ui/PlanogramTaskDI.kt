/*
 * Koin module that adds the domain module's definitions and provides the task state manager inside
 * a named scope.
 */
package ru.x5.mrm.task.planogram.v2.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.task.planogram.v2.domain.planogramTaskDomainModule
import ru.x5.mrm.task.planogram.v2.ui.task.PlanogramTaskStateManager

val planogramTaskModule = module {
    includes(planogramTaskDomainModule)
    scope(named("TASK")) {
        // Each open "TASK" scope holds one manager instance, with its constructor arguments
        // resolved by Koin.
        scopedOf(::PlanogramTaskStateManager)
    }
}
