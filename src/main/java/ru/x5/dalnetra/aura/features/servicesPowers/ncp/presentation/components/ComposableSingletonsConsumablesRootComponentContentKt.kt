/*
 * Renders one screen of the consumables root stack, picking the content function by the type of
 * the active child. A single lambda instance, held by the object below, receives a created stack
 * child together with the composer. It matches the child's type and calls the content function for
 * that screen, passing it the child's component. Each branch wraps its call in its own replace
 * group. Trace start and end calls bracket the whole body when a trace is running.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.Content as EditOrderContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.CoordinationComponentContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.unavailable.Content as EditOrderUnavailableContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.Content as AutoOrderCartContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.Content as ManualCartContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.Content as ManualRequestCartContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm.Content as ManualRequestWithCheckTmCartContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.Content as MainContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.OrdersComponentContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.OrderDetailsComponentContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.photoViewer.Content as CatalogPhotoViewerContent

/**
 * Because this is an object, the lambda below is built once and shared, not allocated again on
 * every composition.
 */
object `ComposableSingletons$ConsumablesRootComponentContentKt` {
    /**
     * The wrapper from composableLambdaInstance is typed generically, so it is cast to a Function3
     * of (child, composer, changed). Generic arguments cannot be checked at run time, which is why
     * the unchecked-cast warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$463544927`: Function3<
            Child.Created<Any, ConsumablesRootComponent.Child>, Composer, Int, Unit
            > = composableLambdaInstance(
        463544927,
        false,
        `ComposableSingletons$ConsumablesRootComponentContentKt`::`lambda-463544927$lambda$0`
    ) as Function3<Child.Created<Any, ConsumablesRootComponent.Child>, Composer, Int, Unit>

    /**
     * changed carries the caller's change flags for the arguments. Here it is only forwarded to
     * traceEventStart.
     */
    private fun `lambda-463544927$lambda$0`(
        it: Child.Created<Any, ConsumablesRootComponent.Child>,
        composer: Composer,
        changed: Int
    ) {
        // Records source positions for tooling. This has no effect on what is drawn.
        sourceInformation(composer, "CN(it):ConsumablesRootComponentContent.kt#m165on")
        // traceEventStart and traceEventEnd sit behind the same check, so they run as a pair or
        // not at all.
        if (isTraceInProgress()) {
            traceEventStart(
                463544927,
                changed,
                -1,
                "ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.ComposableSingletons\$ConsumablesRootComponentContentKt.lambda\$463544927.<anonymous> (ConsumablesRootComponentContent.kt:26)"
            )
        }
        // instance is the ConsumablesRootComponent.Child held by the stack entry. The when below
        // has one branch for each of its eleven subclasses, so a new subclass needs a new branch
        // here.
        val child = it.instance
        // Every subclass is a final class with no subtype overlap, so the branch order does not
        // matter. This differs from GetBudgetAvailabilityUseCase, where order does matter.
        when (child) {
            is ConsumablesRootComponent.Child.ManualCart -> {
                // Each branch opens a replace group under its own key and closes it before
                // leaving. When the child type changes, the old screen's slots are then replaced
                // instead of being reused by a different content function. A start without a
                // matching end would leave the composer's group structure unbalanced.
                composer.startReplaceGroup(-1209890040)
                sourceInformation(
                    composer,
                    "37@2882L9"
                )
                // The two trailing integers follow the callee's own calling convention. Most
                // screens receive 1 here, while Coordination, OrderDetails and Orders receive 2,
                // so these values must follow any change to a callee's parameters.
                ManualCartContent(child.component, null, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.AutoOrderCart -> {
                composer.startReplaceGroup(-1209892792)
                sourceInformation(
                    composer,
                    "36@2796L9"
                )
                // The auto-order cart gets its own group key, so switching between cart kinds
                // never shares composition state.
                AutoOrderCartContent(child.component, null, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.ManualRequestCart -> {
                composer.startReplaceGroup(-1209898968)
                sourceInformation(
                    composer,
                    "34@2603L9"
                )
                ManualRequestCartContent(child.component, null, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.ManualRequestWithCheckTmCart -> {
                composer.startReplaceGroup(-1209895640)
                sourceInformation(
                    composer,
                    "35@2707L9"
                )
                // The cart for ManualRequestWithCheckTm is kept separate from the plain
                // ManualRequest cart above, with a distinct key and content function.
                ManualRequestWithCheckTmCartContent(child.component, null, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.Catalog -> {
                composer.startReplaceGroup(-1209914584)
                sourceInformation(
                    composer,
                    "29@2115L9"
                )
                // The Catalog child carries an EditOrderComponent and is drawn by the edit-order
                // content.
                EditOrderContent(child.component, null, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.Coordination -> {
                composer.startReplaceGroup(-1209908788)
                sourceInformation(
                    composer,
                    "31@2295L45"
                )
                // Here the trailing mask is 2, as with OrderDetails and Orders, unlike the content
                // functions that receive 1.
                CoordinationComponentContent(child.component, null, composer, 0, 2)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.Main -> {
                composer.startReplaceGroup(-1209920312)
                sourceInformation(
                    composer,
                    "27@1936L9"
                )
                MainContent(child.component, null, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.NoOrderAvailable -> {
                composer.startReplaceGroup(-1209901944)
                sourceInformation(
                    composer,
                    "33@2510L9"
                )
                // NoOrderAvailable is drawn by the unavailable-edit-order content, using the
                // component the child carries.
                EditOrderUnavailableContent(child.component, null, composer, 0, 1)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.OrderDetails -> {
                composer.startReplaceGroup(-1209912244)
                sourceInformation(
                    composer,
                    "30@2187L45"
                )
                OrderDetailsComponentContent(child.component, null, composer, 0, 2)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.Orders -> {
                composer.startReplaceGroup(-1209918170)
                sourceInformation(
                    composer,
                    "28@2002L39"
                )
                OrdersComponentContent(child.component, null, composer, 0, 2)
                composer.endReplaceGroup()
            }
            is ConsumablesRootComponent.Child.PhotoViewer -> {
                composer.startReplaceGroup(-1209904888)
                sourceInformation(
                    composer,
                    "32@2418L9"
                )
                // The photo viewer follows the same pattern as the other branches: one group, one
                // content call and the matching end.
                CatalogPhotoViewerContent(child.component, null, composer, 0, 1)
                composer.endReplaceGroup()
            }
        }
        // Closes the trace section opened at the start of the body. It is skipped under the same
        // condition as the start.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
