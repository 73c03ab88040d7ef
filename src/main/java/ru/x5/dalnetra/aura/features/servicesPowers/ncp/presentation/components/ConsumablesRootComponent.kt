/*
 * Declares the contract of the consumables root navigation component. The component exposes an
 * observable stack of child screens, a back-click entry point and, through BackHandlerOwner, a
 * back handler. Each Child subclass wraps exactly one screen component. The rendering lambda
 * matches on these subclasses to choose what to draw, so Child and that lambda must change
 * together.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.photoViewer.CatalogPhotoViewerComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.CoordinationComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.unavailable.EditOrderUnavailableComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.AutoOrderCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.ManualCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.ManualRequestCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm.ManualRequestWithCheckTmCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.MainComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.OrdersComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.OrderDetailsComponent

interface ConsumablesRootComponent : BackHandlerOwner {

    /**
     * The configuration type is star-projected, so consumers see only the Child instances and
     * never the configurations behind them. Being a Value, the stack can be observed for changes.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * A back action invoked directly by the UI, separate from the backHandler inherited from
     * BackHandlerOwner.
     */
    fun onBackClicked()

    /**
     * Being sealed lets a when over Child cover every case. These are plain classes, not data
     * classes, so two instances compare equal only when they are the same object.
     */
    sealed class Child {
        class Main(val component: MainComponent) : Child()
        class Orders(val component: OrdersComponent) : Child()
        // Despite its name, Catalog holds an EditOrderComponent.
        class Catalog(val component: EditOrderComponent) : Child()
        class Coordination(val component: CoordinationComponent) : Child()
        class OrderDetails(val component: OrderDetailsComponent) : Child()
        class PhotoViewer(val component: CatalogPhotoViewerComponent) : Child()
        // NoOrderAvailable holds the component for the edit-order unavailable screen.
        class NoOrderAvailable(val component: EditOrderUnavailableComponent) : Child()
        // Four separate cart children follow, each with its own component type and its own content
        // branch in the rendering lambda.
        class ManualRequestCart(val component: ManualRequestCartComponent) : Child()
        class ManualRequestWithCheckTmCart(val component: ManualRequestWithCheckTmCartComponent) : Child()
        class AutoOrderCart(val component: AutoOrderCartComponent) : Child()
        class ManualCart(val component: ManualCartComponent) : Child()
    }
}
