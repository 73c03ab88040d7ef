/*
 * A two-argument callback that accepts any values and does nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

private class SortSlotDefaultDismissNoOp : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {}
}
