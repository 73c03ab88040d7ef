/*
 * Exposes the repository's point info flow unchanged; its Resource can carry a null PointInfo, so
 * collectors must also handle a missing point.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.PointInfo
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.repository.ReceiveBagsRepository

class GetPointInfoUseCase(private val repository: ReceiveBagsRepository) {

    operator fun invoke() : Flow<Resource<PointInfo?>>{
        return repository.pointInfo
    }
}
