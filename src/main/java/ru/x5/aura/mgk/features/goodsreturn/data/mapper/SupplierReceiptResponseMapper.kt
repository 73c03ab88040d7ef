/*
 * Copies a supplier receipt response into the domain receipt. The four values are passed by
 * position, so their order must match the SupplierReceipt constructor.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SupplierReceiptResponse
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SupplierReceipt

internal class SupplierReceiptResponseMapper : Mapper<SupplierReceiptResponse, SupplierReceipt> {

    override fun map(t: SupplierReceiptResponse): SupplierReceipt =
        t.run { SupplierReceipt(id, supplierName, waybillNumber, orderNumber) }
}
