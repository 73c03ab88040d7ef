/*
 * Forwards an entered name from a bottom sheet result to the screen as an event, then clears that
 * result.
 */
package ru.x5.mrm.inventory.local.ui.list

import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheetResult
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListUIEvent
import ru.x5.mrm.navigation.result.ResultManager

private suspend fun handleNameResult(
    screen: InventoryLocalListScreen,
    result: Any?,
    resultManager: ResultManager,
    key: String?
) {
    if (result != null) {
        val (name) = result as LocalInventoryNameEditingBottomSheetResult
        screen.postEvent(InventoryLocalListUIEvent.NameEntered(name))
    }
    // Runs even for a null result; the result class's canonical name is the fallback key.
    resultManager.clearResult(
        key ?: LocalInventoryNameEditingBottomSheetResult::class.java.canonicalName
    )
}
