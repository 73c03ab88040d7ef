/*
 * Combines the Keycloak auth data and presentation Koin modules into one module.
 */
package ru.x5.una.features.auth.keycloak

import org.koin.dsl.module
import ru.x5.una.features.auth.keycloak.data.keycloakAuthDataModule
import ru.x5.una.features.auth.keycloak.presentation.keycloakAuthPresentationModule

val keycloakAuthModule = module {
    includes(keycloakAuthDataModule)
    includes(keycloakAuthPresentationModule)
}
