/*
 * Serializable body for changing a write-off's name or comment; both fields are optional.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffUpdateRequest(
    val name: String? = null,
    val comment: String? = null,
)
