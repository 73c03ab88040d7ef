package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAndMessage
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class AddReclamationQuantityPositionUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    /**
     * If callers omit them, countedQuantity defaults to 0.0 and both dates to null.
     */
    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        article: String,
        ean: String,
        countedQuantity: Double = 0.0,
        productionDateTime: LocalDateTime? = null,
        shelfLifeDateTime: LocalDateTime? = null
    ): ReclamationPalletPositionAndMessage {
        // The parameter names change here: ean goes as barcode, countedQuantity as count,
        // shelfLifeDateTime as expirationDate.
        return reclamationRepository.addQuantityPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            article = article,
            barcode = ean,
            count = countedQuantity,
            productionDate = productionDateTime,
            expirationDate = shelfLifeDateTime
        )
    }

}
