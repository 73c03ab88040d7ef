/*
 * Fetches the shelf list through InventoryRepository. Besides returning shelves, the call may
 * throw ShelvesDisabled, and callers must catch it to handle that case.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class GetShelvesUseCase(private val repository: InventoryRepository) {

    @Throws(UnaMigrationFivePostException.ShelvesDisabled::class)
    suspend operator fun invoke(): List<Shelf> = repository.getShelves()
}
