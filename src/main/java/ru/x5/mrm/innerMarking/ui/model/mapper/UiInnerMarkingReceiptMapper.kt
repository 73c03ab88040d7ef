/*
 * Converts a domain receipt into its display model by copying five fields unchanged, in
 * constructor order.
 */
package ru.x5.mrm.innerMarking.ui.model.mapper

import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceipt
import ru.x5.mrm.innerMarking.ui.model.UiInnerMarkingReceipt

/**
 * As a function-type object it can be passed directly, e.g.
 * receipts.map(UiInnerMarkingReceiptMapper).
 */
object UiInnerMarkingReceiptMapper : (InnerMarkingReceipt) -> UiInnerMarkingReceipt {
    override fun invoke(domain: InnerMarkingReceipt): UiInnerMarkingReceipt {
        return UiInnerMarkingReceipt(
            domain.documentNumber,
            domain.ttn,
            domain.supplier,
            domain.deliveryDate,
            domain.positionQuantity
        )
    }
}
