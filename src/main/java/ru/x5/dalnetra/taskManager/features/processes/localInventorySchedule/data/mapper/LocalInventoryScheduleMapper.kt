/*
 * Turns a schedule response into a domain LocalInventorySchedule by copying plain fields, parsing
 * the date and resolving enum fields by name.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.mapper

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.model.LocalInventoryScheduleResponse
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.InventoryStatus
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.LocalInventorySchedule
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.OriginType

object LocalInventoryScheduleMapper {
    operator fun invoke(data: LocalInventoryScheduleResponse): LocalInventorySchedule {
        return LocalInventorySchedule(
            id = data.id,
            categoryName = data.categoryName,
            status = InventoryStatus.entries.find { it.name == data.status } ?: InventoryStatus.UNKNOWN,
            productCount = data.productCount,
            creationDate = LocalDateTimeFormat.dateISO.parse(data.date),
            origin = OriginType.entries.find { it.name == data.origin } ?: OriginType.UNKNOWN
        )
    }
}
