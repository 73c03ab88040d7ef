/*
 * Builds database position entities for one inventory from server position responses and attaches
 * photos by product code. Each response becomes one entity that carries the given inventoryId, so
 * the output keeps the size and order of responses.
 */
package ru.x5.mrm.inventory.local.data.detail

import kotlin.jvm.functions.Function3
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.InventoryPositionEntity
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

internal object InventoryPositionEntityMapper : Function3<Long, List<InventoryPositionResponse>,
    List<GetPhotosItemData>, List<InventoryPositionEntity>> {

    override fun invoke(
        inventoryId: Long,
        responses: List<InventoryPositionResponse>,
        photoItemDataList: List<GetPhotosItemData>
    ): List<InventoryPositionEntity> = responses.map {
        // The first photo whose plu matches is used, and later duplicates are ignored. With no
        // match, thumbnail and fullSize stay null. The photo list is scanned once for each
        // response.
        val photo = photoItemDataList.firstOrNull { photo ->
            photo.plu == it.plu
        }
        InventoryPositionEntity(
            id = it.id,
            plu = it.plu,
            name = it.name,
            regularPrice = it.regularPrice,
            inventoryId = inventoryId,
            unitOfMeasureCode = it.unitOfMeasureCode,
            countedQuantity = it.countedQuantity,
            quantum = it.quantum?.toInt(),
            itemIds = it.itemIds,
            merchandiseGroupId = it.merchandiseGroupId,
            merchandiseGroupName = it.merchandiseGroupName,
            stock = it.stock?.quantity,
            thumbnail = photo?.thumbnail,
            fullSize = photo?.fullSize,
            lastChangeForCurrentDeviceDateTime = it.lastChangeForCurrentDeviceDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS)
        )
    }
}
