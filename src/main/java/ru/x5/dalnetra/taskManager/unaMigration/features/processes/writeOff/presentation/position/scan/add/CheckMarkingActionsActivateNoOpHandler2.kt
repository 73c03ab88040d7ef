/*
 * Discards both the old and new configuration values and returns Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

class CheckMarkingActionsActivateNoOpHandler2<C : Any> :
    (C?, C?) -> Unit {
    override fun invoke(old: C?, new: C?) = Unit
}
