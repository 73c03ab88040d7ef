/*
 * Refreshes the preparation data in the repository: the opened bag first, then the parcels to
 * return.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class RefreshPrepareDataUseCase(
    private val repository: ReturnToDistributionCenterRepository
) {
    /**
     * The two calls run one after the other; if updateOpenedBag throws, updateParcelsToReturn is
     * never reached.
     */
    suspend operator fun invoke() {
        repository.updateOpenedBag()
        repository.updateParcelsToReturn()
    }
}
