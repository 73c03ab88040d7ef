package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

/**
 * The server's check answer: the message shown in the confirmation dialog.
 */
@Serializable
data class CheckCreateIncidentResponse(
    val message: String?,
)
