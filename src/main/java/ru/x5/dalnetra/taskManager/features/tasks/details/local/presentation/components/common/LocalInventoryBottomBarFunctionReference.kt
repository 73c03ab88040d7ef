/*
 * Wraps the component's withExecutorCheck as a function of type (() -> Unit) -> Unit and forwards
 * each action to it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

private class DefaultLocalInventoryBottomBarFunctionReference(private val component: DefaultLocalInventoryTaskComponent) :
    (() -> Unit) -> Unit {

    override fun invoke(actionExecutor: () -> Unit) {
        component.withExecutorCheck(actionExecutor)
    }
}
