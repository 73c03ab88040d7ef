/*
 * Defines the MVI contract for the detail screen. Intents carry user actions in, State wraps a
 * single UI model, and Effects carry one-shot navigation requests out. onBackClicked is a direct
 * method that sits alongside the intent channel.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterSortField

interface RtoDailyClusterDetailComponent :
    MviComponent<
        RtoDailyClusterDetailComponent.Intent,
        RtoDailyClusterDetailComponent.State,
        RtoDailyClusterDetailComponent.Effect,
        > {

    /**
     * Effects are one-off navigation commands, either going back or opening a store by its code.
     */
    sealed interface Effect : UiEffect {
        data object NavigateBack : Effect

        data class NavigateToStoreDetail(val sap: String) : Effect
    }

    /**
     * Refresh and PullToRefresh are separate intents from OnRetry, so each trigger can be told
     * apart.
     */
    sealed interface Intent : UiIntent {
        data object OnBack : Intent

        data object OnRetry : Intent

        data object PullToRefresh : Intent

        data object Refresh : Intent

        data class OnSortBy(val field: RtoDailyClusterSortField) : Intent

        data object LoadMore : Intent

        data class OnNextDetail(val sapCode: String) : Intent

    }

    /**
     * A default State starts with a default UI model, so the header and table are both Loading.
     */
    data class State(val uiModel: RtoDailyClusterDetailState = RtoDailyClusterDetailState()) :
        UiState

    fun onBackClicked()
}
