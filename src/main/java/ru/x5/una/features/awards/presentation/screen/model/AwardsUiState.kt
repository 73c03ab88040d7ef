/*
 * State of the awards screen: the grouped awards, the loading and refreshing flags, and the error
 * from loading.
 */
package ru.x5.una.features.awards.presentation.screen.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.awards.presentation.model.UiAwardGroup
import ru.x5.una.ui.utils.error.UiError

data class AwardsUiState(
    val awardGroups: SnapshotStateList<UiAwardGroup>? = null,
    val isLoading: Boolean = false,
    val loadingError: UiError? = null,
    val isRefreshing: Boolean = false
) : BaseUiState
