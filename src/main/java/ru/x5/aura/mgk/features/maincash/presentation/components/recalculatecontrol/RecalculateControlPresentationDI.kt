/*
 * Declares a Koin module that gives each recalculate-control component type its own scope
 * definitions. Use cases and analytics are built through constructor references, so Koin resolves
 * their constructor parameters from the graph.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.aura.mgk.features.maincash.domain.usecase.CreateCashierRecalculationUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetCashierControllerRolesUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetCashierRecalculationOperationTypesUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetCashierRecalculationUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetEmployeesUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.SaveCashierRecalculationUseCase
import ru.x5.aura.mgk.features.maincash.presentation.analytics.RecalculateControlCheckAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.analytics.RecalculateControlMenuAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.check.DefaultRecalculateControlCheckComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.DefaultRecalculateControlMenuComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.controllerrole.DefaultRecalculateControlControllerRoleComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.employee.DefaultRecalculateControlEmployeeComponent

/**
 * The module only declares definitions; it has no effect until it is loaded into Koin.
 */
val recalculateControlPresentationModule = module {
    // Each scopedOf yields one instance per scope instance, shared within that scope.
    scope<DefaultRecalculateControlMenuComponent> {
        scopedOf(::GetCashierControllerRolesUseCase)
        scopedOf(::GetCashierRecalculationOperationTypesUseCase)
        scopedOf(::CreateCashierRecalculationUseCase)
        scopedOf(::RecalculateControlMenuAnalytics)
    }

    // GetCashierControllerRolesUseCase is also declared here, so this scope and the menu scope
    // each hold their own separate instance.
    scope<DefaultRecalculateControlControllerRoleComponent> {
        scopedOf(::GetCashierControllerRolesUseCase)
    }

    scope<DefaultRecalculateControlCheckComponent> {
        scopedOf(::GetCashierRecalculationUseCase)
        scopedOf(::SaveCashierRecalculationUseCase)

        // Analytics is scoped per check scope, like the use cases above.
        scopedOf(::RecalculateControlCheckAnalytics)
    }

    // Only this scope declares GetEmployeesUseCase.
    scope<DefaultRecalculateControlEmployeeComponent> {
        scopedOf(::GetEmployeesUseCase)
    }
}
