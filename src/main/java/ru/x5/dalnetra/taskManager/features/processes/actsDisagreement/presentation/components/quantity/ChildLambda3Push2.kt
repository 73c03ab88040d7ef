/*
 * Completion callback for a stack push; it receives the resulting and previous configuration
 * stacks and takes no action on either.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

class ChildLambda3Push2 : (List<DefaultQuantityRootComponent.Config>, List<DefaultQuantityRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultQuantityRootComponent.Config>,
        oldStack: List<DefaultQuantityRootComponent.Config>
    ) {
        // No completion action after push
    }
}
