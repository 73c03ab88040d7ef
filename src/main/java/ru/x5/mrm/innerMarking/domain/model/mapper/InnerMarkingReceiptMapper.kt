/*
 * Converts a data-layer receipt into the domain receipt by passing its six fields positionally, as
 * a function object usable wherever a mapping lambda is expected.
 */
package ru.x5.mrm.innerMarking.domain.model.mapper

import ru.x5.mrm.innerMarking.data.model.DataInnerMarkingReceipt
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceipt

object InnerMarkingReceiptMapper : (DataInnerMarkingReceipt) -> InnerMarkingReceipt {
    override fun invoke(data: DataInnerMarkingReceipt): InnerMarkingReceipt = with(data) {
        InnerMarkingReceipt(
            orderNumber, documentNumber, ttn, supplier, deliveryDate, positionQuantity
        )
    }
}
