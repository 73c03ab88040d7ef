/*
 * Holds one screen snapshot: a single first group, two Compose snapshot lists of further groups,
 * and the refreshing flag.
 */
package ru.x5.una.features.tasks.home.presentation.screen.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroup

data class TasksHomeUiState(
    val firstTaskGroup: UiTaskGroup? = null,
    val taskGroupsWithCounters: SnapshotStateList<UiTaskGroup>? = null,
    val otherTaskGroups: SnapshotStateList<UiTaskGroup>? = null,
    val isRefreshing: Boolean = false
) : BaseUiState
