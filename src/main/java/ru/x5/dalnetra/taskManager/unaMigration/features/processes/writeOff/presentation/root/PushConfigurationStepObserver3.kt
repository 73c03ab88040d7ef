/*
 * Accepts the new stack and then the old stack and returns Unit, leaving both lists untouched and
 * unread.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

class PushConfigurationStepObserver3 :
    (List<DefaultWriteOffRootComponent.Config>, List<DefaultWriteOffRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultWriteOffRootComponent.Config>,
        oldStack: List<DefaultWriteOffRootComponent.Config>
    ) {

    }
}
