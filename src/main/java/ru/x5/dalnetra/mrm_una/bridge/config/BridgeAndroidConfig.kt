package ru.x5.dalnetra.mrm_una.bridge.config

/**
 * environmentType is mapped separately for the MRM network, UNA and Keycloak. TEST and PREPROD
 * share the Keycloak STAGE environment.
 */
interface BridgeAndroidConfig {

    /**
     * Id устройства
     */
    val deviceId: String

    /**
     * Тип аналитики
     */
    val analytics: BridgeAndroidAnalytics

    /**
     * Тип окружения
     */
    val environmentType: BridgeAndroidEnvironmentType

    /**
     * Хост бэкенда
     */
    val backendUrl: String

    /**
     * Хост keycloak
     */
    val keycloakUrl: String

    /**
     * Конфигурация keycloak
     */
    val keycloakConfig: BridgeAndroidKeycloakConfig

    /**
     * Имя клиента
     */
    val clientName: String

    /**
     * Cохранить токен keycloak
     */
    suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String)

    /**
     * Выйти из аккаунта
     */
    suspend fun logout()
}
