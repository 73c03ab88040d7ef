/*
 * Asks BarcodeTypeRepository for a barcode's type and reduces it to a Barcode whose flag is true
 * only for MARKDOWN.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.products.domain.repository.BarcodeTypeRepository

@Deprecated("")
class BarcodeTypeUseCase(private val netRep: BarcodeTypeRepository) {
    suspend operator fun invoke(barcode: String): Barcode {
        val type = netRep.getBarcodeType(barcode)
        // Every type other than MARKDOWN gives isMarkdownLabel = false.
        return Barcode(isMarkdownLabel = type == GKBarcodeType.MARKDOWN)
    }
}
