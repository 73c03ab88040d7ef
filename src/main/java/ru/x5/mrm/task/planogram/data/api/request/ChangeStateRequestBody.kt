/*
 * Body for a state change, with nullable comment and force; isForce is serialized under the key
 * force.
 */
package ru.x5.mrm.task.planogram.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeStateRequestBody(
    val state: String,
    val comment: String?,
    @SerialName("force") val isForce: Boolean?
)
