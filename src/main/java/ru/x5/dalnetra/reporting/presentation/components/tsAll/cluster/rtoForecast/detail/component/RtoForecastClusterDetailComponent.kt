/*
 * Declares the MVI contract for the cluster detail screen. Intents carry user actions in, State
 * wraps one RtoForecastClusterDetailState, and Effects carry one-off navigation out.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterSortField

interface RtoForecastClusterDetailComponent : MviComponent<RtoForecastClusterDetailComponent.Intent, RtoForecastClusterDetailComponent.State, RtoForecastClusterDetailComponent.Effect> {

    fun onBackClicked()

    /**
     * With no arguments this is the default detail state, with header and table both Loading, so
     * the screen can show a State before any data arrives.
     */
    data class State(
        val uiModel: RtoForecastClusterDetailState = RtoForecastClusterDetailState()
    ) : UiState

    sealed interface Intent : UiIntent {

        data object OnRetry : Intent

        data object OnBack : Intent
        data class OnSortBy(val field: RtoForecastClusterSortField) : Intent
        /**
         * Carries the SAP code of the chosen row as a plain String, the same type that
         * NavigateToStoreDetail takes.
         */
        data class OnNextDetail(val sapCode: String) : Intent

        data object PullToRefresh : Intent

        data object LoadMore : Intent
    }

    sealed interface Effect : UiEffect {

        data object NavigateBack : Effect
        data class NavigateToStoreDetail(val sap: String): Effect
    }

}
