/*
 * Defines the MVI contract of the daily cluster detail screen: the intents the UI sends, the
 * single state it renders, and one-off effects for navigation. All screen data is held in the
 * wrapped RtoDailyClusterDetailState.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterSortField

interface RtoDailyClusterDetailComponent : MviComponent<
        RtoDailyClusterDetailComponent.Intent,
        RtoDailyClusterDetailComponent.State,
        RtoDailyClusterDetailComponent.Effect,
        > {

    fun onBackClicked()

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data class OnSortBy(val field: RtoDailyClusterSortField) : Intent
        data class OnNextDetail(val sapCode: String) : Intent
        // The paging position this advances is kept in the filter state's page and pageSize
        // fields.
        data object LoadMore : Intent
        data object OnBack : Intent
        data object PullToRefresh : Intent
    }

    /**
     * The default is a fresh RtoDailyClusterDetailState, so a new component starts with the header
     * and the table both Loading and no sort chosen.
     */
    data class State(
        val uiModel: RtoDailyClusterDetailState = RtoDailyClusterDetailState(),
    ) : UiState

    sealed interface Effect : UiEffect {
        data class NavigateToStoreDetail(val sap: String) : Effect
        data object NavigateBack : Effect
    }
}
