/*
 * Draws the section's child stack in Compose and hands each active child to its own screen's
 * Content extension. A back-gesture animation links the context's backHandler to onBackClicked.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.Content
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation

@Composable
fun SectionComponent.Content(modifier: Modifier = Modifier) {
    // Children observes the stack Value and recomposes when its active child changes, animating
    // transitions with the gesture-aware animation.
    Children(
        stack = stack,
        modifier = modifier,
        animation = backGestureAnimation(backHandler = backHandler, onBack = ::onBackClicked)
    ) {
        // Because Child is sealed, this when must cover all seven subclasses. Every Content import
        // has the same name, so each call resolves by the receiver's component type.
        when (val child = it.instance) {
            is SectionComponent.Child.OrderDetails -> child.component.Content()
            is SectionComponent.Child.Orders -> child.component.Content()
            is SectionComponent.Child.Cart -> child.component.Content()
            is SectionComponent.Child.ProductDetails -> child.component.Content()
            is SectionComponent.Child.Coordination -> child.component.Content()
            is SectionComponent.Child.Catalog -> child.component.Content()
            is SectionComponent.Child.Categories -> child.component.Content()
        }
    }
}
