/*
 * Immutable widget state whose defaults mean no index, not loading, no error and enough data.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.v2.model

import ru.x5.una.base.ui.BaseUiState

data class HappinessIndexV2UiState(
    val index: Float? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val notEnoughData: Boolean = false
) : BaseUiState
