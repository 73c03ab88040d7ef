/*
 * Registers GetOnboardingSlidesUseCase and SendViewedSlidesUseCase as scoped instances in a Koin
 * scope for DefaultOnboardingComponent, so each scope gets its own pair;
 * getOnboardingPresentationModule exposes the private module.
 */
package ru.x5.dalnetra.features.onboarding.presentation.components

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.onboarding.domain.useCase.GetOnboardingSlidesUseCase
import ru.x5.dalnetra.aura.features.onboarding.domain.useCase.SendViewedSlidesUseCase

private val onboardingPresentationModule = module {
    scope<DefaultOnboardingComponent> {
        scoped { GetOnboardingSlidesUseCase(get()) }
        scoped { SendViewedSlidesUseCase(get()) }
    }
}

internal fun getOnboardingPresentationModule(): Module = onboardingPresentationModule
