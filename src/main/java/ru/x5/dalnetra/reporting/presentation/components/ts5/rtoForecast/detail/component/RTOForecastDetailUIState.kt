/*
 * Models the forecast detail screen as an initial, empty, error or loaded state. Each state
 * exposes the current sorting, and only Data can hold a non-null value.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RTOForecastDetailsDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RtoForecastCommonInfoDomainModel
import ru.x5.dalnetra.reporting.domain.utils.SortInfo
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component.DataLoadingState

sealed interface RTOForecastDetailUIState : UiState {

    val sorting: SortInfo?

    data object Initial : RTOForecastDetailUIState {
        override val sorting: SortInfo?
            get() = null
    }

    data object Empty : RTOForecastDetailUIState {
        override val sorting: SortInfo? = null
    }

    data object Error : RTOForecastDetailUIState {
        override val sorting: SortInfo? = null
    }

    /**
     * Common info and table data are each wrapped in their own DataLoadingState, so the two can be
     * at different loading stages. pullRefreshing defaults to false.
     */
    data class Data(
        val commonInfo: DataLoadingState<RtoForecastCommonInfoDomainModel>,
        val tableInfo: DataLoadingState<RTOForecastDetailsDomainModel>,
        override val sorting: SortInfo?,
        val pullRefreshing: Boolean = false
    ) : RTOForecastDetailUIState

}
