/*
 * Converts the provider's KeycloakEnvironmentType into UiKeycloakEnvironment one to one. Being an
 * object of a function type, it is called like a function, as the view model does when it reads
 * the saved environment.
 */
package ru.x5.una.features.auth.keycloak.presentation.environment.model.mapper

import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiKeycloakEnvironment
import ru.x5.una.providers.environment.model.KeycloakEnvironmentType

/**
 * This object represents Keycloak environment mapper which maps [KeycloakEnvironmentType] to [UiKeycloakEnvironment]
 */
object UiKeycloakEnvironmentMapper : (KeycloakEnvironmentType) -> UiKeycloakEnvironment {

    /**
     * The view model's onKeycloakEnvironmentSelect holds the reverse mapping, so both must change
     * together when a constant is added.
     */
    override fun invoke(keycloakEnvironment: KeycloakEnvironmentType): UiKeycloakEnvironment =
        when (keycloakEnvironment) {
            KeycloakEnvironmentType.STAGE -> UiKeycloakEnvironment.STAGE
            KeycloakEnvironmentType.PROD -> UiKeycloakEnvironment.PROD
        }
}
