/*
 * Copies the six receipt fields of DataInnerMarkingReceipt into InnerMarkingReceipt one to one,
 * with no defaults or conversions.
 */
package ru.x5.dalnetra.features.innerMarking.domain.mapper

import ru.x5.dalnetra.features.innerMarking.domain.model.DataInnerMarkingReceipt
import ru.x5.dalnetra.features.innerMarking.domain.model.InnerMarkingReceipt

/** Маппер. Преобразует объект типа DataInnerMarkingReceipt в объект типа InnerMarkingReceipt */
@Deprecated("")
object InnerMarkingReceiptMapper {
    /**
     * Called as InnerMarkingReceiptMapper(data) through the invoke operator, and each value passes
     * through unchanged.
     */
    operator fun invoke(data: DataInnerMarkingReceipt) =
        InnerMarkingReceipt(
            orderNumber = data.orderNumber,
            documentNumber = data.documentNumber,
            ttn = data.ttn,
            supplier = data.supplier,
            deliveryDate = data.deliveryDate,
            positionQuantity = data.positionQuantity,
        )
}
