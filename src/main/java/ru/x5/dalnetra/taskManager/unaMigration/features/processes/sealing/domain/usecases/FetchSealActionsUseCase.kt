/*
 * Triggers a repository fetch of seal actions and returns Unit, so no results come back from this
 * call. It chooses the action types by entry mode and passes the filter's date, seal number and
 * accompanying sheet number through unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.Filter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.SealActionRepository

@Deprecated("")
class FetchSealActionsUseCase(
    private val repository: SealActionRepository
) {

    suspend operator fun invoke(filter: Filter, isInitialEntry: Boolean) {
        repository.fetchSealActions(
            if (isInitialEntry) {
                INITIAL_ENTRY_ACTION_TYPES.map { it.value }
            } else {
                SEALING_ACTION_TYPES.map { it.value }
            },
            filter.date,
            filter.sealNumber,
            filter.accompanyingSheetNumber
        )
    }
}
