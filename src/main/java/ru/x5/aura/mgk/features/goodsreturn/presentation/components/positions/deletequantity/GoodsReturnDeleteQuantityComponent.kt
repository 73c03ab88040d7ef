/*
 * Describes the contract of a screen that removes a quantity from a goods return position. The
 * state keeps the claim id, the position, the typed quantity as raw text, and loading and error
 * flags. Intents report typing, the delete press and back, and routes leave either backward or on
 * success.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface GoodsReturnDeleteQuantityComponent :
    BaseScreenComponent<GoodsReturnDeleteQuantityComponent.Intent, GoodsReturnDeleteQuantityComponent.State, GoodsReturnDeleteQuantityComponent.Effect, GoodsReturnDeleteQuantityComponent.Route>,
    BackHandlerOwner {

    data class State(
        val claimId: Long,
        val position: GoodsReturnPosition,
        val quantity: String = "",
        val isLoading: Boolean = false,
        val errorMessage: String? = null
    ) : UiState {
        /**
         * Parses the raw text and keeps only positive numbers, so "12" gives 12 while "", "0",
         * "-3" or "abc" give null.
         */
        val quantityValue: Int?
            get() = quantity.toIntOrNull()?.takeIf { it > 0 }
        /**
         * Deletion is allowed only for a positive quantity and while no request is running.
         */
        val canDelete: Boolean
            get() = quantityValue != null && !isLoading
    }

    sealed interface Intent : UiIntent {
        data class QuantityChanged(val value: String) : Intent
        data object DeleteClick : Intent
        data object Back : Intent
    }

    sealed interface Effect : UiEffect

    sealed class Route : UiRoute {
        data object Back : Route()
        data object Success : Route()
    }

}
