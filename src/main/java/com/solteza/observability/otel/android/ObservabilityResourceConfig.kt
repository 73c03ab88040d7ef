package com.solteza.observability.otel.android

/**
 * Android Resource-поля для телеметрии.
 *
 * @property serviceName имя сервиса.
 * @property serviceVersion версия сервиса/приложения.
 * @property serviceVersionCode код сборки приложения (берётся как строка, напр. "12345").
 * @property deviceId идентификатор устройства (опционально).
 * @property environment окружение (например, `production`), опционально.
 * @property userId идентификатор пользователя/сессии, опционально.
 */
public data class ObservabilityResourceConfig(
    val serviceName: String,
    val serviceVersion: String,
    val serviceVersionCode: String? = null,
    val deviceId: String? = null,
    val environment: String? = null,
    val userId: String? = null,
)
