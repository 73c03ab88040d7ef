package ru.x5.una.features.auth.keycloak.presentation.environment.model

/**
 * This enum represents available backend environments used in UI layer
 */
enum class UiBackendEnvironment {
    /**
     * The when expressions in getText, the mapper and the view model list every constant. A new
     * constant must be added to all of them.
     */
    TEST,
    PRE_PROD,
    PROD;
}
