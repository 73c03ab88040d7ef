/*
 * Serializable auth data with nullable tokens; the user name is serialized under the key
 * "username".
 */
package ru.x5.mrm.gk.auth.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GkAuthData(
    val accessToken: String?,
    val refreshToken: String?,
    @SerialName("username") val userName: String?
)
