package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

/**
 * Runs after the slot has closed and leaves both configurations unused.
 */
class BottomSheetDismissSecondCallback(
) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        // Nothing to do once the slot is dismissed
    }
}
