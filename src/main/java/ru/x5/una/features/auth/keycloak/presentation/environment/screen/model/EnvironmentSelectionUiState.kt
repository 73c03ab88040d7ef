/*
 * Holds the two environments picked on the environment-selection screen; a new state starts with
 * PROD for both backend and Keycloak.
 */
package ru.x5.una.features.auth.keycloak.presentation.environment.screen.model

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiBackendEnvironment
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiKeycloakEnvironment

data class EnvironmentSelectionUiState(
    val selectedBackendEnvironment: UiBackendEnvironment = UiBackendEnvironment.PROD,
    val selectedKeycloakEnvironment: UiKeycloakEnvironment = UiKeycloakEnvironment.PROD
) : BaseUiState
