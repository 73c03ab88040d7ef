/*
 * Loads every receipt from the repository and converts each record into an InnerMarkingReceipt.
 */
package ru.x5.dalnetra.features.innerMarking.domain.usecase

import ru.x5.dalnetra.features.innerMarking.domain.mapper.InnerMarkingReceiptMapper
import ru.x5.dalnetra.features.innerMarking.domain.model.InnerMarkingReceipt
import ru.x5.dalnetra.features.innerMarking.domain.repository.InnerMarkingRepository

@Deprecated("")
class LoadReceiptsUseCase(
    private val repository: InnerMarkingRepository
) {
    suspend operator fun invoke(): List<InnerMarkingReceipt> {
        // The mapper runs once per record with order kept and no filtering, so empty input yields
        // an empty list.
        return repository.loadReceipts()
            .map { InnerMarkingReceiptMapper(it) }
    }
}
