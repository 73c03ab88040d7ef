/*
 * Serializable correction to one pallet position, identified by posId; the corrected quantity and
 * the corrected veterinary return are each nullable.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.counting

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition

@Serializable
data class CorrectedPositionToSave(
    val posId: String,
    val correctedQuantity: Double?,
    val correctedVeterinaryReturn: IncomingsPalletPosition.VeterinaryReturn?,
)
