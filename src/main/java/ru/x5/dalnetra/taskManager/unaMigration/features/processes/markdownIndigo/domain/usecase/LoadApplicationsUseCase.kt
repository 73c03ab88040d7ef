/*
 * Starts loading the application list with optional state-id and creation-date filters, passing
 * nulls straight to loadList. Nothing is returned, so results come only through repository state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
class LoadApplicationsUseCase(private val repository: MarkdownIndigoRepository) {

    suspend operator fun invoke(states: List<Int>?, creationDate: LocalDateTime?) {
        repository.loadList(states, creationDate)
    }
}
