/*
 * Serializable payload of a barcode and store id; sourceId and problemType may be null but have no
 * defaults, so callers must pass them.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
public data class CreateIncidentRequest(
    val barcode: String,
    val storeId: String,
    val sourceId: String?,
    val problemType: String?,
)
