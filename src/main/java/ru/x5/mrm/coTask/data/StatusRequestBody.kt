/*
 * Serializable body holding a state string and a nullable isForce flag, written under the JSON key
 * force.
 */
package ru.x5.mrm.coTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StatusRequestBody(
    val state: String,
    @SerialName("force")
    val isForce: Boolean?
)
