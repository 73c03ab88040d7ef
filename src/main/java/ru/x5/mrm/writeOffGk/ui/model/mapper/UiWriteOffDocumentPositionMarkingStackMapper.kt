/*
 * Builds the UI marking stack from a domain stack plus a separately supplied product unit, copying
 * the dates, DM flag and counted quantity unchanged.
 */
package ru.x5.mrm.writeOffGk.ui.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentPositionMarkingStack

object UiWriteOffDocumentPositionMarkingStackMapper :
    (WriteOffDocumentPositionMarkingStack, ProductUnit?) -> UiWriteOffDocumentPositionMarkingStack {

    override fun invoke(
        stack: WriteOffDocumentPositionMarkingStack,
        unit: ProductUnit?
    ): UiWriteOffDocumentPositionMarkingStack {
        // A null unit falls back to ProductUnit.ST, the same default the UI model uses, so the
        // result always carries a non-null unit.
        return UiWriteOffDocumentPositionMarkingStack(
            productionDate = stack.productionDate,
            expirationDate = stack.expirationDate,
            addedWithDM = stack.addedWithDM,
            countedQuantity = stack.countedQuantity,
            productUnit = unit ?: ProductUnit.ST
        )
    }
}
