/*
 * Searches non-archive pallets by a text query through the repository and returns the matching
 * receipt positions unchanged, without trimming the query.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class SearchPalletsUseCase(private val repository: IncomingsRepository) {
    suspend operator fun invoke(query: String): List<ReceiptPosition> {
        return repository.getNotArchivePalletsByQuery(query)
    }
}
