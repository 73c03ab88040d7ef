/*
 * Maps a PDF planogram item to the selection model, copying its id and name unchanged.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.mapper

import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItemForPdf
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiSelectSchemogramInfo

internal fun PlanogramItemForPdf.toUiSelectSchemogramInfo() = UiSelectSchemogramInfo(
    planogramId = id,
    planogramName = name,
)
