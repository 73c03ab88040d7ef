/*
 * Koin module for the onboarding use cases: two live in a scope tied to the bar view model, and
 * one is created fresh for each request.
 */
package ru.x5.una.features.onboarding.presentation

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

import ru.x5.una.features.onboarding.domain.useCase.GetOnboardingSlideListUseCase
import ru.x5.una.features.onboarding.domain.useCase.LoadOnboardingUseCase
import ru.x5.una.features.onboarding.domain.useCase.MarkAsReadUseCase
import ru.x5.una.features.onboarding.presentation.screen.bar.OnboardingBarViewModel

val onboardingPresentationModule: Module = module {

    // Inside this scope, each scopedOf type is built once per scope instance, and Koin supplies
    // its repository constructor argument.
    scope<OnboardingBarViewModel> {
        scopedOf(::GetOnboardingSlideListUseCase)
        scopedOf(::MarkAsReadUseCase)
    }

    // Declared outside the scope, so any component can request it, and each request gets a new
    // instance.
    factoryOf(::LoadOnboardingUseCase)
}
