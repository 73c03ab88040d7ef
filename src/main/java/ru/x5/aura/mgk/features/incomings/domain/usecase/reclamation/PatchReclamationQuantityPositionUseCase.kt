/*
 * Records the counted quantity for one reclamation pallet position through the reclamation
 * repository, optionally with production and shelf-life date-times that default to null when
 * omitted. The repository's nullable String result is returned as is; this code gives it no
 * meaning.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class PatchReclamationQuantityPositionUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        countedQuantity: Double,
        productionDateTime: LocalDateTime? = null,
        shelfLifeDateTime: LocalDateTime? = null,
    ): String? {
        return reclamationRepository.patchQuantityPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            countedQuantity = countedQuantity,
            productionDateTime = productionDateTime,
            shelfLifeDateTime = shelfLifeDateTime,
        )
    }
}
