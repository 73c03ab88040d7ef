/*
 * Serializable body with a required state string and optional flag serialized under the key force.
 */
package ru.x5.mrm.top.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeStateRequestBody(
    val state: String,
    @SerialName("force") val isForce: Boolean?
)
