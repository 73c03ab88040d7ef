/*
 * Copies the id, the pallet number and the total and edited position counts of a reclamation
 * pallet response into the domain pallet unchanged, with no check between the two counts.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.reclamation

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletResponse
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet

class ReclamationPalletMapper : Mapper<ReclamationPalletResponse, ReclamationPallet> {
    override fun map(t: ReclamationPalletResponse): ReclamationPallet =
        ReclamationPallet(
            id = t.id,
            palletNumber = t.palletNumber,
            positionsCount = t.positionsCount,
            editedPositionsCount = t.editedPositionsCount
        )
}
