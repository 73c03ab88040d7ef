/*
 * Holds one receipt position decoded from JSON by kotlinx.serialization, with the JSON key
 * "excess" read into isExcess.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, and only id
 * rejects a null value.
 */
@Serializable
data class ReceiptPositionResponse(
    val number: String?,
    val positionsCount: Int?,
    val hasDifference: Boolean?,
    val confirmed: Boolean?,
    val id: String,
    val incomingId: Long?,
    val violationTypeName: String?,
    val palletStampNumber: String?,
    @SerialName("excess")
    val isExcess: Boolean?,
    val autoAdditionOfItemsAllowed: Boolean?,
    val affordances: List<String>?,
)
