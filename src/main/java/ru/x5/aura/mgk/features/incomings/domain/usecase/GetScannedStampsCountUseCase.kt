/*
 * Counts the excise stamps scanned so far for one position, choosing the data source by how the
 * position is packed.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetScannedStampsCountUseCase(
    private val incomingsRepository: IncomingsRepository
) {
    suspend operator fun invoke(incomingId: Long, position: IncomingsPalletPosition): Int =
        when (position.packingType) {
            IncomingsPalletPosition.IncomingsPalletPositionPackingType.BOX ->
                incomingsRepository
                    .getReceiptExcisePositionBoxes(incomingId, position.id)
                    .sumOf { box -> box.scannedStamps }

            IncomingsPalletPosition.IncomingsPalletPositionPackingType.SET ->
                incomingsRepository
                    .getInspectionsPalletAlcoholSet(incomingId, position.id)
                    .sumOf { set -> set.scanned }

            else -> 0
        }
}
