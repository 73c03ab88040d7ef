/*
 * Does nothing: a two-argument function object that ignores both arguments and returns Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

class DefaultWriteOffPositionComponentCheckMarkingActionsActivateDefault4 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        return
    }
}
