package ru.x5.dalnetra.aura.common.push

/**
 * Конфигурация сборки.
 */
internal object BuildKonfig {
    /**
     * API ключ для авторизации в UCP Push SDK.
     */
    val ucpSdkApiKey: String = "stub-ucp-api-key"
}
