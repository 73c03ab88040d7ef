/*
 * Zero-argument action that routes the order details component to print reports for its current
 * arrival id.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

internal class OpenPrintReportsAction(
    private val component: DefaultOrderDetailsComponent
) : () -> Unit {

    override fun invoke() {
        component.route(
            OrderDetailsComponent.Route.OpenPrintReports(
                incomingId = component.arrivalId
            )
        )
    }
}
