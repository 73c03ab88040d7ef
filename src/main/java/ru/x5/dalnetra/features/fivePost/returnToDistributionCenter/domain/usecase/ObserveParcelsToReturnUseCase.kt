/*
 * Hands back the repository's flow of parcels to return, as a Resource-wrapped list.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class ObserveParcelsToReturnUseCase(
    private val repository: ReturnToDistributionCenterRepository
) {
    /**
     * This use case triggers no update; RefreshPrepareDataUseCase is the one that calls
     * updateParcelsToReturn on the same repository type.
     */
    operator fun invoke(): Flow<Resource<List<ReturnToDistributionParcel>>> = repository.observeParcelsToReturn()
}
