/*
 * Returns the stack without its last configuration when it holds two or more entries, e.g. [A, B]
 * → [A]; a one-entry or empty stack is returned unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

object MovementsListPopStack :
    (List<DefaultWriteOffRootComponent.Config>) -> List<DefaultWriteOffRootComponent.Config> {

    override fun invoke(stack: List<DefaultWriteOffRootComponent.Config>): List<DefaultWriteOffRootComponent.Config> {
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}
