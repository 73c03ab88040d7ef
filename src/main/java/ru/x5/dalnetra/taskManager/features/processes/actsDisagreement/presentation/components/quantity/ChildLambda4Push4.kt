/*
 * Completion callback paired with a push; it receives the new and old configuration stacks and
 * does nothing with them.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

class ChildLambda4Push4 : (List<DefaultQuantityRootComponent.Config>, List<DefaultQuantityRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultQuantityRootComponent.Config>,
        oldStack: List<DefaultQuantityRootComponent.Config>
    ) {
        // No completion action after push
    }
}
