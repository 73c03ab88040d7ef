/*
 * Joins seal actions from the repository with locally pending ones and serves lookups from both
 * stores. The list flow maps both kinds to SealAction, filters only the pending ones by the
 * Filter, sorts everything newest first and groups it by day. Details are read from the pending
 * store first and from the repository otherwise.
 */
package ru.x5.mrm.sealing.domain

import ru.x5.mrm.sealing.domain.model.SealActionType
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.ktx.atStartOfDay
import ru.x5.mrm.data.repository.action.SealActionRepository
import ru.x5.mrm.data.repository.action.pending.PendingSealActionRepository
import ru.x5.mrm.data.repository.action.pending.model.DataPendingSealAction
import ru.x5.mrm.sealing.domain.mapper.DataPendingSealActionToSealActionDetailsMapper
import ru.x5.mrm.sealing.domain.mapper.DataPendingSealActionToSealActionMapper
import ru.x5.mrm.sealing.domain.mapper.DataSealActionDetailsToSealActionDetailsMapper
import ru.x5.mrm.sealing.domain.mapper.DataSealActionToSealActionMapper
import ru.x5.mrm.sealing.domain.model.Filter
import ru.x5.mrm.sealing.domain.model.SealAction
import ru.x5.mrm.sealing.domain.model.SealActionDetails
import ru.x5.mrm.sealing.domain.model.SealActionPhoto
import ru.x5.mrm.sealing.domain.model.SealActionsWithDate

/**
 * On first entry only issued actions are requested; later fetches use SEALING_ACTION_TYPES.
 */
private val INITIAL_ENTRY_ACTION_TYPES = listOf(SealActionType.ISSUE)

private val SEALING_ACTION_TYPES = listOf(
    SealActionType.INSTALL,
    SealActionType.REMOVE,
)

class SealActionInteractor(
    private val repository: SealActionRepository,
    private val pendingSealActionRepository: PendingSealActionRepository
) {

    // Combine rebuilds the whole grouped list whenever either source emits. Repository actions are
    // not filtered here; only pending ones are.
    fun subscribeOnSealActionsWithPending(actionTypes: List<SealActionType>, filter: Filter): Flow<List<SealActionsWithDate>> {
        return repository.getSealActionsFlow(actionTypes.map { it.value })
            .map { list ->  list.map(DataSealActionToSealActionMapper) }
            .combine(
                pendingSealActionRepository.getPendingSealActionsFlow()
                    .map { actions -> filter(actions, filter) }
                    .map { list -> list.map(DataPendingSealActionToSealActionMapper) }
            )
            { sealActions, pendingSealActions ->
                val pendingSealActionsOnTop = (sealActions + pendingSealActions).sortedByDescending { it.date }
                mapToSealActionsWithDate(pendingSealActionsOnTop)
            }
    }

    // Groups actions by the start of their day; actions without a date are skipped
    fun mapToSealActionsWithDate(sealActions: List<SealAction>): List<SealActionsWithDate> {
        // Insertion order, not key order, sets the group order, so the input must already be
        // sorted.
        val sortedMap = LinkedHashMap<LocalDateTime, MutableList<SealAction>>()
        sealActions.forEach { action ->
            action.date?.let { actionDate ->
                sortedMap.getOrPut(actionDate.atStartOfDay()) { mutableListOf() }.add(action)
            }
        }
        return sortedMap.map { (date, actions) -> SealActionsWithDate(date, actions) }
    }

    suspend fun fetchSealActions(filter: Filter, isInitialEntry: Boolean) {
        // The filter's date, seal number and sheet number are passed to the repository unchanged.
        val actionTypes = if (isInitialEntry) INITIAL_ENTRY_ACTION_TYPES else SEALING_ACTION_TYPES
        repository.fetchSealActions(
            actionTypes.map { it.value },
            filter.date,
            filter.sealNumber,
            filter.accompanyingSheetNumber
        )
    }

    suspend fun getSealActionPhotos(photoPaths: List<String>): List<SealActionPhoto> =
        repository.getSealActionPhotos(photoPaths)
            .map { SealActionPhoto(it.mimeType, it.name, it.data) }

    suspend fun findSealActions(accompanyingSheetNumber: String): List<SealAction> =
        repository.findSealActions(accompanyingSheetNumber).map(DataSealActionToSealActionMapper)

    suspend fun fetchSealActionDetails(actionId: String): SealActionDetails {
        // If the id is found in the pending store, the result comes from there and
        // SealActionRepository is not called.
        val cachedAction = pendingSealActionRepository.getPendingSealAction(actionId)
            ?.let(DataPendingSealActionToSealActionDetailsMapper)

        return cachedAction ?: repository.fetchSealActionDetails(actionId).let(DataSealActionDetailsToSealActionDetailsMapper)
    }

    suspend fun getPendingSealActions(): List<SealActionDetails> =
        pendingSealActionRepository.getPendingSealActions().map(DataPendingSealActionToSealActionDetailsMapper)

    suspend fun deletePendingSealAction(sealActionId: String) {
        // Only the pending store is changed; a repository action with the same id is kept.
        pendingSealActionRepository.nukePendingSealActionById(sealActionId)
    }

    // A null filter field matches everything, so an empty Filter keeps all pending actions. Dates
    // are compared by day only, so 10:00 and 18:30 on the same day match.
    private fun filter(actions: List<DataPendingSealAction>, filter: Filter) = actions.filter { action ->
        val isDateMatches = filter.date
            ?.let { date -> date.atStartOfDay() == action.date.atStartOfDay() }
            ?: true
        val isAccompanyingSheetNumberMatches = filter.accompanyingSheetNumber
            ?.let { accompanyingSheetNumber -> accompanyingSheetNumber == action.accompanyingSheetNumber }
            ?: true
        // The seal number matches if it is any of the action's seal numbers.
        val isSealNumberMatches = filter.sealNumber
            ?.let { sealNumber -> action.sealNumbers.contains(sealNumber) }
            ?: true
        return@filter isDateMatches && isAccompanyingSheetNumberMatches && isSealNumberMatches
    }
}
