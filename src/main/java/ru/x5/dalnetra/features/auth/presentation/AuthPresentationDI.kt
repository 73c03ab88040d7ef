/*
 * Registers with Koin the auth screen's analytics wrapper and seven use cases, all as definitions
 * scoped to DefaultAuthComponent, each built from a repository or Analytics looked up with get.
 */
package ru.x5.dalnetra.features.auth.presentation

import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchAllEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserCustomIdUseCase
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.features.configuration.domain.repository.ConfigurationRepository
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.RegisterDeviceUseCase
import ru.x5.dalnetra.aura.features.onboarding.domain.repository.OnboardingRepository
import ru.x5.dalnetra.aura.features.onboarding.domain.useCase.ShouldOpenOnboardingUseCase
import ru.x5.dalnetra.features.auth.presentation.analytics.AuthScreenAnalytics
import ru.x5.dalnetra.features.auth.presentation.components.DefaultAuthComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

val authPresentationModule = module {
    // Each scoped definition is created lazily on its first request inside a DefaultAuthComponent
    // scope, then reused for the life of that scope, so every use case shares one instance per
    // component.
    scope<DefaultAuthComponent> {
        // get resolves Analytics when the wrapper is first built; if no definition is reachable,
        // resolution fails at that moment rather than at startup.
        scoped { AuthScreenAnalytics(get<Analytics>()) }
        scoped { RegisterDeviceUseCase(get<ConfigurationRepository>()) }
        scoped { ConfigureApplicationUseCase(get<ConfigurationRepository>()) }
        // This is the only use case here that needs two repositories, and both are resolved in the
        // order they are listed.
        scoped { FetchCurrentStoreEmployeesUseCase(get<StoreRepository>(), get<EmployeesRepository>()) }
        scoped { FetchStoreEmployeesUseCase(get<EmployeesRepository>()) }
        scoped { FetchAllEmployeesUseCase(get<EmployeesRepository>()) }
        scoped { GetUserCustomIdUseCase(get<EmployeesRepository>()) }
        scoped { ShouldOpenOnboardingUseCase(get<OnboardingRepository>()) }
    }
}
