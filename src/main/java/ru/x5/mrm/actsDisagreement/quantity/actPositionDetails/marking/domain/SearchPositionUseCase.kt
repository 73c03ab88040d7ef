/*
 * Searches a pallet's positions by item id through the pallet repository. Only the found id and
 * plu are kept, as ActPositionIdData.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsRepository

class SearchPositionUseCase(private val repository: PalletDetailsRepository) {

    suspend operator fun invoke(reclamationId: String?, palletId: Long, itemId: String?) =
        repository.searchPosition(itemId, reclamationId, palletId).run {
            // A null plu becomes an empty string, so the plu in the result is never null.
            ActPositionIdData(this.id, this.plu ?: "")
        }
}
