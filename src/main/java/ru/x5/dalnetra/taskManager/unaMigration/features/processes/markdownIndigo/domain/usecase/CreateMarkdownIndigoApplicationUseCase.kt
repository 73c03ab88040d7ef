/*
 * Forwards products to createApplication and returns the repository's Int result directly. That
 * Int has the type the other use cases here take as an application id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class CreateMarkdownIndigoApplicationUseCase (
    private val repository: MarkdownIndigoRepository
) {

    suspend operator fun invoke(products: List<MarkdownApplicationProduct>): Int {
        return repository.createApplication(products)
    }
}
