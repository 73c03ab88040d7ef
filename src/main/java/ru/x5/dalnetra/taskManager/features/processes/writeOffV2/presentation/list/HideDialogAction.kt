/*
 * Zero-argument callback that hides the dialog shown by the given list component.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

private class HideDialogAction(
    private val component: DefaultWriteOffListComponent,
) : () -> Unit {

    override fun invoke() {
        component.hideDialog()
    }
}
