/*
 * Looks up one product in GK by wrapping the PLU in a one-element list for the repository's batch
 * lookup; the return type is whatever that lookup returns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class GetProductFromGkUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(plu: String) = repository.getProductsFromGK(listOf(plu))
}
