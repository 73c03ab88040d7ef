/*
 * Applies a filter result by posting ApplyFilter with it, then clears the stored result under the
 * given key or the InventoryLocalFilter canonical name, even when the result is null.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIEvent
import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilter
import ru.x5.mrm.navigation.result.ResultManager

internal fun InventoryLocalEditScreen.handleFilterResult(
    result: Any?,
    resultManager: ResultManager,
    key: String?
) {
    result?.let {
        val payload = it as InventoryLocalFilter
        postEvent(InventoryLocalEditUIEvent.ApplyFilter(payload))
    }
    val id = key ?: InventoryLocalFilter::class.java.canonicalName
    resultManager.clearResult(id)
}
