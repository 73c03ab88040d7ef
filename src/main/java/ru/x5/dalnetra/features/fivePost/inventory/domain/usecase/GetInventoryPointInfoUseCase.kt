/*
 * Returns the repository's point info flow as is, without mapping, so whatever states Resource
 * carries reach the caller directly.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class GetInventoryPointInfoUseCase(private val repository: InventoryRepository) {

    operator fun invoke(): Flow<Resource<PointInfo>> = repository.getPointInfo()
}
