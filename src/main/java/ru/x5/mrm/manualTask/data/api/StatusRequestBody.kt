/*
 * Serializable body with a state string and a nullable flag that maps to the "force" key, not
 * "isForce".
 */
package ru.x5.mrm.manualTask.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StatusRequestBody(
    val state: String,
    @SerialName("force") val isForce: Boolean?,
)
