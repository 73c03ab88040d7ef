/*
 * Decodes a state-change response, reading the JSON key "state" into newState.
 */
package ru.x5.mrm.regularTasks.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegularTaskChangeStateResponse(@SerialName("state") val newState: String)
