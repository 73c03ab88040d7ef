/*
 * Registers with Koin the use cases for the store team component, each scoped so one instance
 * lives per DefaultStoreTeamComponent scope and is shared within it.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchAllEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.departments.domain.useCase.GetDepartmentsUseCase
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.GetSelectedStoreSapCodeUseCase
import ru.x5.dalnetra.aura.features.storeTeam.domain.useCase.GetSelectedStoreTeamMembersUseCase
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.DefaultStoreTeamComponent

@Deprecated("")
val storeTeamPresentationModule = module {

    scope<DefaultStoreTeamComponent> {
        scoped { FetchAllEmployeesUseCase(get()) }
        scoped { FetchStoreEmployeesUseCase(get()) }
        scoped { GetDepartmentsUseCase(get()) }
        scoped { GetSelectedStoreSapCodeUseCase(get()) }
        // Koin resolves its four get() calls by constructor parameter type, which may include the
        // scoped use cases declared above.
        scoped { GetSelectedStoreTeamMembersUseCase(get(), get(), get(), get()) }
    }
}
