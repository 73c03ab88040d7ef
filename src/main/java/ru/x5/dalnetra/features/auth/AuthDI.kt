/*
 * Koin module that assembles authentication by merging the auth presentation, Keycloak,
 * configuration data and onboarding data definitions, so loading authModule alone registers all of
 * them.
 */
package ru.x5.dalnetra.features.auth

import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.configuration.data.configurationDataModule
import ru.x5.dalnetra.aura.features.onboarding.data.onboardingDataModule
import ru.x5.dalnetra.features.auth.keycloak.keycloakAuthModule
import ru.x5.dalnetra.features.auth.presentation.authPresentationModule

val authModule = module {
    includes(authPresentationModule)
    includes(keycloakAuthModule)
    includes(configurationDataModule)
    includes(onboardingDataModule)
}
