/*
 * Declares a Koin module whose definitions live only inside the scope bound to
 * DefaultSplashComponent, so each such scope gets its own analytics object and use cases, created
 * on first request and released when that scope closes.
 */
package ru.x5.dalnetra.aura.features.splash.presentation

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserCustomIdUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.demo.domain.useCase.GetDemoProfileInfoUseCase
import ru.x5.dalnetra.aura.features.onboarding.domain.useCase.ShouldOpenOnboardingUseCase
import ru.x5.dalnetra.aura.features.splash.presentation.analytics.SplashScreenAnalytics
import ru.x5.dalnetra.aura.features.splash.presentation.components.DefaultSplashComponent

val splashPresentationModule = module {

    scope<DefaultSplashComponent> {
        // scopedOf resolves every constructor parameter through get(), which looks first in this
        // scope and then in the wider graph.
        scopedOf(::SplashScreenAnalytics)
        // Uses an explicit lambda rather than scopedOf, and its one argument comes from get().
        scoped { ConfigureApplicationUseCase(get()) }
        scopedOf(::FetchCurrentStoreEmployeesUseCase)
        scopedOf(::FetchStoreEmployeesUseCase)
        scopedOf(::GetUserCustomIdUseCase)
        scopedOf(::ShouldOpenOnboardingUseCase)
        scopedOf(::GetDemoProfileInfoUseCase)
    }
}
