/*
 * Lists the Keycloak tiers, kept apart from EnvironmentType, on Environment.
 */
package ru.x5.una.providers.environment.model

enum class KeycloakEnvironmentType {
    STAGE,
    PROD,
}
