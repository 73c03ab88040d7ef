/*
 * Builds a PriceTag from a product and an optional print layout, then passes it to the
 * repository's invalid price tag store.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.PriceTag
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanRepository

/**
 * Добавление ценника товара в очередь печати.
 */
class AddToPrintQueueUseCase(
    private val repository: SingleScanRepository
) {
    suspend operator fun invoke(product: Product, layoutType: LayoutType?) {
        // Missing plu and name become "—" so the tag always has display text; a missing photos
        // object or thumbnail gives an empty string, and a null layout gives a null
        // layoutTypeName.
        repository.addInvalidPriceTag(
            PriceTag(
                plu = product.plu ?: "—",
                productName = product.name ?: "—",
                photo = product.photos?.photoThumbnail.orEmpty(),
                layoutTypeName = layoutType?.value
            )
        )
    }
}
