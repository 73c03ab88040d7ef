/*
 * Maps a planogram item to the selection model, using its itemId as the id and appending ".pdf" to
 * its name.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.mapper

import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItem
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiSelectSchemogramInfo

internal fun PlanogramItem.toUiSelectSchemogramInfo() = UiSelectSchemogramInfo(
    planogramId = itemId,
    planogramName = "${name}.pdf",
)
