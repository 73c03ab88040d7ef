/*
 * Returns the repository's point-info stream unchanged.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class GetPointInfoUseCase(private val repository: ObtainCargoesRepository) {
    /**
     * Not suspend, since it only hands back the Flow from getPointInfo.
     */
    operator fun invoke(): Flow<Resource<PointInfo>> = repository.getPointInfo()
}
