/*
 * Sends a quality assessment for one reclamation pallet position to the reclamation repository:
 * available quantity, defect percent, count and characteristic, supplier name, production and
 * shelf-life date-times, and a commentary. Every argument is required and is passed by name,
 * unchanged; no consistency check between defect count, percent and quantity is done here.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class PatchReclamationQualityPositionUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        availableQuantity: Double,
        defectPercent: Double,
        defectCharacteristic: String,
        defectCount: Double,
        supplierName: String,
        productionDateTime: LocalDateTime,
        shelfLifeDateTime: LocalDateTime,
        commentary: String,
    ) {
        // Returns Unit; any failure of the repository call propagates to the caller unhandled.
        reclamationRepository.patchQualityPosition(
            reclamationId = reclamationId,
            palletId = palletId,
            positionId = positionId,
            availableQuantity = availableQuantity,
            defectPercent = defectPercent,
            defectCharacteristic = defectCharacteristic,
            defectCount = defectCount,
            supplierName = supplierName,
            productionDateTime = productionDateTime,
            shelfLifeDateTime = shelfLifeDateTime,
            commentary = commentary,
        )
    }
}
