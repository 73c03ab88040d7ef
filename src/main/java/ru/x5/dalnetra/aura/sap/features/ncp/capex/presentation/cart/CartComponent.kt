/*
 * Defines the contract of the capex cart screen: the intents the UI sends, the states it renders,
 * a single back route, an outcome event emitted to the parent once an order is created, and an
 * observable slot for the write-off number bottom sheet. The state moves between Loading, Empty,
 * Error and Content, and only Content holds cart data. Effects are not used, so NoEffect fills
 * that type slot.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartPriceState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartSupplierProducts
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.writeOff.WriteOffNumberBottomSheetComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

private const val WRITE_OFF_BOTTOM_SHEET_SLOT = "WriteOffBottomSheetSlot"

interface CartComponent : BaseScreenComponent<CartComponent.Intent, CartComponent.State, NoEffect, CartComponent.Route> {

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data object BackClick : Intent

        /**
         * The supplier number is passed with the product so the handler can find the supplier
         * group the product belongs to.
         */
        class DeleteProductClick(
            val supplierNumber: String,
            val product: UiCartProduct
        ) : Intent

        /**
         * Unlike deletion, this intent identifies the supplier by name, not by number.
         */
        class WriteOffRequestNumberClick(
            val supplierName: String,
            val product: UiCartProduct,
        ) : Intent

        data object SendRequestClick : Intent
    }

    sealed interface State : UiState {
        data object Loading : State

        data object Empty : State

        data object Error : State

        /**
         * All fields have defaults, so Content() describes an empty cart with a default price
         * state that is not blocked.
         */
        data class Content(
            val products: List<UiCartSupplierProducts> = emptyList(),
            val priceState: UiCartPriceState = UiCartPriceState(),
            val processBlocked: Boolean = false,
        ) : State {
            /**
             * This is the inverse of processBlocked, so processBlocked = true gives false here.
             */
            val canSendRequest: Boolean get() = !processBlocked
        }
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    sealed interface Outcome : EventsComponent.Event.Outcoming {
        /**
         * The flag tells the receiver whether more than one order was created.
         */
        class OrderCreated(val multiple: Boolean) : Outcome
    }

    /**
     * Observers get a new ChildSlot each time the bottom sheet is shown or dismissed; the
     * configuration type is star-projected, so callers see only the child component.
     */
    val writeOffInputSlot: Value<ChildSlot<*, WriteOffNumberBottomSheetComponent>>
}

/**
 * This is 300 milliseconds, built with kotlin.time.
 */
internal val UPDATE_QUANTITY_DEBOUNCE: Duration = 300.toDuration(DurationUnit.MILLISECONDS)
