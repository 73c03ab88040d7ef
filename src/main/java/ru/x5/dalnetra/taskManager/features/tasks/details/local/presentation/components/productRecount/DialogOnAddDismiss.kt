/*
 * Dismiss callback that ignores both of its arguments and asks the component to route back.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

internal class DialogOnAddDismiss(
    private val component: DefaultProductRecountComponent
): (Any?, Any?) -> Unit {
    override fun invoke(value: Any?, oldConfiguration: Any?) {
        component.routeBack()
    }
}
