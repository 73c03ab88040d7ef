/*
 * Suspending contract that returns the full list of SelectableStore entries.
 */
package ru.x5.unakmp.features.storeselect.domain.repository

import ru.x5.unakmp.features.storeselect.domain.model.SelectableStore

interface StoreSelectRepository {
    suspend fun fetchAll(): List<SelectableStore>
}
