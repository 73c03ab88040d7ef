/*
 * Widget display state: figures stay null until loaded, while the loading, error and empty-data
 * flags default to false.
 */
package ru.x5.una.features.rto.daily.presentation.widget.v2.model

import ru.x5.una.base.ui.BaseUiState

data class RtoDailyV2UIState(
    val salesToday: Int? = null,
    val plan: Int? = null,
    val planImplementation: Int? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isEmptyData: Boolean = false
) : BaseUiState
