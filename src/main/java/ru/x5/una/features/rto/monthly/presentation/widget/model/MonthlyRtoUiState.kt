/*
 * Widget UI state whose defaults mean not loading, no error, no data flag and no figures.
 */
package ru.x5.una.features.rto.monthly.presentation.widget.model

import ru.x5.una.base.ui.BaseUiState

data class MonthlyRtoUiState(
    val predictSum: Double? = null,
    val planSum: Double? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val noData: Boolean = false,
) : BaseUiState
