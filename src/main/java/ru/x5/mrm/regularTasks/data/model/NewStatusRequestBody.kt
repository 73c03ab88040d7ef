/*
 * Request body with a target state and a nullable flag serialized under the JSON key "force".
 */
package ru.x5.mrm.regularTasks.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewStatusRequestBody(val state: String, @SerialName("force") val isForce: Boolean?)
