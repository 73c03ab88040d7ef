/*
 * Wraps an action so that the component's dialog is hidden after the action runs; if the action
 * throws, hideDialog is never reached.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

internal class HideDialogAfterAction(
    private val action: () -> Unit,
    private val component: DefaultWriteOffDetailComponent
) : () -> Unit {
    override fun invoke() {
        action()
        component.hideDialog()
    }
}
