package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

/**
 * The packing list (TN) of a receipt's documents.
 */
@Serializable
data class PackingListResponse(
    val number: String? = null,
)
