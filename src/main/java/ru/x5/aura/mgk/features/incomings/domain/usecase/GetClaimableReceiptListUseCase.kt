/*
 * Returns receipts that match a claimable filter by handing the filter to the incomings
 * repository, with no filtering or mapping added here.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.ClaimableFilter
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetClaimableReceiptListUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    suspend operator fun invoke(filter: ClaimableFilter): List<Receipt> {
        return incomingsRepository.getClaimableReceiptList(filter)
    }
}
