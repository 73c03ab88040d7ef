/*
 * Function object that hides the given component's dialog on every invocation.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

private class HideDialogFunction(
    private val receiver: DefaultWriteOffSearchProductComponent,
) : () -> Unit {
    override fun invoke() = receiver.hideDialog()
}
