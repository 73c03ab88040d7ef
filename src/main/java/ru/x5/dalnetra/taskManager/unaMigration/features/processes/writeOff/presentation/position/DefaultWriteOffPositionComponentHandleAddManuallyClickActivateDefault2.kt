/*
 * Two-argument callback whose invoke discards both inputs and completes without any effect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

class DefaultWriteOffPositionComponentHandleAddManuallyClickActivateDefault2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        return
    }
}
