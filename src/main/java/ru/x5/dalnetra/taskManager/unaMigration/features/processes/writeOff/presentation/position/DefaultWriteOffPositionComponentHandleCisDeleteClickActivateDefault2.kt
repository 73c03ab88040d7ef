/*
 * Callback taking two values of any type, including null, and doing nothing with either.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

class DefaultWriteOffPositionComponentHandleCisDeleteClickActivateDefault2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        return
    }
}
