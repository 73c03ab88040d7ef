/*
 * Called with the new stack and the old stack, in that order; returns Unit and reads neither list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

class ReplaceAllStackObserver :
    (List<DefaultWriteOffRootComponent.Config>, List<DefaultWriteOffRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultWriteOffRootComponent.Config>,
        oldStack: List<DefaultWriteOffRootComponent.Config>
    ) {

    }
}
