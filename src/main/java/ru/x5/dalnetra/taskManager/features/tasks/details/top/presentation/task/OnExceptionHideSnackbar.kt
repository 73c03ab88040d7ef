/*
 * Callback object that hides the component's snackbar each time it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

private class OnExceptionHideSnackbar(
    val component: DefaultTopTaskComponent
) : () -> Unit {
    override fun invoke() {
        component.hideSnackbar()
    }
}
