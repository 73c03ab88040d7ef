/*
 * Forwards a barcode to the repository's bagLostCheck and returns its BagLostCheckResult as is;
 * this check and bagLost are separate repository calls.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.receiveBags.domain.model.BagLostCheckResult
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.repository.ReceiveBagsRepository

class BagLostCheckUseCase(
    private val repository: ReceiveBagsRepository
) {

    suspend operator fun invoke(barcode: String): BagLostCheckResult {
        return repository.bagLostCheck(barcode = barcode)
    }
}
