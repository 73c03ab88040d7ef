/*
 * Holds an external system's access token and refresh token along with their expiresIn value.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class ExternalSystemTokensDomainModel(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
)
