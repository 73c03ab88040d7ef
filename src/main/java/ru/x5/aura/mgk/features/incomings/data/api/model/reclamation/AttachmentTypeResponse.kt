/*
 * Immutable pair of code and name that kotlinx.serialization maps to and from the JSON keys code
 * and name.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentTypeResponse(
    @SerialName("code")
    val code: String,
    @SerialName("name")
    val name: String,
)
