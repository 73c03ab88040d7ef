/*
 * Builds the data-layer receipt position from a gateway position response plus optional photo
 * data. When photosResponse is null, both photo fields are null, so a position can be mapped
 * without any photo lookup.
 */
package ru.x5.mrm.innerMarking.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.innerMark.InnerMarkReceiptPositionResponse
import ru.x5.mrm.innerMarking.data.model.DataInnerMarkingReceiptPosition
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

object DataInnerMarkingReceiptPositionMapper : (InnerMarkReceiptPositionResponse, GetPhotosItemData?) -> DataInnerMarkingReceiptPosition {
    override fun invoke(response: InnerMarkReceiptPositionResponse, photosResponse: GetPhotosItemData?): DataInnerMarkingReceiptPosition {
        return response.run {
            // The two dates use different patterns: expiration is parsed with DD_MM_YYYY_HH_MM_SS
            // and production with DD_MM_YYYY. Each date stays null when the response value is
            // null, and article becomes plu.
            DataInnerMarkingReceiptPosition(
                plu = article,
                name = name,
                photoThumbnail = photosResponse?.thumbnail,
                photoFullSize = photosResponse?.fullSize,
                requiredQuantity = requiredQuantity,
                markedQuantity = markedQuantity,
                unitOfMeasureCode = unit,
                expirationDate = expirationDate?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                productionDate = productionDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                shelfLife = shelfLife,
                barcode = barcode,
            )
        }
    }
}
