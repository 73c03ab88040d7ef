/*
 * Maps an item search result into DataShipmentRequestProduct. It copies the product's catalogue
 * fields and takes price, net weight and expiration time from the optional barcode block. The risk
 * category goes through DataVeterinaryRiskCategoryMapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestsItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataShipmentRequestProduct

object DataShipmentRequestProductMapper {

    /**
     * When barcode is null, price and netWeight come out null as well.
     */
    operator fun invoke(response: ShipmentRequestsItemSearchesItemResponse) = DataShipmentRequestProduct(
        article = response.article,
        fullName = response.fullName,
        merchandiseGroupId = response.merchandiseGroupId,
        merchandiseGroupName = response.merchandiseGroupName,
        unitOfMeasureCode = response.unitOfMeasureCode,
        alcohol = response.alcohol,
        stock = response.stock,
        veterinaryRiskCategory = response.veterinaryRiskCategory?.let { DataVeterinaryRiskCategoryMapper(it) },
        shelfLifeNecessity = response.shelfLifeNecessity,
        addAllowed = response.addAllowed,
        messageForAdd = response.messageForAdd,
        shelfLifeDaysLimit = response.shelfLifeDaysLimit,
        price = response.barcode?.price,
        netWeight = response.barcode?.netWeight,
        expirationDateTime = response.barcode?.expirationDateTime?.let {
            // Uses the pattern with hours, minutes and seconds; a missing barcode or a missing
            // expiration string leaves the date null and skips parsing.
            LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it)
        },
        affordances = response.affordances,
    )
}
