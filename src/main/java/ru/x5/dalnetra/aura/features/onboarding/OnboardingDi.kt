/*
 * Combines the onboarding data bindings and the onboarding presentation bindings into a single
 * Koin module.
 */
package ru.x5.dalnetra.aura.features.onboarding

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.onboarding.data.onboardingDataModule
import ru.x5.dalnetra.features.onboarding.presentation.components.getOnboardingPresentationModule

val onboardingModule = module {
    includes(onboardingDataModule)
    includes(getOnboardingPresentationModule())
}
