/*
 * One mapped price tag item. Affordances is never null because the mapper defaults it, and both
 * photo URLs are null when no photo matched the article.
 */
package ru.x5.mrm.activatedPriceTag.data.repository.model

data class DataItem(
    val article: String,
    val name: String,
    val merchandiseGroupName: String?,
    val merchandiseGroupCode: String?,
    val uomCode: String?,
    val promo: String?,
    val promoTypeDetails: DataPromoTypeDetails?,
    val stock: Double?,
    val price: Double,
    val printed: Boolean?,
    val affordances: List<String>,
    val layout: DataLayout?,
    val hasLocations: Boolean?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
)
