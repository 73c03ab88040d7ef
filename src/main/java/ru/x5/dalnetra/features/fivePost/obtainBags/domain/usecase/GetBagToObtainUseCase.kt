/*
 * Looks up one bag by barcode and returns the repository's Flow as is, so each collection observes
 * that bag's Resource updates.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class GetBagToObtainUseCase(
    private val repository: ObtainBagsRepository
) {
    operator fun invoke(barcode: String): Flow<Resource<BagToObtain?>> =
        repository.getBagToObtain(barcode)
}
