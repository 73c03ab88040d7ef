/*
 * Two-argument callback that ignores both arguments and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

private class ReasonSheetNoOp : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) = Unit
}
