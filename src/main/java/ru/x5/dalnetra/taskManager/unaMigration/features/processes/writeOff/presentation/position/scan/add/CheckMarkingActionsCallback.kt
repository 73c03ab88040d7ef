/*
 * Wraps a suspending callback and runs it, returning its result, whenever invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

internal class CheckMarkingActionsCallback(
    private val afterCheck: suspend () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() = afterCheck()
}
