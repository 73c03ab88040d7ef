/*
 * Returns null for any configuration, so navigating with it empties the slot.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

data object SortSheetDismissTransform: (Any?) -> Nothing? {
    override fun invoke(configuration: Any?): Nothing? = null
}
