/*
 * Passes a list of integer markdown ids to the repository in one call and returns its nullable
 * string result unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class DeleteMarkdownsUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(ids: List<Int>): String? = repository.deleteMarkdowns(ids)
}
