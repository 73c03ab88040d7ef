/*
 * Deserializes an items-plus-items offer whose two counts come from JSON keys m and n, alongside
 * nullable prices and expiration date.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Internal, so only code in this module can use it.
 */
@Serializable
internal class ItemsPlusItemsResponse(
    @SerialName(value = "m")
    val firstItemsCount: Int?,
    @SerialName(value = "n")
    val secondItemsCount: Int?,
    val price: Float?,
    val cardPrice: Float?,
    val expirationDate: String?
)
