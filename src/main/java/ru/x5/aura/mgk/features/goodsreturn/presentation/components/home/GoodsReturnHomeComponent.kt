/*
 * Declares the home screen's contract: the routes it can emit, the intents the view may post, an
 * effect type with no members, and a state holding one visibility flag per section.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.home

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface GoodsReturnHomeComponent :
    BaseScreenComponent<GoodsReturnHomeComponent.Intent, GoodsReturnHomeComponent.State, GoodsReturnHomeComponent.Effect, GoodsReturnHomeComponent.Route> {

    sealed interface Route : UiRoute {
        data object Back : Route
        data object ShipmentRequests : Route
        data object Shipments : Route
    }

    /**
     * The default component maps each intent to the route of the matching name.
     */
    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object ShipmentRequestsClick : Intent
        data object ShipmentsClick : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Both flags default to false, so a fresh State hides both sections until permissions are
     * loaded.
     */
    data class State(
        val isShipmentRequestsAvailable: Boolean = false,
        val isShipmentsAvailable: Boolean = false
    ) : UiState
}
