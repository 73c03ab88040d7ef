/*
 * Translates each domain inventory status into its UI counterpart, one to one.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.InventoryStatus
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiInventoryStatus

object UiInventoryStatusMapper {
    operator fun invoke(domain: InventoryStatus): UiInventoryStatus {
        // This is an exhaustive when with no else branch, so a new domain status stops compilation
        // until it is mapped here.
        return when (domain) {
            InventoryStatus.OPEN -> UiInventoryStatus.OPEN
            // The only renamed case: REGISTERING_DOC_IN_GK becomes REGISTERING_DOC.
            InventoryStatus.REGISTERING_DOC_IN_GK -> UiInventoryStatus.REGISTERING_DOC
            InventoryStatus.STARTED -> UiInventoryStatus.STARTED
            InventoryStatus.BOOKED -> UiInventoryStatus.BOOKED
            InventoryStatus.UNKNOWN -> UiInventoryStatus.UNKNOWN
        }
    }

}
