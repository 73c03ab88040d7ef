/*
 * Sends an application id with a product list to changeApplication, forwarding both untouched.
 * This layer neither validates the list nor checks that the id exists, leaving empty lists and
 * unknown ids to the repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class ChangeApplicationUseCase(private val markdownIndigoRepository: MarkdownIndigoRepository) {

    suspend operator fun invoke(applicationId: Int, products: List<MarkdownApplicationProduct>) {
        markdownIndigoRepository.changeApplication(applicationId, products)
    }
}
