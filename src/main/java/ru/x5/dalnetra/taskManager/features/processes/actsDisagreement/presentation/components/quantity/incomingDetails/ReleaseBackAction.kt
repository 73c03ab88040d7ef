/*
 * Confirm handler for the act-completed dialog: invoking it sends the Back route through the
 * component.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

internal class ReleaseBackAction(
    private val component: DefaultUnaMigrationIncomingDetailsComponent,
) : () -> Unit {
    override fun invoke() {
        component.route(UnaMigrationIncomingDetailsComponent.Route.Back)
    }
}
