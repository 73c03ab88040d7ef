/*
 * Registers, with Koin, the objects that two selection UI components need. They are grouped into
 * one scope per component type, so each component instance gets its own analytics tracker and use
 * cases, created on first request and released when that scope closes. Dependencies not declared
 * here, such as Analytics and the repositories, must be resolvable from another loaded module, or
 * resolution inside the scope fails at runtime.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserCustomIdUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.RefreshStoreEmployeesUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetOrgUnitChildrenUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetOrgUnitSelectConfigurationUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetOrgUnitsByLevelUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetUserRootOrgLevelUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.SearchOrgUnitsUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.SwitchUserStoreUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.repository.OrgUnitSelectRepository
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.analytics.OrgUnitSelectBlockAnalytics
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.analytics.OrgUnitSelectBottomSheetAnalytics
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.DefaultOrgUnitSelectBlockComponent
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.DefaultOrgUnitSelectBottomSheetComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

val orgUnitSelectPresentationModule =
    module {

        // Scoped definitions here are visible only from a scope opened for a
        // DefaultOrgUnitSelectBlockComponent.
        scope<DefaultOrgUnitSelectBlockComponent> {
            scoped { OrgUnitSelectBlockAnalytics(get<Analytics>()) }
            scoped { GetUserRootOrgLevelUseCase(get<StoreRepository>()) }
        }

        // Everything the bottom sheet uses is created inside its own scope, so reopening the sheet
        // with a new scope builds fresh instances.
        scope<DefaultOrgUnitSelectBottomSheetComponent> {
            scoped { OrgUnitSelectBottomSheetAnalytics(get<Analytics>()) }
            scoped { GetOrgUnitsByLevelUseCase(get<GetUserInfoUseCase>(), get<OrgUnitSelectRepository>()) }
            // Untyped get() calls take their types from the constructor parameters, so changing a
            // constructor's parameter types changes what is resolved here.
            scoped { GetOrgUnitChildrenUseCase(get(), get()) }
            scoped { GetOrgUnitSelectConfigurationUseCase(get(), get()) }
            scoped { SearchOrgUnitsUseCase(get(), get()) }
            scoped { SwitchUserStoreUseCase(get(), get(), get(), get()) }
            scoped { FetchStoreEmployeesUseCase(get()) }
            scoped { FetchCurrentStoreEmployeesUseCase(get(), get()) }
            scoped { RefreshStoreEmployeesUseCase(get(), get(), get(), get()) }
            scoped { GetUserEmployeeUseCase(get()) }
            scoped { ConfigureApplicationUseCase(get()) }
            // Also declared in the block scope, where each scope holds a separate instance, so a
            // change to its constructor must be mirrored in both places.
            scoped { GetUserRootOrgLevelUseCase(get()) }

            scoped { GetUserCustomIdUseCase(get()) }
        }
    }
