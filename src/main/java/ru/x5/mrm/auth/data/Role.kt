/*
 * Serializable role from the profile response: a numeric id and an optional name.
 */
package ru.x5.mrm.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class Role(
    val id: Int,
    val name: String?
)
