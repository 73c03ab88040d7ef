/*
 * Fetches the shelf list from the repository in one suspend call.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class GetShelvesUseCase(private val repository: ObtainCargoesRepository) {
    /**
     * Returns the repository's list as is, with no sorting or filtering.
     */
    suspend operator fun invoke(): List<Shelf> = repository.getShelves()
}
