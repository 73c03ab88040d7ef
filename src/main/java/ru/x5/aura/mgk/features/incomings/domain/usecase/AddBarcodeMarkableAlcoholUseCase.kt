/*
 * Forwards a barcode scan of a markable alcohol article in an incoming, with its rescan flag, to
 * the repository and returns the position item it reports back.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class AddBarcodeMarkableAlcoholUseCase(private val repository: IncomingsRepository) {

    suspend operator fun invoke(
        incomingId: Long,
        article: String,
        barcode: String,
        isRescan: Boolean
    ): MarkableAlcoholPositionItem = repository.addBarcodeMarkableAlcohol(incomingId, article, barcode, isRescan)

}
