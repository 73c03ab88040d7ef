/*
 * Registers with Koin the analytics and use-case objects the main component uses, each created at
 * most once per DefaultMainComponent scope and built from dependencies Koin resolves by type.
 */
package ru.x5.dalnetra.aura.app.di

import org.koin.dsl.module
import ru.x5.dalnetra.aura.app.analytics.MainScreenAnalytics
import ru.x5.dalnetra.aura.app.components.main.DefaultMainComponent
import ru.x5.dalnetra.aura.app.components.main.useCase.GetUiMainComponentConfigurationUseCase
import ru.x5.dalnetra.aura.app.components.main.useCase.SetPushPermissionExplanationAllowedUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserCustomIdUseCase
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.ObserveSelectedStoreUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.NotifyPushLoginUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.RefreshStoreEmployeesUseCase

val mainPresentationModule = module {
    // These definitions resolve only from a scope bound to a DefaultMainComponent; closing that
    // scope drops the cached instances, so a new component gets fresh ones.
    scope<DefaultMainComponent> {
        scoped { MainScreenAnalytics(get()) }
        // Each get() is filled by type on first request; if any of the five parameters has no
        // definition, resolution fails at runtime rather than at compile time.
        scoped { GetUiMainComponentConfigurationUseCase(get(), get(), get(), get(), get()) }
        scoped { ObserveSelectedStoreUseCase(get()) }
        scoped { SetPushPermissionExplanationAllowedUseCase(get()) }
        scoped { FetchCurrentStoreEmployeesUseCase(get(), get()) }
        scoped { FetchStoreEmployeesUseCase(get()) }
        scoped { RefreshStoreEmployeesUseCase(get(), get(), get(), get()) }
        scoped { GetUserCustomIdUseCase(get()) }
        scoped { NotifyPushLoginUseCase(get(), get()) }
        scoped { ConfigureApplicationUseCase(get()) }

    }
}
