/*
 * Converts a domain Defect into the presentation UiDefect by copying its code and description
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.Defect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiDefect

@Deprecated("")
object UiDefectMapper {
    /**
     * It is called as UiDefectMapper(defect), and UiShipmentRequestPositionMapper reaches it
     * through a method reference.
     */
    operator fun invoke(data: Defect): UiDefect = with(data) {
        UiDefect(
            code = code,
            description = description
        )
    }
}
