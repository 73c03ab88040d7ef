/*
 * Reacts to the inventory source picked in a bottom sheet by asking the screen to start creating a
 * new inventory, then clears the stored result.
 */
package ru.x5.mrm.inventory.local.ui.list

import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventorySourceBottomSheetResult
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventorySourceType
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListUIEvent
import ru.x5.mrm.navigation.result.ResultManager

private suspend fun handleSourceResult(
    screen: InventoryLocalListScreen,
    result: Any?,
    resultManager: ResultManager,
    key: String?
) {
    if (result != null) {
        val (sourceType) = result as LocalInventorySourceBottomSheetResult
        // MANUAL posts OpenCreateNewInventory with no argument, BASKET passes true, and any other
        // source posts nothing.
        when (sourceType) {
            UiLocalInventorySourceType.MANUAL -> {
                screen.postEvent(InventoryLocalListUIEvent.OpenCreateNewInventory())
            }

            UiLocalInventorySourceType.BASKET -> {
                screen.postEvent(InventoryLocalListUIEvent.OpenCreateNewInventory(true))
            }

            else -> Unit
        }
    }
    // Cleared on every call, keyed by key or else by the result class's canonical name.
    resultManager.clearResult(
        key ?: LocalInventorySourceBottomSheetResult::class.java.canonicalName
    )
}
