/*
 * Converts a domain receipt position into its display model, copying fields one to one except
 * photos, of which only the thumbnail is kept.
 */
package ru.x5.mrm.innerMarking.ui.model.mapper

import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.ui.model.UiInnerMarkingReceiptPosition

object UiInnerMarkingReceiptPositionMapper :
    (InnerMarkingReceiptPosition) -> UiInnerMarkingReceiptPosition {
    override fun invoke(domain: InnerMarkingReceiptPosition): UiInnerMarkingReceiptPosition {
        // Arguments are positional; requiredQuantity and markedQuantity are both Float, so
        // swapping them would still compile.
        return UiInnerMarkingReceiptPosition(
            domain.plu,
            domain.name,
            domain.photos.thumbnail,
            domain.requiredQuantity,
            domain.markedQuantity,
            domain.unit,
            domain.expirationDate,
            domain.productionDate
        )
    }
}
