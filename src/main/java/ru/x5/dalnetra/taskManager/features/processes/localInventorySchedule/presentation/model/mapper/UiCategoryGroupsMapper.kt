/*
 * Converts a domain category into a UI category group with fresh view state, and maps any nested
 * groups through toUi as well.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.mapper

import androidx.compose.ui.state.ToggleableState
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.Category
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategoryGroups

/**
 * Each converted node starts unchecked and collapsed; a null groups list stays null instead of
 * becoming empty.
 */
internal fun Category.toUi(): UiCategoryGroups = UiCategoryGroups(
    name = name,
    code = code,
    categoryLevel = categoryLevel,
    checkState = ToggleableState.Off,
    expanded = false,
    groups = groups?.map { it.toUi() }
)
