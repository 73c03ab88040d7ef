package ru.x5.una.features.auth.keycloak.presentation.environment.model

/**
 * This enum represents available Keycloak environments used in UI layer
 */
enum class UiKeycloakEnvironment {
    /**
     * The same constants appear in KeycloakEnvironmentType. The mapper and the view model
     * translate between the two by hand.
     */
    STAGE,
    PROD
}
