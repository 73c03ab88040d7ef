/*
 * Zero-argument action that asks the order details component to route back, usable as a click
 * handler.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

internal class NavigateBackAction(
    private val component: DefaultOrderDetailsComponent
) : () -> Unit {

    override fun invoke() {
        component.route(
            OrderDetailsComponent.Route.Back
        )
    }
}
