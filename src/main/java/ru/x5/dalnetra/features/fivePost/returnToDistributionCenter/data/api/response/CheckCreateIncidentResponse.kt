package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

/**
 * The answer to a check before an incident is created: the message to confirm.
 */
@Serializable
data class CheckCreateIncidentResponse(
    val message: String,
)
