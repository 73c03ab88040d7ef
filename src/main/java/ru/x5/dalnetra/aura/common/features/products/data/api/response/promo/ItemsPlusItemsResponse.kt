/*
 * Models a promotion with two item counts, read from the short JSON keys "m" and "n", plus prices
 * and an expiry string, all nullable.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response.promo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemsPlusItemsResponse(
    @SerialName("m") val firstItemsCount: Int?,
    @SerialName("n") val secondItemsCount: Int?,
    val price: Float?,
    val cardPrice: Float?,
    val expirationDate: String?,
)
