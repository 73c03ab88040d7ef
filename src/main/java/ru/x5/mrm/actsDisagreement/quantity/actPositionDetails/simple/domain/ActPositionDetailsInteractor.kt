/*
 * Gives the domain layer one entry point for reading and writing an act position, keyed by
 * reclamation and pallet. A read either fetches a known position by id or searches by PLU. It then
 * turns the repository's response-and-photo pair into ActPositionDetails with the matching mapper.
 * Writes pass their arguments straight to the repository unchanged.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain

import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.ActPositionDetailsRepository

class ActPositionDetailsInteractor(
    private val repository: ActPositionDetailsRepository
) {

    /**
     * A non-null positionId wins and the plu is then ignored; the search by plu runs only when
     * there is no id. For example, positionId "7" with plu "123" loads position 7.
     */
    suspend fun getPosition(
        reclamationId: String?,
        palletId: Long,
        positionId: String?,
        plu: String?
    ): ActPositionDetails = if (positionId != null) {
        loadPosition(reclamationId, palletId, positionId)
    } else {
        searchPosition(plu, reclamationId, palletId)
    }

    /**
     * Keyed by plu, unlike updatePosition, which targets an id; both forward count and the
     * nullable dates unchanged.
     */
    suspend fun savePosition(
        reclamationId: String?,
        palletId: Long,
        plu: String?,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?
    ) {
        repository.savePosition(
            reclamationId = reclamationId,
            palletId = palletId,
            plu = plu,
            count = count,
            expirationDateTime = expirationDateTime,
            productionDateTime = productionDateTime
        )
    }

    suspend fun updatePosition(
        reclamationId: String?,
        palletId: Long,
        id: String?,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?
    ) {
        repository.updatePosition(
            reclamationId = reclamationId,
            palletId = palletId,
            id = id,
            count = count,
            expirationDateTime = expirationDateTime,
            productionDateTime = productionDateTime
        )
    }

    private suspend fun loadPosition(
        reclamationId: String?,
        palletId: Long,
        positionId: String?
    ): ActPositionDetails = repository.loadPosition(reclamationId, palletId, positionId)
        .let {
            DetailsResponseToActPositionDetailsMapper(it.first, it.second)
        }

    /**
     * The plu from getPosition arrives here as itemId and is passed first to the repository's
     * search.
     */
    private suspend fun searchPosition(
        itemId: String?,
        reclamationId: String?,
        palletId: Long
    ): ActPositionDetails = repository.searchPosition(itemId, reclamationId, palletId)
        .let {
            SearchResponseToActPositionDetailsMapper(it.first, it.second)
        }
}
