package ru.x5.dalnetra.mrm_una.bridge.config

/**
 * Implementations reach the bridge through BridgeAndroidConfig.analytics.
 */
interface BridgeAndroidAnalytics {

    /**
     * Метод для отправки информации о событиях (логов)
     */
    fun sendMessage(message: String)

    /**
     * Метод для отправки ошибки
     */
    fun sendError(throwable: Throwable): String
}
