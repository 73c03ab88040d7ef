/*
 * Models a recursive category tree node with a tri-state check mark, an expanded flag and a
 * nullable list of child nodes.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model

import androidx.compose.ui.state.ToggleableState

data class UiCategoryGroups(
    val name: String,
    val code: String,
    val categoryLevel: Int,
    val checkState: ToggleableState,
    val expanded: Boolean,
    val groups: List<UiCategoryGroups>?,
)
