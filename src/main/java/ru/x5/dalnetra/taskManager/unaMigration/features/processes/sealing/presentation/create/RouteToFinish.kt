/*
 * A no-argument callback that moves the create-seal component to its Finish route when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

internal class RouteToFinish(
    private val component: DefaultCreateSealComponent
) : () -> Unit {
    override fun invoke() {
        component.route(CreateSealComponent.Route.Finish)
    }
}
