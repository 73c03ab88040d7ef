/*
 * Turns a position response and optional photo data into DataPosition, copying each response field
 * as it is.
 */
package ru.x5.mrm.inventory.full.data.repository.detail.mapper

import ru.x5.mrm.inventory.full.data.api.detail.model.PositionResponse
import ru.x5.mrm.inventory.full.data.repository.detail.model.DataPosition
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

object FullInventoryPositionResponseMapper : (PositionResponse, GetPhotosItemData?) -> DataPosition {

    /**
     * The unit code stays a raw string here, unlike the ProductUnit in DataItem. With no photo
     * data, both photo URLs are null.
     */
    override fun invoke(response: PositionResponse, photoData: GetPhotosItemData?): DataPosition {
        return DataPosition(
            response.id,
            response.itemId,
            response.itemName,
            response.countedQuantity,
            response.unitOfMeasurementCode,
            response.merchandiseGroupId,
            response.updateDateTime,
            response.controllerId,
            photoData?.thumbnail,
            photoData?.fullSize
        )
    }

}
