/*
 * A no-op two-argument callback that accepts any pair of values, including nulls.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

class DefaultWriteOffPositionComponentHandleCisDeleteClickLambda7ActivateDefault2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        return
    }
}
