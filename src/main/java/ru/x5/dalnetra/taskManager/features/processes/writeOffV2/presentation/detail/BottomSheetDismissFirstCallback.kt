package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

/**
 * Nothing needs to happen once the dismissal completes, so both configurations are ignored.
 */
class BottomSheetDismissFirstCallback(
) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        // Nothing to do once the slot is dismissed
    }
}
