/*
 * Shared two-argument callback that ignores its arguments and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

private object NoOpCallback : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // Do nothing
    }
}
