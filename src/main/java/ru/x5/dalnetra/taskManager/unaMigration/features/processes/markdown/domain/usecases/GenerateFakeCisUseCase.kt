/*
 * Asks the repository for a generated fake CIS for a PLU and returns it; the result is null
 * whenever the repository returns null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class GenerateFakeCisUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(plu: String): String? = repository.generateFakeCis(plu)
}
