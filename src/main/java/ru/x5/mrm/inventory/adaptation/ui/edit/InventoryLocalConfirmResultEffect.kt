/*
 * Handles a result from the confirm screen by posting RetryLoadProducts only when the payload is
 * confirmed, then clears the stored result under the given key or the payload class's canonical
 * name.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import ru.x5.mrm.inventory.adaptation.ui.confirm.InventoryLocalConfirmScreenResult
import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIEvent
import ru.x5.mrm.navigation.result.ResultManager

internal fun InventoryLocalEditScreen.handleConfirmResult(
    result: Any?,
    resultManager: ResultManager,
    key: String?
) {
    result?.let {
        // A non-null result of another type throws ClassCastException here, before clearResult
        // runs.
        val payload = it as InventoryLocalConfirmScreenResult
        if (payload.isConfirmed) {
            postEvent(InventoryLocalEditUIEvent.RetryLoadProducts)
        }
    }
    val id = key ?: InventoryLocalConfirmScreenResult::class.java.canonicalName
    resultManager.clearResult(id)
}
