/*
 * Function that returns a fixed configuration, whatever argument it receives.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

private class ReasonSheetConfiguration(private val configuration: Any?) : (Any?) -> Any? {
    override fun invoke(it: Any?) = configuration
}
