/*
 * Passes incoming-details operations to the repository and turns its incoming-with-pallets stream
 * into domain objects. Loading and observing are separate calls. The flow from
 * subscribeOnIncomingWithPallets emits mapped IncomingDetails.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.data.IncomingDetailsRepository
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

class IncomingDetailsInteractor(
    private val repository: IncomingDetailsRepository
) {

    suspend fun load(incomingId: Long) {
        repository.load(incomingId)
    }

    /**
     * Null emissions from the repository are dropped, so collectors receive nothing until a value
     * exists; each value is then mapped through IncomingDetailsMapper.
     */
    fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<IncomingDetails> =
        repository.subscribeOnIncomingWithPallets(
            incomingId
        )
            .filterNotNull()
            .map { IncomingDetailsMapper(it) }

    /**
     * The result is nullable, so callers must handle a barcode with no known type.
     */
    suspend fun getBarcodeType(barcode: String): GKBarcodeType? =
        repository.getBarcodeType(barcode)

    /**
     * Keyed by a reclamation id, not the incoming id that load and subscribe take.
     */
    suspend fun completeDisagreementAct(reclamationId: Long) {
        repository.completeDisagreementAct(reclamationId)
    }

    suspend fun releaseDisagreementAct(reclamationId: Long) {
        repository.releaseDisagreementAct(reclamationId)
    }
}
