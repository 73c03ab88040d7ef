/*
 * Slot transform that ignores the current configuration and returns null, which empties the slot.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

data object BottomSheetDismissFirstTransform: (Any?) -> Nothing? {
    override fun invoke(configuration: Any?): Nothing? = null
}
