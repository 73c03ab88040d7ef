/*
 * Declares the contract of the root screen for creating a return shipment: a Decompose child stack
 * that switches between the creation form and a recipient search. Route lists the outcomes it
 * reports outward, either going back or a created shipment.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.SupplierSearchComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface GoodsReturnShipmentCreateRootComponent : BackHandlerOwner {
    /**
     * The star projection hides the stack's configuration type, so the UI sees only Child
     * instances.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    sealed class Child {
        class Form(val component: GoodsReturnShipmentCreateComponent) : Child()
        class RecipientSearch(val component: SupplierSearchComponent) : Child()
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Carries the newly created shipment to whoever handles the route.
         */
        data class Created(val shipment: Shipment) : Route
    }
}
