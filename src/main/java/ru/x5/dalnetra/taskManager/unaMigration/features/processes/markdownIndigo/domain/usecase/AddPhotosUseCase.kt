/*
 * Forwards a product list to MarkdownIndigoRepository.addPhotos and hands back the list the
 * repository returns, as is. It adds no checks of its own, so an empty input list is passed
 * through like any other.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class AddPhotosUseCase (
    private val repository: MarkdownIndigoRepository
) {

    suspend operator fun invoke(products: List<MarkdownApplicationProduct>): List<MarkdownApplicationProduct> {
        return repository.addPhotos(products)
    }
}
