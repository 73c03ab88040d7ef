/*
 * Exposes the pickup point information as the repository's Flow of Resource, with no
 * transformation or caching here.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class GetPointInfoUseCase(
    private val repository: ObtainBagsRepository
) {
    operator fun invoke(): Flow<Resource<PointInfo>> = repository.getPointInfo()
}
