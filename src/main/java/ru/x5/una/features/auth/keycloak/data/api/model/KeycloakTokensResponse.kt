/*
 * Decodes a JSON token response, mapping its access_token and refresh_token keys onto two required
 * strings.
 */
package ru.x5.una.features.auth.keycloak.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KeycloakTokensResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String
)
