/*
 * Loads the list of markdown product categories from the repository and returns it as given, with
 * no filtering or sorting applied in this class.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class FetchMarkdownCategoriesUseCase(
    private val repository: MarkdownRepository
) {
    suspend operator fun invoke(): List<MarkdownProductCategory> =
        repository.fetchMarkdownCategories()
}
