package ru.x5.mrm.auth.data

import kotlinx.serialization.Serializable

/**
 * The login call's answer: the backend token of the session and the signed-in user's profile.
 */
@Serializable
internal class SignInResponse(
    val token: String,
    val profile: ProfileResponse,
)
