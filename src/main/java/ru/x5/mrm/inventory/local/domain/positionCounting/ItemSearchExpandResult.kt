/*
 * Holds the details found for an item by a new-item search, with every field nullable.
 */
package ru.x5.mrm.inventory.local.domain.positionCounting

class ItemSearchExpandResult(
    val plu: String?,
    val netWeight: Float?,
    val categoryCode: String?,
    val categoryName: String?,
    val itemName: String?,
    val itemIds: List<String>?,
    val unitOfMeasureCode: String?,
    val regularPrice: Float?,
    val thumbnail: String?,
    val fullSize: String?
)
