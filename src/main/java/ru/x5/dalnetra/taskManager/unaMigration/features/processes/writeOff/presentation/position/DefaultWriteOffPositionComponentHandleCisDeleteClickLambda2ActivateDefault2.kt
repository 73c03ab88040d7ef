/*
 * Two-argument function object whose invoke performs no work and returns Unit immediately.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

class DefaultWriteOffPositionComponentHandleCisDeleteClickLambda2ActivateDefault2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        return
    }
}
