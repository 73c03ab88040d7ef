/*
 * Serializable request body carrying a status code and a comment, both required non-null strings.
 */
package ru.x5.mrm.gk.model.position

import kotlinx.serialization.Serializable

@Serializable
class RslStatusRequest(
    val code: String,
    val comment: String,
)
