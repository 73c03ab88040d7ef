/*
 * Adds or updates a markdown product without a QR code by forwarding a GKProduct and a scan flag
 * to the repository, returning the MarkdownTypedProduct it produces.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.GKProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class AddOrUpdateMarkdownProductWithoutQrUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(
        gkProduct: GKProduct,
        isScanned: Boolean
    ): MarkdownTypedProduct {
        // The caller's isScanned flag lands in the repository parameter
        // scannedBarcodeIsCisOrAlcoholStamp, so it carries the meaning that name gives it.
        return repository.addOrUpdateMarkdownProductWithoutQr(
            gkProduct = gkProduct,
            scannedBarcodeIsCisOrAlcoholStamp = isScanned
        )
    }
}
