/*
 * These are the environment-selection screen's events: a start signal, a sign-in press, and a
 * choice of backend or Keycloak environment that carries the picked value.
 */
package ru.x5.una.features.auth.keycloak.presentation.environment.screen.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiBackendEnvironment
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiKeycloakEnvironment

sealed interface EnvironmentSelectionUiEvent : BaseUiEvent {

    data object Init : EnvironmentSelectionUiEvent

    data object AuthorizationClick : EnvironmentSelectionUiEvent

    /**
     * This is a plain class, not a data class, so two selections of the same environment are never
     * equal.
     */
    class BackendEnvironmentSelect(val environment: UiBackendEnvironment) : EnvironmentSelectionUiEvent

    class KeycloakEnvironmentSelect(val environment: UiKeycloakEnvironment) : EnvironmentSelectionUiEvent
}
