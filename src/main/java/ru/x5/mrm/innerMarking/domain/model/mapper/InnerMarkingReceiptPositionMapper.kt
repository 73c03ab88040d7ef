/*
 * Converts a data-layer receipt position into the domain position, grouping the two photo fields
 * into one Photos value and filling defaults where data is missing.
 */
package ru.x5.mrm.innerMarking.domain.model.mapper

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.innerMarking.data.model.DataInnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceiptPosition

object InnerMarkingReceiptPositionMapper : (DataInnerMarkingReceiptPosition) -> InnerMarkingReceiptPosition {
    override fun invoke(data: DataInnerMarkingReceiptPosition): InnerMarkingReceiptPosition =
        with(data) {
            InnerMarkingReceiptPosition(
                plu,
                name,
                Photos(photoThumbnail, photoFullSize),
                requiredQuantity ?: 0f,
                markedQuantity ?: 0f,
                ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST,
                expirationDate,
                productionDate,
                shelfLife,
                barcode,
            )
        }
}
