/*
 * Declares the MVI contract for the cluster detail screen. The UI sends Intent values and renders
 * State, and it reacts to one-off Effect values such as going back or opening a store.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterSortField

interface EbitdarPrevClusterDetailComponent :
    MviComponent<
            EbitdarPrevClusterDetailComponent.Intent,
            EbitdarPrevClusterDetailComponent.State,
            EbitdarPrevClusterDetailComponent.Effect
            > {

    sealed interface Intent : UiIntent {
        data object OnBack : Intent
        data object PullToRefresh : Intent
        data object OnRetry : Intent

        /**
         * Only the column is carried, with no sort direction.
         */
        data class OnSortBy(val field: EbitdarPrevClusterSortField) : Intent
        data object LoadMore : Intent
        /**
         * Carries the SAP code of the tapped store row.
         */
        data class OnNextDetail(val sapCode: String) : Intent
    }

    data class State(
        val uiModel: EbitdarPrevClusterDetailState = EbitdarPrevClusterDetailState()
    ) : UiState

    sealed interface Effect : UiEffect {
        data object NavigateBack : Effect
        data class NavigateToStoreDetail(val sap: String) : Effect
    }

    // Back can also be triggered directly through this method, besides the OnBack intent.
    fun onBackClicked()
}
