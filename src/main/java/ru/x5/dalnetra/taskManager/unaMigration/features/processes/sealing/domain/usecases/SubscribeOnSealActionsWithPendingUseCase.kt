/*
 * Merges stored seal actions of the requested types with pending seal actions into one stream of
 * per-day groups. Only the pending actions are narrowed by the filter; stored actions are limited
 * by type alone. Both sources are mapped to SealAction, sorted newest first and grouped by
 * calendar day in the system time zone.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper.DataPendingSealActionToSealActionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper.DataSealActionToSealActionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataPendingSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.Filter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionsWithDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.PendingSealActionRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.SealActionRepository

/**
 * Use case для получения списка операций по опломбированию, сгруппированных по дате,
 * объединённого с отложенными (pending) операциями по опломбированию.
 */
@Deprecated(message = "")
class SubscribeOnSealActionsWithPendingUseCase(
	private val repository: SealActionRepository,
	private val pendingSealActionRepository: PendingSealActionRepository
) {

	suspend operator fun invoke(actionTypes: List<SealActionType>, filter: Filter): Flow<List<SealActionsWithDate>> {
		// combine emits nothing until both flows have emitted once, then recomputes the whole
		// grouped list whenever either source emits.
		return combine(
			repository.getSealActionsFlow(actionTypes.map { it.value })
				.map { list -> list.map { DataSealActionToSealActionMapper(it) } },
			pendingSealActionRepository.getPendingSealActionsFlow()
				.map { filter(it, filter) }
				.map { list -> list.map { DataPendingSealActionToSealActionMapper(it) } },
			) { sealActions, pendingSealActions ->
				mapToSealActionsWithDate((sealActions + pendingSealActions).sortedByDescending { it.date })
			}
	}

	@VisibleForTesting
	internal fun mapToSealActionsWithDate(sealActions: List<SealAction>): List<SealActionsWithDate> {
		// Actions without a date are dropped. The group key is local midnight of the action's day.
		// groupBy keeps first-appearance order, so the descending sort before it yields groups
		// from the newest day to the oldest.
		return sealActions
			.filter { it.date != null }
			.groupBy { it.date!!.date.atStartOfDayIn(TimeZone.currentSystemDefault()).toLocalDateTime(TimeZone.currentSystemDefault()) }
			.map { SealActionsWithDate(it.key, it.value) }
	}

	private fun filter(actions: List<DataPendingSealAction>, filter: Filter) = actions.filter { action ->
		val isDateMatches = filter.date?.let {
			// Compares the start-of-day instants, so any two times on the same local calendar day
			// match, for example 00:10 and 23:50.
			it.atStartOfDayIn(TimeZone.currentSystemDefault()) == action.date.date.atStartOfDayIn(
				TimeZone.currentSystemDefault()
			)
		} ?: true

		// A null filter field accepts every action, here and in the seal-number check.
		val isAccompanyingSheetNumberMatches = filter.accompanyingSheetNumber?.let {
			it == action.accompanyingSheetNumber
		} ?: true

		// Matches when the seal number is any one of the action's seal numbers.
		val isSealNumberMatches = filter.sealNumber?.let {
			action.sealNumbers.contains(it)
		} ?: true

		// An action is kept only if every non-null filter criterion matches.
		isDateMatches && isAccompanyingSheetNumberMatches && isSealNumberMatches
	}

}
