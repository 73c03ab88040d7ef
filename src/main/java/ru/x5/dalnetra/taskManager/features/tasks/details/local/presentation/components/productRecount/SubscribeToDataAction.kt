/*
 * Suspending action whose only work is calling subscribeToData on the given component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

internal class SubscribeToDataAction(
    private val component: DefaultProductRecountComponent
) {
    suspend operator fun invoke() {
        component.subscribeToData()
    }
}
