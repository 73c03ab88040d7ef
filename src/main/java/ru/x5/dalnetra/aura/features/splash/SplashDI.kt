/*
 * Defines the Koin module for the splash feature, which has no definitions of its own and only
 * includes four other modules.
 */
package ru.x5.dalnetra.aura.features.splash

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.configuration.data.configurationDataModule
import ru.x5.dalnetra.aura.features.demo.data.demoDataModule
import ru.x5.dalnetra.aura.features.onboarding.data.onboardingDataModule
import ru.x5.dalnetra.aura.features.splash.presentation.splashPresentationModule

val splashModule = module {
    // Loading splashModule alone also registers every definition from the configuration data,
    // splash presentation, onboarding data and demo data modules.
    includes(
        configurationDataModule,
        splashPresentationModule,
        onboardingDataModule,
        demoDataModule,
    )
}
