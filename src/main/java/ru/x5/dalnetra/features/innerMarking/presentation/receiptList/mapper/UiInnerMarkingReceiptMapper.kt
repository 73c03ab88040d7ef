/*
 * Turns a domain receipt into the UI receipt model, copying five values unchanged; as an operator
 * invoke it is called like a function: UiInnerMarkingReceiptMapper(receipt).
 */
package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.mapper

import ru.x5.dalnetra.features.innerMarking.domain.model.InnerMarkingReceipt
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.UiInnerMarkingReceipt

@Deprecated("")
internal object UiInnerMarkingReceiptMapper {

    operator fun invoke(domain: InnerMarkingReceipt): UiInnerMarkingReceipt {
        // The arguments are positional, so their order must match the UiInnerMarkingReceipt
        // constructor.
        return UiInnerMarkingReceipt(
            domain.documentNumber,
            domain.ttn,
            domain.supplier,
            domain.deliveryDate,
            domain.positionQuantity
        )
    }

}
