/*
 * Holds nullable item fields filled from a barcode lookup.
 */
package ru.x5.mrm.inventory.local.domain.detail

class ItemSearchResult(
    val plu: String?,
    val netWeight: Float?,
    val categoryCode:String?,
    val categoryName:String?
)
