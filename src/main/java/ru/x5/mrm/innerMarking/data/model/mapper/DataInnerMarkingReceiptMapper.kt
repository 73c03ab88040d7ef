/*
 * Converts a gateway receipt response into the data-layer receipt model, copying fields and
 * renaming docNumber to documentNumber and positionCount to positionQuantity.
 */
package ru.x5.mrm.innerMarking.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.innerMark.InnerMarkReceiptResponse
import ru.x5.mrm.innerMarking.data.model.DataInnerMarkingReceipt

object DataInnerMarkingReceiptMapper : (InnerMarkReceiptResponse) -> DataInnerMarkingReceipt {
    override fun invoke(response: InnerMarkReceiptResponse): DataInnerMarkingReceipt {
        return response.run {
            // deliveryDate is parsed with the DD_MM_YYYY pattern, and a null value skips parsing
            // and stays null.
            DataInnerMarkingReceipt(
                orderNumber = orderNumber,
                documentNumber = docNumber,
                ttn = ttn,
                supplier = supplier,
                deliveryDate = deliveryDate?.let { parse(it, DateTimePattern.DD_MM_YYYY) },
                positionQuantity = positionCount
            )
        }
    }
}
