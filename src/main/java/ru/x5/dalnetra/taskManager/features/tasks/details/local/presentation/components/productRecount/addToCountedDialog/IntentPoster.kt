/*
 * Adapts an AddToCountedComponent into a plain function that forwards every intent it is invoked
 * with to the component's postIntent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

private class IntentPoster(
    private val component: AddToCountedComponent,
) : (AddToCountedComponent.Intent) -> Unit {

    override fun invoke(intent: AddToCountedComponent.Intent) {
        component.postIntent(intent)
    }

}
