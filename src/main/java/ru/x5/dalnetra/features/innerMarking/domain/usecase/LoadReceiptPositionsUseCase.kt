/*
 * Loads one receipt's positions by document number and converts each raw record into an
 * InnerMarkingReceiptPosition.
 */
package ru.x5.dalnetra.features.innerMarking.domain.usecase

import ru.x5.dalnetra.features.innerMarking.domain.mapper.InnerMarkingReceiptPositionMapper
import ru.x5.dalnetra.features.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.domain.repository.InnerMarkingRepository

@Deprecated("")
class LoadReceiptPositionsUseCase(
    private val repository: InnerMarkingRepository
) {
    suspend operator fun invoke(documentNumber: String): List<InnerMarkingReceiptPosition> {
        // The map call keeps order and count, so three raw positions give three domain ones and an
        // empty list stays empty, while repository failures propagate.
        return repository.loadReceiptPositions(documentNumber = documentNumber)
            .map { InnerMarkingReceiptPositionMapper(it) }
    }
}
