/*
 * Click handler for one sort row that reports its fixed type through onSelect, then calls
 * onDismiss.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.sort

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.ActPositionListComponent

internal class SortItemClick(
    private val onSelect: (ActPositionListComponent.SortType) -> Unit,
    private val type: ActPositionListComponent.SortType,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // onSelect runs first, so the choice is delivered before the sheet is dismissed.
        onSelect(type)
        onDismiss()
    }
}
