/*
 * Registers the store team use cases in Koin inside a scope bound to StoreTeamViewModel, so that
 * GetStoreTeamMembersUseCase can be built from the other two.
 */
package ru.x5.una.features.employees.storeTeam.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.una.features.departments.common.domain.useCase.GetDepartmentsUseCase
import ru.x5.una.features.employees.common.domain.useCase.FetchEmployeesUseCase
import ru.x5.una.features.employees.storeTeam.domain.useCase.GetStoreTeamMembersUseCase
import ru.x5.una.features.employees.storeTeam.presentation.screen.StoreTeamViewModel

/**
 * Модуль Dependency Injection экрана Команда магазина для presentation слоя
 */
internal val storeTeamPresentationModule = module {
    // With scopedOf, each StoreTeamViewModel scope holds one instance of each use case, and a new
    // scope creates new instances.
    scope<StoreTeamViewModel> {
        scopedOf(::FetchEmployeesUseCase)
        scopedOf(::GetDepartmentsUseCase)
        scopedOf(::GetStoreTeamMembersUseCase)
    }
}
