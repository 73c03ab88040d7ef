/*
 * Registers Koin definitions for three employee screen components, each in its own scope keyed by
 * the component type. Scoped use cases live once per open scope and are released when it closes.
 * Factory use cases are rebuilt on every request.
 */
package ru.x5.dalnetra.aura.features.employee.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.ActivateEmployeeUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.DeleteEmployeeUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.UpdateEmployeeUseCase
import ru.x5.dalnetra.aura.common.features.permissions.domain.ObserveHasPermissionUseCase
import ru.x5.dalnetra.aura.features.employee.domain.useCases.SubscribeOnEmployeeConfigurationUseCase
import ru.x5.dalnetra.aura.features.employee.domain.useCases.SubscribeOnEmployeeUseCase
import ru.x5.dalnetra.aura.features.employee.domain.useCases.UpdateDepartmentsUseCase
import ru.x5.dalnetra.aura.features.employee.domain.useCases.UpdateEmployeeShift
import ru.x5.dalnetra.aura.features.employee.presentation.departments.DefaultEmployeeDepartmentsComponent
import ru.x5.dalnetra.aura.features.employee.presentation.profile.DefaultEmployeeProfileComponent
import ru.x5.dalnetra.profile.domain.usecase.LoadProfileUseCase

val employeePresentationModule = module {
    // These definitions resolve only inside a scope opened for a DefaultEmployeeComponent
    // instance.
    scope<DefaultEmployeeComponent> {
        // Each get() finds a constructor argument in this scope or, failing that, in root
        // definitions.
        scoped { SubscribeOnEmployeeUseCase(get(), get()) }
        scoped { UpdateEmployeeUseCase(get()) }
        scoped { SubscribeOnEmployeeConfigurationUseCase(get()) }
        scoped { ObserveHasPermissionUseCase(get()) }
    }
    scope<DefaultEmployeeDepartmentsComponent> {
        // Scoped instances are not shared between scopes, so this component gets its own
        // subscription use case.
        scoped { SubscribeOnEmployeeUseCase(get(), get()) }
        scoped { UpdateDepartmentsUseCase(get()) }
    }
    scope<DefaultEmployeeProfileComponent> {
        scoped { SubscribeOnEmployeeUseCase(get(), get()) }
        // Unlike scoped, factory builds a new instance every time it is injected.
        factory { ActivateEmployeeUseCase(get()) }
        factory { DeleteEmployeeUseCase(get()) }
        scoped { UpdateEmployeeShift(get()) }
        scoped { LoadProfileUseCase(get()) }
    }
}
