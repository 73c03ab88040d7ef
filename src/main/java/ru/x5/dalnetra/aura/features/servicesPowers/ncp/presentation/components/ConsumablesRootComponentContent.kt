/*
 * Draws the consumables root's navigation stack: Decompose's Children observes the component's
 * stack and composes the active entry, choosing the screen by the entry's Child subtype. Back
 * navigation passes the component's backHandler and onBackClicked to backGestureAnimation, which
 * supplies the transition animation. The composable only reads this state; all navigation state
 * lives in ConsumablesRootComponent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.Content
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.CoordinationComponentContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.unavailable.Content
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.Content
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.Content
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.Content
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm.Content
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.Content
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.OrdersComponentContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.OrderDetailsComponentContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.photoViewer.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation

/**
 * Declared as an extension on ConsumablesRootComponent, so stack, backHandler and onBackClicked
 * are read from the receiver. The caller's modifier is kept and fillMaxSize is appended to it.
 */
@Composable
fun ConsumablesRootComponent.Content(modifier: Modifier = Modifier) {
    // Several imported functions share the name Content, and each child.component.Content() call
    // resolves by the component's receiver type. Orders, Coordination and OrderDetails instead use
    // named composables that take the component as an argument. A new Child subtype needs its own
    // branch here to be drawn.
    Children(stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(backHandler, this::onBackClicked)) {
        // Each stack entry draws its own screen.
        when (val child = it.instance) {
            is ConsumablesRootComponent.Child.Main -> child.component.Content()
            is ConsumablesRootComponent.Child.Orders -> OrdersComponentContent(child.component)
            is ConsumablesRootComponent.Child.Catalog -> child.component.Content()
            is ConsumablesRootComponent.Child.Coordination -> CoordinationComponentContent(child.component)
            is ConsumablesRootComponent.Child.OrderDetails -> OrderDetailsComponentContent(child.component)
            is ConsumablesRootComponent.Child.PhotoViewer -> child.component.Content()
            is ConsumablesRootComponent.Child.NoOrderAvailable -> child.component.Content()
            is ConsumablesRootComponent.Child.ManualRequestCart -> child.component.Content()
            is ConsumablesRootComponent.Child.ManualRequestWithCheckTmCart -> child.component.Content()
            is ConsumablesRootComponent.Child.AutoOrderCart -> child.component.Content()
            is ConsumablesRootComponent.Child.ManualCart -> child.component.Content()
        }
    }
}
