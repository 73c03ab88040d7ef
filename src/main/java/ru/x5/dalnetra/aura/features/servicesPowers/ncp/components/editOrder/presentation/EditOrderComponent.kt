/*
 * Defines the contract of the order-editing screen: callers send intents, and the component
 * exposes a state (content, empty or error), one-off effects that toggle a loader, and routes for
 * navigation. Beyond the base screen contract, it exposes a top bar and three Decompose slots,
 * each holding at most one active child. The catalog slot holds one of seven Child variants, each
 * wrapping an order-type component and forwarding ProductsStateHolder to it. This lets callers
 * read product state without knowing which variant is active.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductsStateHolder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.EditAndApproveAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative.EditAndApproveNormativeAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create.EditAndCreateAutoOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder.EditManualOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest.EditManualOrderRequestComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm.EditManualOrderRequestWithCheckTmComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * The type arguments bind the nested Intent, State, Effect and Route, so the base screen contract
 * works only with this screen's own types.
 */
interface EditOrderComponent :
    BaseScreenComponent<EditOrderComponent.Intent, EditOrderComponent.State, EditOrderComponent.Effect, EditOrderComponent.Route> {

    val topBarComponent: TopBarComponent
    /**
     * If a child is present, it is one of the Child variants below; the star projection leaves the
     * slot's configuration type to each implementation.
     */
    val catalogSlot: Value<ChildSlot<*, Child>>
    val orderAvailabilityComponentSlot: Value<ChildSlot<*, OrderAvailabilityComponent>>
    val storeSelectorSlot: Value<ChildSlot<*, StoreSelectorCardComponent>>

    /**
     * Child itself implements ProductsStateHolder, so any variant can be used as one; each
     * subclass forwards those members to its wrapped component through Kotlin class delegation.
     */
    sealed class Child : ProductsStateHolder {
        class Manual(
            val component: EditManualOrderComponent
        ) : Child(), ProductsStateHolder by component

        class ManualRequest(
            val component: EditManualOrderRequestComponent
        ) : Child(), ProductsStateHolder by component

        class ManualRequestWithCheckTm(
            val component: EditManualOrderRequestWithCheckTmComponent
        ) : Child(), ProductsStateHolder by component

        class ApproveAuto(
            val component: EditAndApproveAutoOrderComponent
        ) : Child(), ProductsStateHolder by component

        // Wraps the same component type as ApproveAuto, so only the variant class tells the two
        // apart; a when over Child sees them as separate cases.
        class ApproveWithCheckTm(
            val component: EditAndApproveAutoOrderComponent
        ) : Child(), ProductsStateHolder by component

        class ApproveNormative(
            val component: EditAndApproveNormativeAutoOrderComponent
        ) : Child(), ProductsStateHolder by component

        class CreateAuto(
            val component: EditAndCreateAutoOrderComponent
        ) : Child(), ProductsStateHolder by component
    }

    /**
     * None of the states carries data; State only selects among content, empty and error.
     */
    sealed interface State : UiState {
        data object Content : State

        data object Empty : State

        data object Error : State
    }

    sealed interface Effect : UiEffect {

        /**
         * Sent as an effect rather than kept in State, so each loader change is a one-off event.
         */
        data class OnLoaderStateChanged(val showLoader: Boolean) : Effect

    }

    sealed interface Intent : UiIntent {

        data object ExitClick : Intent

        data object ReloadClick : Intent

    }

    sealed interface Route : UiRoute {

        data object Back : Route

        /**
         * The routes with payloads are plain classes, not data classes, so two instances with
         * equal payloads are still unequal; the payload-free routes are data objects.
         */
        class AutoOrderConfirm(val message: BaseMessage) : Route

        class Cart(val budgetId:String) : Route

        class PhotoViewer(val title:String, val photo:String) : Route

        /**
         * A separate route from Back, so whoever handles routes can treat leaving differently from
         * a back step.
         */
        data object Leave : Route

    }

}
