/*
 * Immutable snapshot of the main screen as a BaseUiState; the award, task and process sections
 * default to null, and the user defaults to the placeholder name "unknown".
 */
package ru.x5.una.features.main.presentation.v2.model

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.main.presentation.model.UiStoreInfo
import ru.x5.una.features.main.presentation.model.UiUserInfo

/**
 * As a data class, each change is made through copy(), producing a new state value.
 */
data class MainV2UiState(
    val isRefreshing: Boolean = false,

    val userInfo: UiUserInfo = UiUserInfo(username = "unknown"),
    val store: UiStoreInfo? = null,

    val onlyStatistics: Boolean = false,
    val isAchievementsGranted: Boolean = false,

    val awardsState: AwardsState? = null,

    val tasksState: TasksState? = null,
    val processesState: ProcessesState? = null,
) : BaseUiState
