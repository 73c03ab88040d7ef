/*
 * Serializable response carrying the new state, read from the "state" field.
 */
package ru.x5.mrm.assignStuff.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeTaskStatusResponse(
    @SerialName("state")
    val newState: String
)
