/*
 * Function object that closes the component's current dialog when called, with no other effect.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal class PrintDialogCancelAction(
    private val component: DefaultTopTaskComponent
): () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
