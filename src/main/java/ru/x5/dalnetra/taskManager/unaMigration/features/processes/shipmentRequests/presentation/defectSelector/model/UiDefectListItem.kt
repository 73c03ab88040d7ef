/*
 * Pairs a defect with a flag saying whether it is selected, so a defect list can show it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiDefect

data class UiDefectListItem(
    val defect: UiDefect,
    val selected: Boolean
)
