/*
 * Adapts back-click handling to a no-argument function, forwarding every invocation to the
 * component's handleBackClick.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

internal class BackClickHandler(
    private val component: DefaultWriteOffDetailComponent
) : () -> Unit {
    override fun invoke() {
        component.handleBackClick()
    }
}
