/*
 * Completion callback with an empty body: neither the new nor the old configuration is used.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

class SortClickActivateCallback(
): (Any?, Any?) -> Unit {
    override fun invoke(
        newConfiguration: Any?,
        oldConfiguration: Any?
    ) {
    }
}
