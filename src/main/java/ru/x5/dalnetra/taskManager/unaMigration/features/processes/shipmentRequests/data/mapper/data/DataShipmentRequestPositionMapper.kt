package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataShipmentRequestPosition

object DataShipmentRequestPositionMapper {

    /**
     * unit and unitOfMeasureAllowedValues are always null here, so any code that needs them must
     * set them. validatedQuantity comes from totalSum, not quantity. creationDateTime must be
     * present. Optional dates, the risk category and the defect stay null when absent.
     */
    operator fun invoke(response: ShipmentRequestPositionResponse) = DataShipmentRequestPosition(
        positionId = response.positionId,
        article = response.article,
        itemName = response.itemName,
        unitOfMeasureCode = response.unitOfMeasureCode,
        unit = null,
        unitOfMeasureAllowedValues = null,
        quantity = response.quantity,
        validatedQuantity = response.totalSum,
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
