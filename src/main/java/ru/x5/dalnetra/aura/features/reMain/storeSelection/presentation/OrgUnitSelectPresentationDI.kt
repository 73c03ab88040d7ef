/*
 * Koin module that registers the dependencies for the store-selection block and bottom sheet
 * components in two scopes, one keyed by each component type. Each scoped definition yields one
 * instance per scope instance, shared inside that scope and dropped when the scope is closed.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserCustomIdUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.RefreshStoreEmployeesUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetOrgUnitChildrenUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetOrgUnitSelectConfigurationUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetOrgUnitsByLevelUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetUserRootOrgLevelUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.SearchOrgUnitsUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.SwitchUserStoreUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.analytics.OrgUnitSelectBlockAnalytics
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.analytics.OrgUnitSelectBottomSheetAnalytics
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.DefaultStoreSelectionBlockComponent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.DefaultStoreSelectorBottomSheetComponent

/**
 * Кастомные DI-скоупы для компонентов выбора оргединицы (блока и нижней шторки выбора магазина)
 */
val orgUnitSelectPresentationModule = module {
    // Only the block's analytics and root-level use case live here, so the block's scope holds
    // just these two definitions.
    scope<DefaultStoreSelectionBlockComponent> {
        scopedOf(::OrgUnitSelectBlockAnalytics)
        // The same use case is also declared in the bottom sheet scope, so the two components
        // never share an instance of it.
        scopedOf(::GetUserRootOrgLevelUseCase)
    }
    // Everything the sheet needs to browse, search and switch stores is declared here.
    scope<DefaultStoreSelectorBottomSheetComponent> {
        scopedOf(::OrgUnitSelectBottomSheetAnalytics)
        scopedOf(::GetOrgUnitsByLevelUseCase)
        scopedOf(::GetOrgUnitChildrenUseCase)
        scopedOf(::GetOrgUnitSelectConfigurationUseCase)
        scopedOf(::SearchOrgUnitsUseCase)
        scopedOf(::SwitchUserStoreUseCase)
        scopedOf(::FetchStoreEmployeesUseCase)
        scopedOf(::FetchCurrentStoreEmployeesUseCase)
        // An explicit lambda instead of scopedOf; each of the four get() calls resolves its
        // constructor argument by type when the scope first asks for this use case.
        scoped { RefreshStoreEmployeesUseCase(get(), get(), get(), get()) }
        scopedOf(::GetUserEmployeeUseCase)
        // Built the same way, with its single argument resolved by type through get().
        scoped { ConfigureApplicationUseCase(get()) }
        scopedOf(::GetUserRootOrgLevelUseCase)
        scopedOf(::GetUserCustomIdUseCase)
    }
}
