/*
 * After navigation completes, sends the stored sorting choice to the component as a SortChanged
 * intent. The new and old configurations are ignored, so the intent goes out whatever the slot
 * held.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting

class SortSheetDismissCallback(
    private val component: DefaultWriteOffDetailComponent,
    private val result: UiPositionsListSorting,
) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        component.handleIntent(WriteOffDetailComponent.Intent.SortChanged(result))
    }
}
