/*
 * Passes a barcode straight to the repository's acceptBag and returns its result unchanged, with
 * no checks, so any string reaches the repository.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.AcceptBagResult
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.repository.ReceiveBagsRepository

class AcceptBagUseCase(
    private val repository: ReceiveBagsRepository
) {

    suspend operator fun invoke(barcode: String): AcceptBagResult {
        return repository.acceptBag(barcode = barcode)
    }
}
