/*
 * Serializable response whose message must be present and non-null when decoded.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CreateIncidentResponse(
    val message: String,
)
