/*
 * Carries four optional Sentry DSN strings, internal and external for Android and iOS, decoded
 * from snake_case keys.
 */
package ru.x5.dalnetra.aura.common.storage.appSettings.model.environment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key absent from the input leaves its field null.
 */
@Serializable
data class SentrySettings(
    @SerialName("internal_android_dsn") val internalAndroidDsn: String? = null,
    @SerialName("external_android_dsn") val externalAndroidDsn: String? = null,
    @SerialName("internal_ios_dsn") val internalIosDsn: String? = null,
    @SerialName("external_ios_dsn") val externalIosDsn: String? = null,
)
