/*
 * Fetches the shelf list with one suspend call; when shelves are disabled the repository's
 * ShelvesDisabled exception reaches the caller uncaught.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class GetShelvesUseCase(
    private val repository: ObtainBagsRepository
) {
    @Throws(UnaMigrationFivePostException.ShelvesDisabled::class)
    suspend operator fun invoke(): List<Shelf> = repository.getShelves()
}
