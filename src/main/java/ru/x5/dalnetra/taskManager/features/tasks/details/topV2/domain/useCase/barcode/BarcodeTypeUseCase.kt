/*
 * Classifies a barcode through the repository and reduces the result to two flags: markdown or
 * price tag. If the repository returns no type, or any other type, both flags are false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.barcode

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.products.domain.repository.BarcodeTypeRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.barcode.BarcodeTypeMarkdown

class BarcodeTypeUseCase(
    private val barcodeTypeRepository: BarcodeTypeRepository
) {

    suspend operator fun invoke(barcode: String): BarcodeTypeMarkdown {
        // The type is nullable, so both equality checks below simply give false on null rather
        // than throwing.
        val barcodeType: GKBarcodeType? = barcodeTypeRepository.getBarcodeType(barcode)
        return BarcodeTypeMarkdown(
            isMarkdown = barcodeType == GKBarcodeType.MARKDOWN,
            isPriceTag = barcodeType == GKBarcodeType.PRICE_TAG
        )
    }

}
