/*
 * Returns the repository's parcel-list stream to callers without changing it.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.model.CargoToObtain
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class GetObtainCargoesUseCase(private val repository: ObtainCargoesRepository) {
    /**
     * Not suspend, because it only returns the Flow from getObtainParcelList and adds no mapping
     * or filtering.
     */
    operator fun invoke(): Flow<Resource<List<CargoToObtain>>> = repository.getObtainParcelList()
}
