/*
 * Models the token-exchange JSON reply, mapping the snake_case keys access_token, refresh_token
 * and expires_in onto Kotlin properties; all three are required.
 */
package ru.x5.dalnetra.aura.features.asuz.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokensResponse(
  @SerialName("access_token")
  val accessToken: String,
  @SerialName("refresh_token")
  val refreshToken: String,
  @SerialName("expires_in")
  val expiresIn: Long,
)
