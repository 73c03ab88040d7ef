/*
 * Callback run when a stack navigation completes, given both stacks; a larger newStack than
 * oldStack signals that the pushed config was added.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

private class ChildLambda8Grow6 : (List<DefaultQuantityRootComponent.Config>, List<DefaultQuantityRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultQuantityRootComponent.Config>, oldStack: List<DefaultQuantityRootComponent.Config>) {
        // Whether the push succeeded is not used
        if (newStack.size > oldStack.size) {
        }
    }
}
