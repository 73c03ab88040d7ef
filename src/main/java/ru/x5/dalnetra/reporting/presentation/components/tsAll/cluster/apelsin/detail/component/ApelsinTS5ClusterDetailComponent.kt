/*
 * Defines the MVI contract for the cluster detail component. State wraps the screen model, and
 * Intent lists the actions the component accepts. Effect lists the one-off navigation outcomes the
 * screen must handle. onBackClicked is an entry point declared beside the intents.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterOrderFieldUI

interface ApelsinTS5ClusterDetailComponent :
    BaseComponent<ApelsinTS5ClusterDetailComponent.Intent,
            ApelsinTS5ClusterDetailComponent.State,
            ApelsinTS5ClusterDetailComponent.Effect> {

    /**
     * With no argument, State starts from a model whose header and table are both loading.
     */
    data class State(
        val uiModel: ApelsinTS5ClusterDetailState = ApelsinTS5ClusterDetailState(),
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data object PullToRefresh : Intent
        data object LoadMore : Intent
        data object OnRetry : Intent
        data object OnBack : Intent
        /**
         * sapCode identifies the store row that was chosen.
         */
        data class OnNextDetail(val sapCode: String) : Intent

        data class OnSortBy(
            val field: ApelsinTS5ClusterOrderFieldUI
        ) : Intent
    }

    /**
     * Effects are separate from State, so navigation is not replayed on recomposition.
     */
    sealed interface Effect : UiEffect {
        data class NavigateToStoreDetail(val sap: String) : Effect
        data object NavigateBack : Effect
    }

    fun onBackClicked()
}
