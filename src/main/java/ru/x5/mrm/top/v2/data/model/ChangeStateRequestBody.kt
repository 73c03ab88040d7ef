/*
 * Serializable request body with a required state string; isForce is serialized under the key
 * "force" and may be null.
 */
package ru.x5.mrm.top.v2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeStateRequestBody(
    val state: String,
    @SerialName("force") val isForce: Boolean?
)
