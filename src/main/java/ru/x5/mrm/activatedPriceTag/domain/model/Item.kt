/*
 * Immutable item record where only article, name, price and affordances are required and every
 * other field is nullable, so callers must handle missing values.
 */
package ru.x5.mrm.activatedPriceTag.domain.model

data class Item (
    val article: String,
    val name: String,
    val merchandiseGroupName: String?,
    val merchandiseGroupCode: String?,
    val uomCode: String?,
    val promo: String?,
    val promoTypeDetails: PromoTypeDetails?,
    val stock: Double?,
    val price: Double,
    val printed: Boolean?,
    val affordances: List<String>,
    val layout: Layout?,
    val hasLocations: Boolean?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?
)
