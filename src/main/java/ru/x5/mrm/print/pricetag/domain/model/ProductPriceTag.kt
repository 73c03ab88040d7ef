/*
 * One product's price tag; printer and layout can be reassigned, which changes this data class's
 * equality and hash.
 */
package ru.x5.mrm.print.pricetag.domain.model

data class ProductPriceTag(
    val id: String,
    val plu: String,
    val productName: String,
    val photoUrl: String?,
    var currentPrinter: PriceTagPrinter,
    var currentLayout: PriceTagLayout,
    val layouts: List<PriceTagLayout>,
    val isItemWithScaleButton: Boolean,
    val isPromo: Boolean? = null
)
