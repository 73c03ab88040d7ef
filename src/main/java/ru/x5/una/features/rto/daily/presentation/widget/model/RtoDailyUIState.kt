/*
 * Holds what the daily widget draws: three nullable figures, an update time and four status flags,
 * all null or false by default.
 */
package ru.x5.una.features.rto.daily.presentation.widget.model

import java.time.LocalDateTime

import ru.x5.una.base.ui.BaseUiState

data class RtoDailyUIState(
    val salesToday: Int? = null,
    val plan: Int? = null,
    val planImplementation: Int? = null,
    val updatedAt: LocalDateTime? = null,
    val isNoPlan: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isEmptyData: Boolean = false,
) : BaseUiState
