/*
 * Serializable holder for one required state string; decoding fails without it.
 */
package ru.x5.mrm.poll.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ChangeStateResponse(
    val state: String
)
