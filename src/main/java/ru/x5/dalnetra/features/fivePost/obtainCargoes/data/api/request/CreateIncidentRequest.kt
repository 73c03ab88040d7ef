/*
 * Serializable request payload carrying a barcode and store id, plus an optional source id and
 * problem type.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateIncidentRequest(
    val barcode: String,
    val storeId: String,
    val sourceId: String?,
    val problemType: String?,
)
