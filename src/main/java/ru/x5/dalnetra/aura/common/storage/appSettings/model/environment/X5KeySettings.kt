/*
 * Holds optional host, realm and client ID strings decoded with kotlinx.serialization, where the
 * key client_id fills clientId.
 */
package ru.x5.dalnetra.aura.common.storage.appSettings.model.environment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys default to null.
 */
@Serializable
data class X5KeySettings(
    val host: String? = null,
    val realm: String? = null,
    @SerialName("client_id") val clientId: String? = null,
)
