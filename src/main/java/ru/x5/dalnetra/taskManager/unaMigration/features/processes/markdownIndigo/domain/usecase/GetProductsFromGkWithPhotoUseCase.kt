/*
 * Looks up products for a list of barcode strings through getProductsFromGkWithPhoto, the
 * repository's counterpart to getProductsFromGK. It returns that list directly; barcodes are not
 * checked or deduplicated here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class GetProductsFromGkWithPhotoUseCase(private val repository: MarkdownIndigoRepository) {

    suspend operator fun invoke(barcodes: List<String>): List<MarkdownApplicationProduct> {
        return repository.getProductsFromGkWithPhoto(barcodes)
    }
}
