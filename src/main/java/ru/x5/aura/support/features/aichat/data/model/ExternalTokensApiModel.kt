package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

/**
 * Tokens of an external system as the backend sends them.
 */
@Serializable
data class ExternalTokensApiModel(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
)
