/*
 * One item-search result merged with its photo links; only plu and unitOfMeasureCode can never be
 * null.
 */
package ru.x5.mrm.inventory.local.data.positionCounting

class DataItemExpand(
    val plu: String,
    val netWeight: Float? = null,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val itemName: String?,
    val itemIds: List<String>?,
    val unitOfMeasureCode: String,
    val regularPrice: Float?,
    val thumbnail: String?,
    val fullSize: String?,
)
