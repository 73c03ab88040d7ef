package ru.x5.dalnetra.features.innerMarking.domain.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.domain.model.Photos

/**
 *  Маппер. Преобразует объект типа DataInnerMarkingReceiptPosition в объект типа
 *  InnerMarkingReceiptPosition
 *  */
@Deprecated("")
object InnerMarkingReceiptPositionMapper {
    /**
     * Missing quantities become 0f, markedQuantity is kept as markedQuantity, and a unit code
     * that ProductUnit.of does not resolve falls back to ProductUnit.ST.
     */
    operator fun invoke(data: DataInnerMarkingReceiptPosition) =
        InnerMarkingReceiptPosition(
            plu = data.plu,
            name = data.name,
            photos = Photos(data.photoThumbnail, data.photoFullSize),
            requiredQuantity = data.requiredQuantity ?: 0f,
            markedQuantity = data.markedQuantity ?: 0f,
            unit = ProductUnit.of(data.unitOfMeasureCode) ?: ProductUnit.ST,
            expirationDate = data.expirationDate,
            productionDate = data.productionDate,
            shelfLife = data.shelfLife,
            barcode = data.barcode,
        )
}
