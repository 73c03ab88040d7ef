/*
 * Actions specific to the item-storages card, each handled in
 * ItemStoragesTaskCardFeature.handleAction. ModeSelected switches the position view.
 * BindingRequested opens shelf stocking for an article. FilterRequested opens a QR-only scanner
 * with the given texts. PrintRequested asks for confirmation before queueing the position's
 * product for printing.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesPositionMode

sealed interface ItemStoragesTaskCardAction : DigitalCoreTaskCardAction {
    data class ModeSelected(val mode: ItemStoragesPositionMode) : ItemStoragesTaskCardAction

    data class BindingRequested(val article: String) : ItemStoragesTaskCardAction

    data class FilterRequested(
        val prompt: String,
        val manualEnterPlaceholder: String,
    ) : ItemStoragesTaskCardAction

    data class PrintRequested(
        val positionId: String,
        val confirmationText: String,
        val cancelText: String,
        val confirmText: String,
        val successText: String,
    ) : ItemStoragesTaskCardAction
}
