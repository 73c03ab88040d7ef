/*
 * Serializable wrapper that holds one token string.
 */
package ru.x5.mrm.gk.auth.data

import kotlinx.serialization.Serializable

@Serializable
class Token(
    val value: String,
)
