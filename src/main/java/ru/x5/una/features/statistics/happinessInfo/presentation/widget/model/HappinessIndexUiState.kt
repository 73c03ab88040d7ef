/*
 * Immutable widget state. By default the index and update time are null and the loading, error and
 * not-enough-data flags are all false.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.model

import java.time.LocalDateTime
import ru.x5.una.base.ui.BaseUiState

data class HappinessIndexUiState(
    val index: Float? = null,
    val updatedAt: LocalDateTime? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val notEnoughData: Boolean = false
) : BaseUiState
