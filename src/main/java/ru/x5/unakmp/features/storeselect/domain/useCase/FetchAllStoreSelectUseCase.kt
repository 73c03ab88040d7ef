/*
 * Callable wrapper that forwards straight to repository.fetchAll(), adding no filtering or error
 * handling, so repository exceptions reach the caller.
 */
package ru.x5.unakmp.features.storeselect.domain.useCase

import ru.x5.unakmp.features.storeselect.domain.model.SelectableStore
import ru.x5.unakmp.features.storeselect.domain.repository.StoreSelectRepository

internal class FetchAllStoreSelectUseCase(private val repository: StoreSelectRepository) {
    suspend operator fun invoke(): List<SelectableStore> = repository.fetchAll()
}
