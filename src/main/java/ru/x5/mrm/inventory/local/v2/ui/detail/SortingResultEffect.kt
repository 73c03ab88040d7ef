/*
 * Reads the chosen sorting from a sorting bottom sheet result, posts it to the detail screen as a
 * SortingResult event and then clears the stored result.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryPositionsSortingBottomSheetResult
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent
import ru.x5.mrm.navigation.result.ResultManager

internal suspend fun sortingResultEffect(
    result: Any?,
    manager: ResultManager,
    key: String?,
    screen: LocalInventoryDocumentDetailScreen,
) {
    result?.let {
        val (sorting) = it as LocalInventoryPositionsSortingBottomSheetResult
        screen.postEvent(
            LocalInventoryDocumentDetailUIEvent.SortingResult(sorting)
        )
    }

    // Clearing runs even when result is null, and a null key falls back to the result class's
    // canonical name.
    val resultKey = key ?: LocalInventoryPositionsSortingBottomSheetResult::class.java.canonicalName
    manager.clearResult(resultKey)
}
