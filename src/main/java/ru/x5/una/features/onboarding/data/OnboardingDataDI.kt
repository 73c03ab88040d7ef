/*
 * Registers the onboarding data layer in Koin, binding one repository implementation under two
 * domain interfaces.
 */
package ru.x5.una.features.onboarding.data

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.onboarding.data.repository.OnboardingRepositoryImpl
import ru.x5.una.features.onboarding.domain.repository.LoadOnboardingRepository
import ru.x5.una.features.onboarding.domain.repository.OnboardingRepository

val onboardingDataModule = module {
    factory<OnboardingRepository> {
        OnboardingRepositoryImpl(
            get(),
            get(named("backendHttpPrivateApiClient"))
        )
    }
    // Each get builds a new OnboardingRepositoryImpl, so the two interfaces never share an
    // instance, though both receive the same named HTTP client binding.
    factory<LoadOnboardingRepository> {
        OnboardingRepositoryImpl(
            get(),
            get(named("backendHttpPrivateApiClient"))
        )
    }
}
