/*
 * Holds one item decoded by kotlinx.serialization, with promo type details and layout nested as
 * their own response types.
 */
package ru.x5.mrm.activatedPriceTag.data.api.model

import kotlinx.serialization.Serializable

/**
 * Only article, name and price are non-null, so a JSON null in any of them fails decoding.
 */
@Serializable
class ItemResponse(
    val article: String,
    val name: String,
    val merchandiseGroupName: String?,
    val merchandiseGroupCode: String?,
    val uomCode: String?,
    val promo: String?,
    val promoTypeDetails: PromoTypeDetailsResponse?,
    val stock: Double?,
    val price: Double,
    val printed: Boolean?,
    val affordances: List<String>?,
    val layout: LayoutResponse?,
    val hasLocations: Boolean?,
)
