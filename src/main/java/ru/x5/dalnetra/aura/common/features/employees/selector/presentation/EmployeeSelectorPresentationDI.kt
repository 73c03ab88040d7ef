/*
 * Registers a Koin module that defines three use cases within the scope of
 * DefaultEmployeeSelectorComponent. Each scope instance gets its own use-case instances, created
 * on first request and released when that scope closes.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.departments.domain.useCase.GetDepartmentsUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.selector.domain.useCase.FetchDepartmentsWithEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.components.DefaultEmployeeSelectorComponent

/**
 * Модуль является контейнером для use case, необходимых для
 * получения списка отделов и сотрудников торговой точки,
 * в scope [DefaultEmployeeSelectorComponent].
 */
val employeeSelectorPresentationModule = module {
    // These definitions can be resolved only through an open scope of this component type, not
    // from the root graph.
    scope<DefaultEmployeeSelectorComponent> {
        // scopedOf builds the instance by calling the constructor reference and fills its
        // parameters from Koin at resolution time, so the order of these lines does not matter.
        scopedOf(::FetchCurrentStoreEmployeesUseCase)
        scopedOf(::GetDepartmentsUseCase)
        scopedOf(::FetchDepartmentsWithEmployeesUseCase)
    }
}
