/*
 * A two-argument function object that ignores both of its arguments and does nothing when invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

private class AddExpirationSlotDefaultDismissNoop : (Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
