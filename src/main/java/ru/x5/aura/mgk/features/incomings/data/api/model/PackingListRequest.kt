package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

/**
 * The packing list (TN) number entered for a receipt.
 */
@Serializable
data class PackingListRequest(
    val number: String?,
)
