package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response

import kotlinx.serialization.Serializable

/**
 * The answer to a created incident: the server's message.
 */
@Serializable
data class CreateIncidentResponse(
    val message: String,
)
