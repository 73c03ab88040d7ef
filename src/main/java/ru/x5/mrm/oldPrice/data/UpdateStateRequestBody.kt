/*
 * Serializable JSON body with a state string and a nullable flag sent under the key force.
 */
package ru.x5.mrm.oldPrice.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateStateRequestBody(
    val state: String,
    @SerialName("force")
    val isForce: Boolean?,
)
