/*
 * Builds a LocalInventory from its DTO and maps every position through
 * LocalInventoryPositionMapper.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.mapper

import ru.x5.dalnetra.aura.sap.features.policeReports.data.model.InventoryWithPositionsDto
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventory
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

internal object LocalInventoryMapper {

    operator fun invoke(dto: InventoryWithPositionsDto): LocalInventory {
        return LocalInventory(
            id = dto.id,
            docNumber = dto.docNumber,
            name = dto.name,
            startDate = dto.startDate,
            releaseDateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(dto.releaseDateTime),
            positionsCount = dto.positionsCount,
            totalSum = dto.totalSum,
            positions = dto.positions.map { LocalInventoryPositionMapper(it) },
        )
    }
}
