/*
 * Holds one immutable snapshot of the planogram task screen; every field defaults to null, empty
 * or false, so `PlanogramTaskUIState()` describes a screen with nothing loaded yet.
 */
package ru.x5.mrm.task.planogram.v2.ui.task.model

import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogram
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogramPosition

data class PlanogramTaskUIState(
    val taskInfo: UiTaskInfo? = null,
    val planogram: UiPlanogram? = null,
    val comment: UiCommentData? = null,
    val positions: List<UiPlanogramPosition> = emptyList(),
    val highlightPositionId: String? = null,
    val areTherePrintablePriceTags: Boolean = false,
)
