/*
 * Function object that closes the component's current dialog; the typesetting dialog uses it for
 * its cancel button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal class TypesettingCancelAction(
    private val component: DefaultTopTaskComponent
): () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
