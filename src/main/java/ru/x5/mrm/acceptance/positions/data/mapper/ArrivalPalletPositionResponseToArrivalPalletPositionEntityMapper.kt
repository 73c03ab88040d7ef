/*
 * Builds an ArrivalPalletPositionEntity from a remote position response, the owning pallet id and
 * optional photo data. Because it is a Function3 object, callers invoke it directly like a
 * function with those three arguments.
 */
package ru.x5.mrm.acceptance.positions.data.mapper

import ru.x5.gk.model.position.ArrivalPalletPositionResponse
import ru.x5.mrm.database.entities.ArrivalPalletPositionEntity
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

object ArrivalPalletPositionResponseToArrivalPalletPositionEntityMapper :
    Function3<Long, GetPhotosItemData?,ArrivalPalletPositionResponse, ArrivalPalletPositionEntity> {

    override fun invoke(
        palletId: Long,
        photoItemData: GetPhotosItemData?,
        response: ArrivalPalletPositionResponse,
    ) = response.run {
        ArrivalPalletPositionEntity(
            id = id,
            palletId = palletId,
            article = plu,
            itemName = itemName,
            unitOfMeasureCode = unitOfMeasureCode,
            targetQuantity = targetQuantity,
            imageThumbnail = photoItemData?.thumbnail,
            imageFullSize = photoItemData?.fullSize,
        )
    }
}
