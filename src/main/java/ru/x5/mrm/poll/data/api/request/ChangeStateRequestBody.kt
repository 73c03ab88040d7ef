/*
 * Serializable body carrying a state string and a force flag; force is nullable but has no
 * default, so callers must pass it.
 */
package ru.x5.mrm.poll.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeStateRequestBody(
    @SerialName("state")
    val state: String,
    @SerialName("force")
    val isForce: Boolean?,
)
