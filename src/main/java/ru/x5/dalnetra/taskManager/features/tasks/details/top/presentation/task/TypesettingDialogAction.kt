/*
 * Function object that closes the component's current dialog; the typesetting dialog uses it as
 * its dismiss handler.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal class TypesettingDialogAction(
    private val component: DefaultTopTaskComponent
): () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
