/*
 * Forwards a name-editing bottom sheet result to the detail screen as a NameChanged event carrying
 * the new name, then clears the stored result, which happens even when no result arrived.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheetResult
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent
import ru.x5.mrm.navigation.result.ResultManager

internal suspend fun nameChangedResultEffect(
    result: Any?,
    manager: ResultManager,
    key: String?,
    screen: LocalInventoryDocumentDetailScreen,
) {
    result?.let {
        val (name) = it as LocalInventoryNameEditingBottomSheetResult
        screen.postEvent(
            LocalInventoryDocumentDetailUIEvent.NameChanged(name)
        )
    }
    // A null key falls back to the result class's canonical name.
    val resultKey = key ?: LocalInventoryNameEditingBottomSheetResult::class.java.canonicalName
    manager.clearResult(resultKey)
}
