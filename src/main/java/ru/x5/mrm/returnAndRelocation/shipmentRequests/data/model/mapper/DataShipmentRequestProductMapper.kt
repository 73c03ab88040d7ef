/*
 * Maps an item-search result into DataShipmentRequestProduct, copying catalog, stock and
 * add-permission fields and passing a nested veterinary risk category through
 * DataVeterinaryRiskCategoryMapper.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsItemSearchesItemResponse
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataShipmentRequestProduct

internal object DataShipmentRequestProductMapper : (ShipmentRequestsItemSearchesItemResponse) -> DataShipmentRequestProduct {

    override fun invoke(response: ShipmentRequestsItemSearchesItemResponse) =
        with(response) {
            // Price, net weight and expiration date all come from the optional barcode block, so
            // without a barcode all three are null. The expiration string is parsed with the
            // day-month-year hour-minute-second pattern only when present.
            DataShipmentRequestProduct(
                article = article,
                fullName = fullName,
                merchandiseGroupId = merchandiseGroupId,
                merchandiseGroupName = merchandiseGroupName,
                unitOfMeasureCode = unitOfMeasureCode,
                alcohol = alcohol,
                stock = stock,
                veterinaryRiskCategory = veterinaryRiskCategory?.let(DataVeterinaryRiskCategoryMapper::invoke),
                shelfLifeNecessity = shelfLifeNecessity,
                addAllowed = addAllowed,
                messageForAdd = messageForAdd,
                shelfLifeDaysLimit = shelfLifeDaysLimit,
                price = barcode?.price,
                netWeight = barcode?.netWeight,
                expirationDateTime = barcode?.expirationDateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
                affordances = affordances,
            )
        }

}
