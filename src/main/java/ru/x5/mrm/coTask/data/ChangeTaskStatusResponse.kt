/*
 * Deserializes a task state change reply, reading the JSON field "state" into newState.
 */
package ru.x5.mrm.coTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeTaskStatusResponse(@SerialName("state") val newState: String)
