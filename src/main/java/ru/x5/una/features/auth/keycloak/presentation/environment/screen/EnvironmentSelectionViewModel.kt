/*
 * Keeps the screen's two environment selections in step with EnvironmentProvider. On Init it reads
 * the provider's environment and maps its type and keycloakType to UI values. Each select event
 * writes the matching provider type by name and then updates state. AuthorizationClick becomes the
 * Authorization effect and leaves state untouched.
 */
package ru.x5.una.features.auth.keycloak.presentation.environment.screen

import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiBackendEnvironment
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiKeycloakEnvironment
import ru.x5.una.features.auth.keycloak.presentation.environment.model.mapper.UiBackendEnvironmentMapper
import ru.x5.una.features.auth.keycloak.presentation.environment.model.mapper.UiKeycloakEnvironmentMapper
import ru.x5.una.features.auth.keycloak.presentation.environment.screen.model.EnvironmentSelectionUiEffect
import ru.x5.una.features.auth.keycloak.presentation.environment.screen.model.EnvironmentSelectionUiEvent
import ru.x5.una.features.auth.keycloak.presentation.environment.screen.model.EnvironmentSelectionUiState
import ru.x5.una.providers.environment.model.EnvironmentType
import ru.x5.una.providers.environment.model.KeycloakEnvironmentType
import ru.x5.una.providers.environment.provider.EnvironmentProvider

/**
 * This is view model for [EnvironmentSelectionScreen]
 */
@Suppress("UNUSED")
internal class EnvironmentSelectionViewModel : BaseScreenViewModel<
        EnvironmentSelectionUiState,
        EnvironmentSelectionUiEvent,
        EnvironmentSelectionUiEffect>(EnvironmentSelectionUiState()) {

    /**
     * Obtained by delegation from the view model's scope. Every handler below reads or writes
     * through this one provider.
     */
    private val environmentProvider: EnvironmentProvider by scope.inject()

    /**
     * Only the two select branches change both the provider and the state. AuthorizationClick
     * touches neither and only emits the effect.
     */
    override fun handleUiEvent(uiEvent: EnvironmentSelectionUiEvent) {
        when (uiEvent) {
            EnvironmentSelectionUiEvent.Init -> onInit()
            EnvironmentSelectionUiEvent.AuthorizationClick -> postUiEffect(EnvironmentSelectionUiEffect.Authorization)
            is EnvironmentSelectionUiEvent.BackendEnvironmentSelect -> onBackendEnvironmentSelect(uiEvent = uiEvent)
            is EnvironmentSelectionUiEvent.KeycloakEnvironmentSelect -> onKeycloakEnvironmentSelect(uiEvent)
        }
    }

    /**
     * Both selections are set in one copy of the previous state. For example, a provider
     * environment of PRE_PROD with keycloakType STAGE marks the PRE_PROD and STAGE rows.
     */
    private fun onInit() {
        val environment = environmentProvider.environment
        val backendEnvironment = UiBackendEnvironmentMapper(environmentType = environment.type)
        val keycloakEnvironment =
            UiKeycloakEnvironmentMapper(keycloakEnvironment = environment.keycloakType)
        postUiState { prevState ->
            prevState.copy(selectedBackendEnvironment = backendEnvironment, selectedKeycloakEnvironment = keycloakEnvironment)
        }
    }

    private fun onBackendEnvironmentSelect(
        uiEvent: EnvironmentSelectionUiEvent.BackendEnvironmentSelect,
    ) {
        // Reverse of UiBackendEnvironmentMapper. As a when expression without else, it must list
        // every UiBackendEnvironment, so a new constant needs a branch here as well as in the
        // mapper.
        val environmentType = when (uiEvent.environment) {
            UiBackendEnvironment.TEST -> EnvironmentType.TEST
            UiBackendEnvironment.PRE_PROD -> EnvironmentType.PRE_PROD
            UiBackendEnvironment.PROD -> EnvironmentType.PROD
        }
        // The provider takes the type's name string, so PRE_PROD is passed as "PRE_PROD". The
        // write comes before the state update, so if it throws, the mark does not move.
        environmentProvider.setType(environmentType.name)
        postUiState { prevState -> prevState.copy(selectedBackendEnvironment = uiEvent.environment) }
    }

    private fun onKeycloakEnvironmentSelect(
        uiEvent: EnvironmentSelectionUiEvent.KeycloakEnvironmentSelect,
    ) {
        // Reverse of UiKeycloakEnvironmentMapper. It must stay in step with that mapper in the
        // same way as the backend branch.
        val keycloakEnvironmentType = when (uiEvent.environment) {
            UiKeycloakEnvironment.STAGE -> KeycloakEnvironmentType.STAGE
            UiKeycloakEnvironment.PROD -> KeycloakEnvironmentType.PROD
        }
        // Written by name, so STAGE goes as "STAGE". As with the backend choice, the write happens
        // before the state copy.
        environmentProvider.setKeycloakType(keycloakEnvironmentType.name)
        postUiState { prevState -> prevState.copy(selectedKeycloakEnvironment = uiEvent.environment) }
    }
}
