/*
 * Loads markdowns from GK for the categories chosen in a MarkdownFilter, sending only the category
 * codes to the repository and returning its list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class LoadMarkdownsInGkUseCase(
    private val repository: MarkdownRepository
) {
    /**
     * Only each category's code reaches the repository, in filter order: two categories yield a
     * two-code list, and an empty filter yields an empty list.
     */
    suspend operator fun invoke(filter: MarkdownFilter): List<MarkdownInGK> =
        repository.loadMarkdownsInGK(filter.categories.map { it.code })
}
