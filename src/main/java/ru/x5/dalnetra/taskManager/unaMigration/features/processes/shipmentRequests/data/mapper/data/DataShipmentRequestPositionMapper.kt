/*
 * Turns one shipment request position response into DataShipmentRequestPosition;
 * DataShipmentRequestMapper calls it for every element of the expanded position list. The nested
 * risk category goes through DataVeterinaryRiskCategoryMapper and the defect through
 * DataDefectMapper. The three timestamps use the pattern with hours, minutes and seconds.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataShipmentRequestPosition

/**
 * The response's availableStock lands in the stock field, which is the only field whose name
 * changes on the way across; every other field keeps its response name.
 */
object DataShipmentRequestPositionMapper {

    /**
     * totalSum and quantity are read as the response gives them. creationDateTime must be
     * present. Optional dates, the risk category and the defect stay null when absent.
     */
    operator fun invoke(response: ShipmentRequestPositionResponse) = DataShipmentRequestPosition(
        positionId = response.positionId,
        article = response.article,
        itemName = response.itemName,
        unitOfMeasureCode = response.unitOfMeasureCode,
        quantity = response.quantity,
        totalSum = response.totalSum,
        stock = response.availableStock,
        productionDateTime = response.productionDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) },
        expirationDateTime = response.expirationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(it) },
        creationDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(response.creationDateTime),
        veterinaryRiskCategory = response.veterinaryRiskCategory?.let { DataVeterinaryRiskCategoryMapper(it) },
        shelfLifeNecessity = response.shelfLifeNecessity,
        requireScan = response.requireScan,
        defect = response.defect?.let { DataDefectMapper(it) },
        affordances = response.affordances,
    )
}
