/*
 * Listener over two configuration stacks, the new one first and the old one second; its size check
 * tells a shrinking stack apart.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

class CreateChildFirstPopListener: (List<DefaultCOTaskRootComponent.Config>, List<DefaultCOTaskRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultCOTaskRootComponent.Config>,
        oldStack: List<DefaultCOTaskRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
