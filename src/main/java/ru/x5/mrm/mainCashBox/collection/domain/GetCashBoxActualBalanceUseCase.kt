/*
 * Returns the cash box's current balance as a Long, exactly as the repository reports it.
 */
package ru.x5.mrm.mainCashBox.collection.domain

import ru.x5.mrm.mainCashBox.collection.data.repository.CashBoxCollectionRepository

class GetCashBoxActualBalanceUseCase(
    private val cashBoxCollectionRepository: CashBoxCollectionRepository
) {
    suspend operator fun invoke(): Long {
        return cashBoxCollectionRepository.getActualBalance()
    }
}
