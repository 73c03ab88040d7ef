/*
 * Forwards one CIS string to the repository's markdown CIS check; no result value is returned to
 * the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class CisCheckUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(cis: String) {
        repository.markdownCisesCheck(cis)
    }
}
