/*
 * Passes a barcode to the repository's bagLost and returns the String it yields without changes.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.receiveBags.domain.repository.ReceiveBagsRepository

class BagLostUseCase(
    private val repository: ReceiveBagsRepository
) {

    suspend operator fun invoke(barcode: String): String {
        return repository.bagLost(barcode = barcode)
    }
}
