/*
 * Converts a sorting bottom sheet result into a SortType, sends it to the screen as a
 * SortSettingsResult event, then clears the stored result.
 */
package ru.x5.mrm.inventory.local.ui.list

import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryListSortingBottomSheetResult
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting
import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListUIEvent
import ru.x5.mrm.inventory.local.ui.list.model.SortType
import ru.x5.mrm.navigation.result.ResultManager

@Suppress("RedundantSuspendModifier")
private suspend fun handleSortingResult(
    screen: InventoryLocalListScreen,
    result: Any?,
    resultManager: ResultManager,
    key: String?
) {
    if (result != null) {
        val (sorting) = result as LocalInventoryListSortingBottomSheetResult
        // Type and direction fold into one SortType: for example, NAME with isDescending true
        // gives NAME_DESCENDING, while TYPE_LOCAL_INVENTORY ignores isDescending.
        val sortType: SortType = when (sorting.type) {
            UiLocalInventoryListSorting.Type.CREATION_DATE -> if (sorting.isDescending) SortType.CREATION_DATE_DESCENDING else SortType.CREATION_DATE
            UiLocalInventoryListSorting.Type.NAME -> if (sorting.isDescending) SortType.NAME_DESCENDING else SortType.NAME
            UiLocalInventoryListSorting.Type.TYPE_LOCAL_INVENTORY -> SortType.TYPE_LOCAL_INVENTORY
        }
        screen.postEvent(InventoryLocalListUIEvent.SortSettingsResult(sortType))
    }
    // Clearing happens whether or not a result arrived; a null key falls back to the result
    // class's canonical name.
    resultManager.clearResult(
        key ?: LocalInventoryListSortingBottomSheetResult::class.java.canonicalName
    )
}
