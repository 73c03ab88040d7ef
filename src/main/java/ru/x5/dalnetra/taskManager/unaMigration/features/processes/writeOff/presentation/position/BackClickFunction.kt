/*
 * Wraps a component as a no-argument function, so each invocation calls its handleBackClick.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

internal class BackClickFunction(
    private val component: DefaultWriteOffPositionComponent,
) : () -> Unit {
    override fun invoke() {
        component.handleBackClick()
    }
}
