package ru.x5.dalnetra.mrm_una.bridge.config

/**
 * Конфигурация keycloak
 */
data class BridgeAndroidKeycloakConfig(
    /**
     * Хост
     */
    val x5KeyHost: String,

    /**
     * Realm
     */
    val x5KeyRealm: String,

    /**
     * Id клиента
     */
    val x5KeyClientId: String
)
