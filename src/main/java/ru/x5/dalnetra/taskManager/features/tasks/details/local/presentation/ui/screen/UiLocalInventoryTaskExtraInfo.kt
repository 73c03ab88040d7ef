/*
 * Holds a local inventory task's summary: total and checked PLU counts, optional text fields, a
 * product history section, a permission flag and a substatus.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.UiProductHistorySection

/**
 * No defaults exist, so every field must be passed; only the three String fields accept null.
 */
data class UiLocalInventoryTaskExtraInfo(
    val totalPluCount: Int,
    val checkedPluCount: Int,
    val departmentName: String?,
    val categoryDescription: String?,
    val countInfoState: UiProductHistorySection,
    val hasShowFullProductInfoPermission: Boolean,
    val substatus: LocalInventoryTaskSubstatus,
    val instruction: String?
)
