/*
 * Holds the main screen's state, with defaults for an "unknown" user, no refresh and no tasks.
 */
package ru.x5.una.features.main.presentation.screen.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.main.presentation.model.UiUserInfo
import ru.x5.una.features.main.presentation.model.UiUserUpcomingTask
import ru.x5.una.ui.utils.error.UiError

data class MainUiState(
    val userInfo: UiUserInfo = UiUserInfo(username = "unknown"),
    val isRefreshing: Boolean = false,
    val userUpcomingTasks: SnapshotStateList<UiUserUpcomingTask>? = null,
    val loadingUserUpcomingTasksError: UiError? = null,
) : BaseUiState
