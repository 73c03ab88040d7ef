/*
 * Loads one alcohol position of a reclamation pallet, either directly by position id or by a PLU
 * search, and maps the returned position and media pair.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class LoadAlcoholPositionUseCase(
    private val repository: ActPositionDetailsRepository,
) {
    suspend operator fun invoke(
        reclamationId: String,
        palletId: Long,
        positionId: String?,
        plu: String?
    ): ActAlcoholPosition = with(repository) {
        // Without a position id the position is looked up by PLU
        if (positionId == null)
            // The search takes plu first, unlike loadPosition, and passes plu on even when it is
            // null. Its result goes through the search mapper rather than
            // ActAlcoholPositionMapper.
            searchPosition(plu,
                reclamationId,
                palletId
            ).let { (positionResponse, mediaResponse) ->
                ActAlcoholSearchPositionMapper()(positionResponse, mediaResponse)
            }
        else
            loadPosition(
                reclamationId,
                palletId,
                positionId
            ).let { (positionResponse, mediaResponse) ->
                ActAlcoholPositionMapper()(positionResponse, mediaResponse)
            }
    }
}
