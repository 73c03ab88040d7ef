package ru.x5.mrm.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The login call's body: the account name and its password, as the user typed them.
 */
@Serializable
internal class SignInRequest(
    @SerialName("username")
    val login: String,
    val password: String,
)
