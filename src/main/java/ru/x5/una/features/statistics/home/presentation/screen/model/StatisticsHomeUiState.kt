/*
 * Screen state that only records whether the refresh indicator is shown. It starts as false and is
 * replaced with copy on each change.
 */
package ru.x5.una.features.statistics.home.presentation.screen.model

import ru.x5.una.base.ui.BaseUiState

internal data class StatisticsHomeUiState(
    val isRefreshing: Boolean = false
) : BaseUiState
