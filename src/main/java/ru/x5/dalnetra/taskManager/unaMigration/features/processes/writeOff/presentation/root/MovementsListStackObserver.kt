/*
 * Receives the new stack and the old stack, in that order, after a stack change and returns Unit
 * without altering either list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

class MovementsListStackObserver :
    (List<DefaultWriteOffRootComponent.Config>, List<DefaultWriteOffRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultWriteOffRootComponent.Config>,
        oldStack: List<DefaultWriteOffRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
