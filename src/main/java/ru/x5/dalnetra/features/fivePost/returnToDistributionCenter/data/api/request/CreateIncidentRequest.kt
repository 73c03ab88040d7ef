/*
 * Serializable payload for creating an incident: required barcode and store id, plus nullable
 * source id and problem type.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateIncidentRequest(
    val barcode: String,
    val storeId: String,
    val sourceId: String?,
    val problemType: String?
)
