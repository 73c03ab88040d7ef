package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryPositionFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.getEffectiveFactQty
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.BakeryFactEditorState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionFactEditor
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionFactSyncState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiNotFilledReason
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

internal fun BakeryTask.toUiNotFilledReason(): UiNotFilledReason? {
    // A not-filled reason is shown only for a completed task that has a reason set.
    if (state != TaskState.COMPLETED) return null
    val reason = notFilledReason ?: return null
    return UiNotFilledReason(
        completedAt = completedAt,
        reason = reason,
        comment = notFilledComment,
    )
}

private fun BakeryTask.withPositions(positions: List<BakeryPosition>): BakeryTask {
    // Totals are recomputed from the merged list. For example, facts [3, null, 2] give
    // totalFactQty 5 and filledPositionsCount 2. If every fact is null, totalFactQty is null, not
    // 0. A null plan counts as 0.
    return copy(
        // Сумма факта есть, только если хотя бы у одной позиции указан факт.
        totalFactQty = if (positions.any { it.factQty != null }) positions.sumOf { it.factQty ?: 0 } else null,
        totalPlanQty = positions.sumOf { it.planQty ?: 0 },
        positionsCount = positions.size,
        filledPositionsCount = positions.count { it.factQty != null },
        positions = positions,
    )
}

// Подтверждённые позиции заменяют исходные по id, а отсутствующие в задании
// добавляются в конец списка.
internal fun BakeryTask.withConfirmedPositions(factSessionState: BakeryFactSessionState): BakeryTask {
    // With no session positions the task is returned as is, and its totals are not recomputed.
    if (factSessionState.positions.isEmpty()) return this

    val confirmedById = factSessionState.positions.mapValues { (_, state) ->
        state.confirmed.position
    }
    val mergedPositions = positions.map { position ->
        confirmedById[position.id] ?: position
    }
    val sourcePositionIds = positions.mapTo(LinkedHashSet()) { position -> position.id }
    // Positions that exist only in the session are added in the session map's iteration order.
    val addedPositions = confirmedById
        .filterKeys { it !in sourcePositionIds }
        .values
    return withPositions(mergedPositions + addedPositions)
}

internal fun BakeryTaskUiInputs.mergedTask(): BakeryTask? {
    val task = taskState.dataOrNull()?.task ?: return null
    return task.withConfirmedPositions(factSessionState)
}

/**
 * Редакторы факта строятся только для задания, доступного к вводу. Значение берётся
 * из локального черновика, затем из факта сессии, затем из факта позиции.
 */
internal fun BakeryTaskUiInputs.createFactEditors(
    task: BakeryTask,
    isArchived: Boolean,
    hasPositionListShowInputsPermission: Boolean,
): Map<String, UiBakeryPositionFactEditor> {
    if (!hasPositionListShowInputsPermission || isArchived || task.isBlocked || task.state == TaskState.COMPLETED) {
        return emptyMap()
    }
    return task.positions.associate {
        val positionState = factSessionState.positions[it.id]
        // A draft, even an empty one, wins over session and position facts, so the user can clear
        // the field without it refilling.
        val rawFactQty = factEditorState.rawDraftsByPositionId[it.id]
            ?: positionState
                ?.getEffectiveFactQty()
                ?.toString()
            ?: it.factQty?.toString().orEmpty()
        it.id to UiBakeryPositionFactEditor(
            value = rawFactQty,
            isEditable = true,
            isPrepared = factEditorState.isPrepared,
            syncState = positionState.toUiSyncState(),
        )
    }
}

private fun BakeryPositionFactSessionState?.toUiSyncState(): UiBakeryPositionFactSyncState =
    when {
        // Pending is checked before failure, so a position that has both shows PENDING.
        this?.pending != null -> UiBakeryPositionFactSyncState.PENDING
        this?.failure != null -> UiBakeryPositionFactSyncState.FAILED
        else -> UiBakeryPositionFactSyncState.IDLE
    }

/**
 * Черновик убирается, когда сохранение позиции завершилось ошибкой или когда
 * подтверждённый факт без ожидающего сохранения совпал с непустым введённым значением.
 */
internal fun BakeryFactEditorState.removeSettledDrafts(
    factSessionState: BakeryFactSessionState,
): BakeryFactEditorState = copy(
    rawDraftsByPositionId = rawDraftsByPositionId.filterNot { (positionId, rawFactQty) ->
        val positionState = factSessionState.positions[positionId]
        // Without session state for the position there is nothing to settle against, so the draft
        // is kept.
        if (positionState == null) {
            false
        } else if (positionState.failure != null) {
            true
        } else {
            val confirmedFactQty = positionState.confirmed.position.factQty
            // A draft is dropped only when it is non-empty, nothing is pending and it parses to
            // the confirmed fact. For example, the draft "05" parses to 5 and matches a confirmed
            // 5. A non-numeric draft parses to 0, so it matches a confirmed 0.
            rawFactQty.isNotEmpty() &&
                positionState.pending == null &&
                confirmedFactQty != null &&
                confirmedFactQty == rawFactQty.normalizedFactQty()
        }
    },
)

internal fun BakeryFactEditorState.withoutDraft(positionId: String): BakeryFactEditorState =
    copy(rawDraftsByPositionId = rawDraftsByPositionId - positionId)

private fun String.normalizedFactQty(): Int = toIntOrNull() ?: 0

/** Множество id позиций задания с учётом подтверждённых позиций. */
internal fun BakeryTaskUiInputs.availablePositionIds(): Set<String> =
    mergedTask()?.positions?.mapTo(LinkedHashSet()) { it.id }.orEmpty()

private fun <T, R> DataState<T>.mapData(transform: (T) -> R): DataState<R> =
    when (this) {
        DataState.Initial -> DataState.Initial
        is DataState.Loading -> DataState.Loading(data?.let(transform))
        is DataState.Success -> DataState.Success(transform(data))
        is DataState.Error -> DataState.Error(e, data?.let(transform))
    }
