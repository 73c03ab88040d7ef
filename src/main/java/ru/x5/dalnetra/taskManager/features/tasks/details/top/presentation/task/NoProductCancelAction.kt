/*
 * Function object that closes the component's current dialog; the no-product dialog uses it for
 * its cancel button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal class NoProductCancelAction(
    private val component: DefaultTopTaskComponent
): () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
