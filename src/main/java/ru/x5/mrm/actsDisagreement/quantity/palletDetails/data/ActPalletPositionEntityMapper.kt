/*
 * Turns the pallet positions returned by the server into database entities for one pallet,
 * stamping each with the given pallet id. A photo is matched to a position when its plu equals the
 * position's article. Only the first box of a position fills the entity's box fields, and with no
 * boxes those fields stay null.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

import kotlin.jvm.functions.Function3

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.ActPalletPositionEntity
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

internal object ActPalletPositionEntityMapper : Function3<Long, List<PositionResponse>, List<GetPhotosItemData>,
        List<ActPalletPositionEntity>> {
    /**
     * Keeps the order and count of responseList, so an empty list gives an empty result.
     */
    override fun invoke(
        palletId: Long,
        responseList: List<PositionResponse>,
        photoItemDataList: List<GetPhotosItemData>
    ): List<ActPalletPositionEntity> = responseList.map { response ->
        val box = response.boxes.firstOrNull()
        ActPalletPositionEntity(
            id = response.id,
            palletId = palletId,
            article = response.article,
            itemName = response.itemName,
            unitOfMeasureCode = response.unitOfMeasureCode,
            incomingQuantity = response.incomingQuantity,
            expirationDateTime = response.expirationDateTime
                ?.parse(dateTimePattern = DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            countedQuantity = response.countedQuantity,
            shelfLifeForOverDeliveredRequired = response.shelfLifeForOverDeliveredRequired,
            isEntrusted = response.isEntrusted,
            thumbnail = photoItemDataList.firstOrNull {
                // The photo list is scanned once for each field, and both values come from the
                // same first match; with no match both stay null.
                it.plu == response.article
            }?.thumbnail,
            fullSizePhotoUrl = photoItemDataList.firstOrNull {
                it.plu == response.article
            }?.fullSize,
            affordances = response.affordances.orEmpty(),
            boxId = box?.boxId,
            boxNumber = box?.boxNumber,
            boxCheckStatus = box?.boxCheckStatus,
            boxIsVirtual = box?.boxIsVirtual
        )
    }
}
