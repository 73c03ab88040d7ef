/*
 * Bundles the onboarding presentation and data Koin modules into one module for the feature.
 */
package ru.x5.una.features.onboarding

import org.koin.dsl.module
import ru.x5.una.features.onboarding.data.onboardingDataModule
import ru.x5.una.features.onboarding.presentation.onboardingPresentationModule

val onboardingModule = module {
    includes(onboardingPresentationModule)
    includes(onboardingDataModule)
}
