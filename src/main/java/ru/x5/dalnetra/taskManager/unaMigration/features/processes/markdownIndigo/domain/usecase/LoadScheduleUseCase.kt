/*
 * Internal use case that calls the repository's loadSchedule and returns nothing. In the
 * interface, a schedule is read through the subscribeOnSchedule Flow.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.repository.MarkdownIndigoRepository

@Deprecated("")
internal class LoadScheduleUseCase (
    private val repository: MarkdownIndigoRepository
) {

    suspend operator fun invoke() {
        repository.loadSchedule()
    }
}
