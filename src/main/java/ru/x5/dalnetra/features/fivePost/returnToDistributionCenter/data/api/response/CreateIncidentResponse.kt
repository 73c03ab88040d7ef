/*
 * Decodes a response body carrying one required, non-null message string via
 * kotlinx.serialization.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CreateIncidentResponse(
    val message: String,
)
