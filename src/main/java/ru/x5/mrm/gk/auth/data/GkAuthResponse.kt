package ru.x5.mrm.gk.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of the login and token refresh calls: both tokens and the signed-in user's name.
 */
@Serializable
class GkAuthResponse(
    val accessToken: Token,
    val refreshToken: Token,
    @SerialName("username") val userName: String?,
)
