package ru.x5.dalnetra.features.innerMarking.domain.usecase

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.features.innerMarking.domain.repository.InnerMarkingRepository

@Deprecated("")
class AddMarkToPositionUseCase(
    private val repository: InnerMarkingRepository
) {

    /**
     * Forwards every argument unchanged, by name, with no validation; repository failures
     * reach the caller as is.
     */
    suspend operator fun invoke(
        documentNumber: String,
        plu: String,
        expirationDate: LocalDateTime,
        productionDate: LocalDateTime,
        mark: String
    ) {
        repository.addMarkToPosition(
            documentNumber = documentNumber,
            plu = plu,
            expirationDate = expirationDate,
            productionDate = productionDate,
            mark = mark
        )
    }
}
