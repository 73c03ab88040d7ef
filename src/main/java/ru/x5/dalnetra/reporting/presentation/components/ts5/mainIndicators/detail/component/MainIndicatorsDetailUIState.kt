/*
 * Describes the details screen as initial, empty, error, or data. In the data state, the header
 * info and the table each load on their own through DataLoadingState.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDetailDomainModel
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

sealed interface MainIndicatorsDetailUIState : UiState {

    data object Initial : MainIndicatorsDetailUIState {
        override val sorting = null
    }

    data object Empty : MainIndicatorsDetailUIState {
        override val sorting = null
    }

    data object Error : MainIndicatorsDetailUIState {
        override val sorting = null
    }

    /**
     * The commonInfo value may be null even after loading. pullRefreshing defaults to false, so
     * the refresh indicator shows only when it is set explicitly.
     */
    data class Data(
        val commonInfo: DataLoadingState<MainIndicatorDomainModel?>,
        val tableInfo: DataLoadingState<MainIndicatorsDetailDomainModel>,
        override val sorting: SortInfo?,
        val pullRefreshing: Boolean = false
    ) : MainIndicatorsDetailUIState

    /**
     * Every state exposes the current sort, but only Data can hold a non-null one.
     */
    val sorting: SortInfo?
}
