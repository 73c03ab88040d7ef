/*
 * Decodes a reply holding one state string; as a data class, it compares by value.
 */
package ru.x5.mrm.task.planogram.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ChangeStateResponse(
    val state: String
)
