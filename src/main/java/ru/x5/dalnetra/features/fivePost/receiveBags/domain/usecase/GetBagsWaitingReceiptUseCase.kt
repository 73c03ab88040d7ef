/*
 * Exposes the repository's flow of bags waiting for receipt without wrapping or filtering it.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagWaitingReceipt
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.repository.ReceiveBagsRepository

class GetBagsWaitingReceiptUseCase(
    private val repository: ReceiveBagsRepository
) {

    /**
     * Not suspend: it only reads the repository property, and callers collect the flow inside a
     * coroutine.
     */
    operator fun invoke(): Flow<Resource<List<BagWaitingReceipt>>> {
        return repository.bagsWaitingReceipt
    }
}
