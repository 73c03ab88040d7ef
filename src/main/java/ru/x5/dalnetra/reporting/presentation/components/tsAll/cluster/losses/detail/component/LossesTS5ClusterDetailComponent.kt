/*
 * Declares the MVI contract of the cluster losses detail screen. The view sends Intent values, the
 * component exposes a State that wraps LossesTS5ClusterDetailState, and it emits one-off Effect
 * values for navigation. OnNextDetail and NavigateToStoreDetail each carry a store SAP code as a
 * String.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterOrderFieldUI

interface LossesTS5ClusterDetailComponent :
    BaseComponent<LossesTS5ClusterDetailComponent.Intent, LossesTS5ClusterDetailComponent.State, LossesTS5ClusterDetailComponent.Effect> {

    fun onBackClicked()

    interface Intent : UiIntent {
        data object LoadMore : Intent
        data object OnBack : Intent
        data class OnNextDetail(val sapCode: String) : Intent
        data object OnRetry : Intent
        // Carries only the chosen UI field; the intent holds no sort direction.
        data class OnSortBy(val field: LossesTS5ClusterOrderFieldUI) : Intent
        data object PullToRefresh : Intent
    }

    interface Effect : UiEffect {
        data object NavigateBack : Effect
        data class NavigateToStoreDetail(val sap: String) : Effect
    }

    /**
     * The default builds a fresh LossesTS5ClusterDetailState, so a new State starts with the
     * header and the table both Loading.
     */
    data class State(
        val uiModel: LossesTS5ClusterDetailState = LossesTS5ClusterDetailState()
    ) : UiState
}
