/*
 * Converts a data-layer DataItemExpand into an ItemSearchExpandResult by copying each field across
 * one to one.
 */
package ru.x5.mrm.inventory.local.domain.positionCounting

import ru.x5.mrm.inventory.local.data.positionCounting.DataItemExpand

/**
 * Being a function object, it can be passed straight to let; merchandiseGroupId and
 * merchandiseGroupName become categoryCode and categoryName.
 */
object ItemSearchExpandResultMapper : (DataItemExpand) -> ItemSearchExpandResult {
    override fun invoke(data: DataItemExpand): ItemSearchExpandResult = ItemSearchExpandResult(
        plu = data.plu,
        netWeight = data.netWeight,
        categoryCode = data.merchandiseGroupId,
        categoryName = data.merchandiseGroupName,
        itemName = data.itemName,
        itemIds = data.itemIds,
        unitOfMeasureCode = data.unitOfMeasureCode,
        regularPrice = data.regularPrice,
        thumbnail = data.thumbnail,
        fullSize = data.fullSize
    )
}
