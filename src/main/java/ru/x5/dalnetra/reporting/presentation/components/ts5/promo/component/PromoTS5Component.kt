/*
 * Defines the MVI contract of the TS5 promo widget: four states from Loading to Content, a single
 * refresh intent, and one Effect object that carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.component

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface PromoTS5Component :
    BaseComponent<PromoTS5Component.Intent, PromoTS5Component.State, PromoTS5Component.Effect> {
    sealed interface State : UiState {
        /**
         * Both fields hold text that is already formatted, and each defaults to "".toUi() when no
         * value is supplied.
         */
        data class Content(
            val rtoPrc: String = "".toUi(),
            val sumSales: String="".toUi()
        ) : State

        data object Loading : State
        data object Empty : State
        data object Error : State
    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    data object Effect : UiEffect
}
