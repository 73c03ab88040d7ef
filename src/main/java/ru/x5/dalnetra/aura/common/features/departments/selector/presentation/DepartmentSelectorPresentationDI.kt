/*
 * Binds the department selector's use cases within the DefaultDepartmentSelectorComponent scope.
 */
package ru.x5.dalnetra.aura.common.features.departments.selector.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.departments.domain.useCase.GetDepartmentsUseCase
import ru.x5.dalnetra.aura.common.features.departments.selector.domain.useCase.FetchGroupedDepartmentsUseCase
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components.DefaultDepartmentSelectorComponent

@Deprecated("")
val departmentSelectorPresentationModule = module {
    scope<DefaultDepartmentSelectorComponent> {
        // Each component scope holds its own single instance of each binding.
        scopedOf(::GetDepartmentsUseCase)

        // scopedOf fills constructor arguments from Koin, so this gets the fetcher above, and a
        // UserInfoStorage must also be resolvable.
        scopedOf(::FetchGroupedDepartmentsUseCase)
    }
}
