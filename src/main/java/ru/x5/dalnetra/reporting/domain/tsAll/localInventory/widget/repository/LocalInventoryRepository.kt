/*
 * Declares a suspending source that produces a LocalInventoryResult from no inputs.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.repository

import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.model.LocalInventoryResult

interface LocalInventoryRepository {
    suspend fun getLocalInventory(): LocalInventoryResult
}
