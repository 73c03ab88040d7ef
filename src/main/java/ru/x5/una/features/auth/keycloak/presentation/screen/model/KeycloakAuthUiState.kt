package ru.x5.una.features.auth.keycloak.presentation.screen.model

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiBackendEnvironment
import ru.x5.una.features.auth.keycloak.presentation.environment.model.UiKeycloakEnvironment
import ru.x5.una.ui.utils.error.UiError

/**
 * Each error kind has its own nullable field; null means no error of that kind. Defaults give a
 * non-loading, error-free state on TEST backend and STAGE keycloak.
 */
data class KeycloakAuthUiState(
    /** Флаг загрузки */
    val isLoading: Boolean = false,
    /** Ошибка загрузки страницы */
    val authScreenError: UiError? = null,
    /** Ошибка авторизации */
    val authError: UiError? = null,
    /** Ошибка конфигурации */
    val configurationError: UiError? = null,
    /** Окружение бекенда */
    val backendEnvironment: UiBackendEnvironment = UiBackendEnvironment.TEST,
    /** Окружение keycloak */
    val keycloakEnvironment: UiKeycloakEnvironment = UiKeycloakEnvironment.STAGE,
    /** Страница входа, которую открывает web view */
    val authUrl: String? = null,
) : BaseUiState
