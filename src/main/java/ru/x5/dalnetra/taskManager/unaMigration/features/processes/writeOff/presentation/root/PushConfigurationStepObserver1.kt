/*
 * Receives the new stack and the old stack, in that order, and returns Unit; its body reads
 * neither list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

class PushConfigurationStepObserver1 :
    (List<DefaultWriteOffRootComponent.Config>, List<DefaultWriteOffRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultWriteOffRootComponent.Config>,
        oldStack: List<DefaultWriteOffRootComponent.Config>
    ) {

    }
}
