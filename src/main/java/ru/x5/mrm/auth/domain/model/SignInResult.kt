/*
 * Pairs a username with its Role as one sign-in result.
 */
package ru.x5.mrm.auth.domain.model

import ru.x5.mrm.core.model.Role

class SignInResult(
    val username: String,
    val role: Role
)
