/*
 * Converts a data-layer defect into the domain Defect by copying its code and description
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataDefect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.Defect

@Deprecated("")
object DefectMapper {

    /**
     * Copies both fields one to one with no defaults; the position mapper calls it only when a
     * position's defect is non-null.
     */
    operator fun invoke(data: DataDefect): Defect {
        return Defect(
            code = data.code,
            description = data.description
        )
    }
}
