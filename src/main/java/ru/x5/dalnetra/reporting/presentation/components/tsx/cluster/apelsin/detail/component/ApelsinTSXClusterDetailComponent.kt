/*
 * Declares the MVI contract for the Apelsin cluster detail screen. Intents carry user actions such
 * as retry, refresh, sorting, paging and store selection, and State wraps a single UI model.
 * Effects carry one-off navigation, either going back or opening a store by its sap code.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterOrderFieldUI

interface ApelsinTSXClusterDetailComponent : BaseComponent<ApelsinTSXClusterDetailComponent.Intent, ApelsinTSXClusterDetailComponent.State, ApelsinTSXClusterDetailComponent.Effect> {
    /**
     * State starts from a default ApelsinTSXClusterDetailState, so the screen has a value before
     * any data loads.
     */
    data class State(
        val uiModel: ApelsinTSXClusterDetailState = ApelsinTSXClusterDetailState()
    ) : UiState

    sealed interface Intent : UiIntent {
        data object OnRetry : Intent
        data object OnBack : Intent
        data class OnNextDetail(val sapCode:String) : Intent
        data class OnSortBy(val field: ApelsinTSXClusterOrderFieldUI) : Intent
        data object Refresh : Intent
        data object PullToRefresh: Intent
        data object LoadMore : Intent
    }
    sealed interface Effect : UiEffect {
        data object NavigateBack : Effect
        data class NavigateToStoreDetail(val sap: String) : Effect
    }

    /**
     * Back handling is exposed as a direct call in addition to the OnBack intent.
     */
    fun onBackClicked()
}
