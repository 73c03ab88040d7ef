/*
 * Adds a quantity position for an article on a reclamation pallet and returns the created position
 * together with a message from the repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAndMessage
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class AddReclamationQuantityPositionUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    /**
     * The defaults let callers leave out the scan details. For example, a call with only the ids
     * and article "123" sends countedQuantity 0.0 and null for ean and both dates.
     */
    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        article: String,
        ean: String? = null,
        countedQuantity: Double = 0.0,
        productionDateTime: LocalDateTime? = null,
        shelfLifeDateTime: LocalDateTime? = null
    ): ReclamationPalletPositionAndMessage {
        return reclamationRepository.addQuantityPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            article = article,
            ean = ean,
            countedQuantity = countedQuantity,
            productionDateTime = productionDateTime,
            shelfLifeDateTime = shelfLifeDateTime
        )
    }

}
