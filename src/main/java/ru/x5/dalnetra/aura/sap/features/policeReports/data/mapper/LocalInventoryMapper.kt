package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.InventoryWithPositionsDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventory
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object LocalInventoryMapper {

    operator fun invoke(dto: InventoryWithPositionsDto): LocalInventory {
        return LocalInventory(
            id = dto.id,
            number = dto.docNumber,
            name = dto.name,
            date = dto.startDate,
            dateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(dto.releaseDateTime),
            positionCount = dto.positionsCount,
            sumDifference = dto.totalSum,
            items = dto.positions.map { LocalInventoryPositionMapper(it) },
        )
    }
}
