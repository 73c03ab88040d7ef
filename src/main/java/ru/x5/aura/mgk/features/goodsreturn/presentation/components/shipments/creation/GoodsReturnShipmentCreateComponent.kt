/*
 * Declares the MVI contract for the screen that creates a goods-return shipment: the intents the
 * UI sends, the state it renders, the routes it leaves by, and an effect type with no members.
 * State keeps the confirmed return type apart from the one currently picked in the open selector,
 * with separate intents to pick, confirm, dismiss or clear. Creation becomes possible only once
 * loading is done and both a recipient and a confirmed return type are set.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnShipmentReturnType
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface GoodsReturnShipmentCreateComponent : BaseScreenComponent<
    GoodsReturnShipmentCreateComponent.Intent,
    GoodsReturnShipmentCreateComponent.State,
    GoodsReturnShipmentCreateComponent.Effect,
    GoodsReturnShipmentCreateComponent.Route,
    > {
    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object RecipientClick : Intent
        data object RecipientCleared : Intent
        data object ReturnTypeClick : Intent
        data object ReturnTypeCleared : Intent
        data class RecipientSelected(
            val recipient: Supplier,
        ) : Intent

        data class ReturnTypeSelected(
            val returnType: GoodsReturnShipmentReturnType,
        ) : Intent

        data object ReturnTypeSelectorDismissed : Intent
        data object ReturnTypeSelectionConfirmed : Intent
        data object CreateClick : Intent
    }

    /**
     * A fresh State has isLoading true and no selections, so isCreateEnabled starts false.
     */
    data class State(
        val recipient: Supplier? = null,
        val returnTypes: List<GoodsReturnShipmentReturnType> = emptyList(),
        val selectedReturnType: GoodsReturnShipmentReturnType? = null,
        val returnTypeInSelector: GoodsReturnShipmentReturnType? = null,
        val isReturnTypeSelectorVisible: Boolean = false,
        val isLoading: Boolean = true,
    ) : UiState {
        /**
         * Example: loading finished and recipient chosen but selectedReturnType still null gives
         * false; all three conditions must hold for true.
         */
        val isCreateEnabled: Boolean
            get() = !isLoading && recipient != null && selectedReturnType != null
    }

    sealed interface Route : UiRoute {
        data object SelectRecipient : Route
        data object Back : Route
        /**
         * Carries the newly created shipment out with the route.
         */
        data class Created(val shipment: Shipment) : Route
    }

    sealed interface Effect : UiEffect
}
