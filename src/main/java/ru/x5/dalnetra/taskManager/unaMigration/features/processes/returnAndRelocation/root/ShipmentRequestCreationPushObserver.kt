/*
 * Supplies a stack-change callback for the push that ignores both stacks and has no effect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

/** Completion callback of the push that does nothing. */
class ShipmentRequestCreationPushObserver : (List<Config>, List<Config>) -> Unit {
    /**
     * Both stacks are ignored and the body is empty, so no follow-up work runs after the stack
     * update.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {}
}
