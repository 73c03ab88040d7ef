/*
 * Koin module combining the Keycloak data and presentation definitions, so including it registers
 * both layers together.
 */
package ru.x5.dalnetra.features.auth.keycloak

import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.auth.keycloak.presentation.keycloakAuthPresentationModule
import ru.x5.dalnetra.features.auth.keycloak.data.keycloakAuthDataModule

val keycloakAuthModule = module {
    includes(keycloakAuthDataModule)
    includes(keycloakAuthPresentationModule)
}
