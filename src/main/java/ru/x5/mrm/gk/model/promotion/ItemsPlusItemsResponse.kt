/*
 * Holds a serializable promotion response whose two item counts arrive under the JSON keys "m" and
 * "n".
 */
package ru.x5.mrm.gk.model.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, though each
 * may be null.
 */
@Serializable
data class ItemsPlusItemsResponse(
    @SerialName("m")
    val firstItemsCount: Int?,
    @SerialName("n")
    val secondItemsCount: Int?,
    val price: Float?,
    val cardPrice: Float?,
    val expirationDate: String?
)
