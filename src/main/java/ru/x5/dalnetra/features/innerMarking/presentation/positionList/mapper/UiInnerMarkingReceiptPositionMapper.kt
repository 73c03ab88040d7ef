/*
 * Converts a domain receipt position into the flat UI model, copying fields one to one and taking
 * only the thumbnail from its photos.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.mapper

import ru.x5.dalnetra.features.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiInnerMarkingReceiptPosition

@Deprecated("")
object UiInnerMarkingReceiptPositionMapper {

    /**
     * As an invoke operator, the object is called like a function, e.g.
     * UiInnerMarkingReceiptPositionMapper(position).
     */
    operator fun invoke(domain: InnerMarkingReceiptPosition) =
        UiInnerMarkingReceiptPosition(
            plu = domain.plu,
            name = domain.name,
            photoThumbnail = domain.photos.thumbnail,
            requiredQuantity = domain.requiredQuantity,
            markedQuantity = domain.markedQuantity,
            unit = domain.unit,
            expirationDate = domain.expirationDate,
            productionDate = domain.productionDate,
        )
}
