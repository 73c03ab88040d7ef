/*
 * Converts a short receipt response into the domain short receipt, copying id and supplier name
 * and taking the TTN from the waybill nested under documents.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.ShortReceiptResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.WaybillResponse
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt

class ShortReceiptMapper : Mapper<ShortReceiptResponse, Receipt.ShortReceipt> {

    override fun map(t: ShortReceiptResponse): Receipt.ShortReceipt = Receipt.ShortReceipt(
        id = t.id,
        supplier = t.supplierName,
        ttn = t.documents.waybill?.number,
        type = Receipt.Type(
            code = Receipt.Codes.valueOf(t.type.code),
            name = t.type.name
        )
    )
}
