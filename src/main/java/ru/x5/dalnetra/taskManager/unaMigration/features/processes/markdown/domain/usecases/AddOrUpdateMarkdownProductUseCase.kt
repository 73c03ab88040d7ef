/*
 * Adds or updates a markdown product through a single suspending repository call and returns the
 * resulting MarkdownTypedProduct; the class keeps no state beyond the repository it wraps.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.aura.common.features.scanner.domain.Barcode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.GKProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated("")
class AddOrUpdateMarkdownProductUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(product: GKProduct, barcode: Barcode?): MarkdownTypedProduct {
        // The barcode may be null and is forwarded as given, so any handling of a missing barcode
        // happens in the repository.
        return repository.addOrUpdateMarkdownProduct(gkProduct = product, barcode = barcode)
    }
}
