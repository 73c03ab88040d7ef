/*
 * Keeps the screen state of one bakery task as a single immutable inputs snapshot in a
 * MutableStateFlow. Each public setter replaces part of that snapshot through update, and state
 * rebuilds the whole UI model from the latest snapshot on Dispatchers.Default. A build merges the
 * positions confirmed in the fact session into the loaded task, filters and groups them through
 * the two use cases, and attaches per-position fact editors. Drafts the user types stay in the
 * editor state until the session confirms or fails them. The filter's position selection is cut
 * down to ids the task or session actually has.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.effectiveFactQty
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionsFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FilterBakeryPositionsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.GroupBakeryPositionsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.mapper.toUiBakeryPositionGroups
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryPositionFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.BakeryFactEditorState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionFactEditor
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiBakeryPositionFactSyncState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiNotFilledReason

/**
 * isArchived and hasPositionListShowInputsPermission are fixed for the lifetime of the holder and
 * are used only to decide whether fact editors are built.
 */
class BakeryTaskStateHolder(
    coroutineScope: CoroutineScope,
    private val filterBakeryPositionsUseCase: FilterBakeryPositionsUseCase,
    private val groupBakeryPositionsUseCase: GroupBakeryPositionsUseCase,
    private val isArchived: Boolean,
    private val hasPositionListShowInputsPermission: Boolean
) {

    private val inputs = MutableStateFlow(BakeryTaskUiInputs())

    /**
     * With SharingStarted.Eagerly, collection starts right away in the given scope, so the UI
     * model is computed even before anyone subscribes. DataState.Initial is exposed until the
     * first mapped value arrives, and flowOn moves buildState off the collector's thread.
     */
    val state: StateFlow<DataState<UiBakeryTask>> = inputs.map { buildState(it) }
        .flowOn(Dispatchers.Default)
        .stateIn(coroutineScope, SharingStarted.Eagerly, DataState.Initial)

    fun setLoading() {
        // Carries over previously loaded data, so a reload can keep showing the old task while
        // loading.
        inputs.update { current ->
            current.copy(taskState = DataState.Loading(current.taskState.dataOrNull()))
        }
    }

    fun setTask(task: BakeryTask, commercialNetwork: CommercialNetwork) {
        // The allowed ids include session positions as well as task positions, so a selection of a
        // position that exists only in the session survives a reload. For example, task {a,b},
        // session {c} and selection {b,c,d} give {b,c}.
        inputs.update { current ->
            val availablePositionIds = task.positions
                .mapTo(mutableSetOf()) { it.id }
                .apply { addAll(current.factSessionState.positions.keys) }
            val selectedPositionIds = current.filter.selectedPositionIds.intersect(availablePositionIds)

            current.copy(
                taskState = DataState.Success(BakeryTaskData(task, commercialNetwork)),
                filter = current.filter.copy(selectedPositionIds = selectedPositionIds)
            )
        }
    }

    fun setFactSessionState(factSessionState: BakeryFactSessionState) {
        // Storing the new session and pruning drafts happen in one update, so a draft the session
        // just settled never outlives that session value.
        inputs.update { current ->
            current.copy(
                factSessionState = factSessionState,
                factEditorState = current.factEditorState.removeSettledDrafts(factSessionState)
            )
        }
    }

    /**
     * The flag is copied into every editor built afterwards.
     */
    fun setFactEditorPrepared() {
        inputs.update { current ->
            current.copy(factEditorState = current.factEditorState.copy(isPrepared = true))
        }
    }

    fun resetFactEditorPrepared() {
        inputs.update { current ->
            current.copy(factEditorState = current.factEditorState.copy(isPrepared = false))
        }
    }

    /**
     * Replaces any earlier draft for the id. An empty string is stored too and still takes
     * priority over session and position values.
     */
    fun updateFactDraft(positionId: String, value: String) {
        inputs.update { current ->
            current.copy(
                factEditorState = current.factEditorState.copy(
                    rawDraftsByPositionId = current.factEditorState.rawDraftsByPositionId + (positionId to value)
                )
            )
        }
    }

    fun clearFactDraft(positionId: String) {
        inputs.update { current ->
            current.copy(factEditorState = current.factEditorState.withoutDraft(positionId))
        }
    }

    /**
     * Compare-and-clear inside update: if the user has typed something newer than expectedValue,
     * that newer draft is kept.
     */
    fun clearFactDraft(positionId: String, expectedValue: String) {
        inputs.update { current ->
            if (current.factEditorState.rawDraftsByPositionId[positionId] == expectedValue) {
                current.copy(factEditorState = current.factEditorState.withoutDraft(positionId))
            } else {
                current
            }
        }
    }

    /**
     * Returns null when no task data is loaded or the id is not in the merged task, which includes
     * session-only positions. Otherwise it uses the same priority as the editors: draft, then
     * session effectiveFactQty, then position factQty, then an empty string. It does this even
     * when editors are not built.
     */
    fun factEditorValue(positionId: String): String? {
        val currentInputs = inputs.value
        val task = currentInputs.mergedTask() ?: return null
        val position = task.positions.firstOrNull { it.id == positionId } ?: return null
        return currentInputs.factEditorState.rawDraftsByPositionId[positionId]
            ?: currentInputs.factSessionState.positions[positionId]
                ?.effectiveFactQty
                ?.toString()
            ?: position.factQty?.toString().orEmpty()
    }

    fun currentTask(): BakeryTask? = inputs.value.mergedTask()

    fun isFactEditorPrepared(): Boolean = inputs.value.factEditorState.isPrepared

    fun setError(exception: Exception) {
        inputs.update { current ->
            current.copy(taskState = DataState.Error(exception, current.taskState.dataOrNull()))
        }
    }

    /**
     * Unlike applyPositionSelection, the transformed selection is not intersected with the
     * available ids.
     */
    fun updateFilter(transform: (BakeryPositionsFilter) -> BakeryPositionsFilter) {
        inputs.update { current ->
            current.copy(filter = transform(current.filter))
        }
    }

    fun applyPositionSelection(selectedPositionIds: Set<String>) {
        // With no task data loaded the available set is empty, so the selection becomes empty.
        inputs.update { current ->
            val availablePositionIds = current.availablePositionIds()
            current.copy(
                filter = current.filter.copy(
                    selectedPositionIds = selectedPositionIds.intersect(availablePositionIds)
                )
            )
        }
    }

    fun resetFilter() {
        inputs.update { current ->
            current.copy(filter = BakeryPositionsFilter())
        }
    }

    private fun buildState(inputs: BakeryTaskUiInputs): DataState<UiBakeryTask> {
        // The result has the same DataState kind as taskState. Loading and Error build a UI model
        // only when they carry earlier data. The current filter, session and drafts are applied to
        // that stale data too.
        return when (val currentTaskState = inputs.taskState) {
            DataState.Initial -> DataState.Initial
            is DataState.Loading -> {
                DataState.Loading(
                    data = currentTaskState.data?.let { taskData ->
                        buildUiBakeryTask(inputs, taskData)
                    }
                )
            }
            is DataState.Success -> {
                DataState.Success(buildUiBakeryTask(inputs, currentTaskState.data))
            }
            is DataState.Error -> DataState.Error(
                e = currentTaskState.e,
                data = currentTaskState.data?.let { taskData ->
                    buildUiBakeryTask(inputs, taskData)
                }
            )
        }
    }

    private fun buildUiBakeryTask(inputs: BakeryTaskUiInputs, taskData: BakeryTaskData): UiBakeryTask {
        // Confirmed positions are merged before filtering, so session values drive both the
        // visible positions and the status counts.
        val task = taskData.task.withConfirmedPositions(inputs.factSessionState)
        val filterResult = filterBakeryPositionsUseCase(task.positions, inputs.filter)
        val notFilledReason = task.toUiNotFilledReason()

        // Grouping receives only the filtered positions, while editors are built for every merged
        // position. isFactPending is true when any session position has a pending save.
        return UiBakeryTask(
            task = task,
            notFilledReason = notFilledReason,
            positionGroups = groupBakeryPositionsUseCase(taskData.commercialNetwork, filterResult.positions)
                .toUiBakeryPositionGroups(
                    factEditorsByPositionId = inputs.createFactEditors(task, isArchived, hasPositionListShowInputsPermission)
                ),
            filter = inputs.filter,
            statusCounts = filterResult.statusCounts,
            isFactPending = inputs.factSessionState.positions.values.any { it.pending != null }
        )
    }
}

/**
 * Produces a value only for a completed task that has a notFilledReason.
 */
internal fun BakeryTask.toUiNotFilledReason(): UiNotFilledReason? {
    if (state != TaskState.COMPLETED) return null
    val reason = notFilledReason ?: return null
    return UiNotFilledReason(
        completedAt = completedAt,
        reason = reason,
        comment = notFilledComment,
    )
}

/**
 * Recomputes the totals from the given list. For facts [3,null,2] and plans [5,null,4] the result
 * is factTotal 5, planTotal 9, positionsTotalCount 3 and positionsFilledCount 2.
 */
private fun BakeryTask.withPositions(positions: List<BakeryPosition>): BakeryTask {
    return copy(
        // Сумма факта есть, только если хотя бы у одной позиции указан факт.
        factTotal = if (positions.any { it.factQty != null }) positions.sumOf { it.factQty ?: 0 } else null,
        planTotal = positions.sumOf { it.planQty ?: 0 },
        positionsTotalCount = positions.size,
        positionsFilledCount = positions.count { it.factQty != null },
        positions = positions,
    )
}

// Подтверждённые позиции заменяют исходные по id, а отсутствующие в задании
// добавляются в конец списка.
internal fun BakeryTask.withConfirmedPositions(factSessionState: BakeryFactSessionState): BakeryTask {
    // An empty session returns the task object unchanged, so its stored totals are not recomputed.
    if (factSessionState.positions.isEmpty()) return this

    val confirmedById = factSessionState.positions.mapValues { (_, state) ->
        state.confirmed.position
    }
    val mergedPositions = positions.map { position ->
        confirmedById[position.id] ?: position
    }
    val sourcePositionIds = positions.mapTo(LinkedHashSet()) { position -> position.id }
    // For task [a,b] and session {b,c}, the result is [a, confirmed b, c], with c appended in the
    // session map's iteration order. The totals are then rebuilt by withPositions.
    val addedPositions = confirmedById
        .filterKeys { it !in sourcePositionIds }
        .values
    return withPositions(mergedPositions + addedPositions)
}

internal fun BakeryTaskUiInputs.mergedTask(): BakeryTask? {
    // Null whenever taskState carries no data, including Initial and data-less Loading or Error.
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
    // If any of the four conditions holds, no editors are attached to the groups.
    if (!hasPositionListShowInputsPermission || isArchived || task.isBlocked || task.state == TaskState.COMPLETED) {
        return emptyMap()
    }
    return task.positions.associate {
        val positionState = factSessionState.positions[it.id]
        val rawFactQty = factEditorState.rawDraftsByPositionId[it.id]
            ?: positionState
                ?.effectiveFactQty
                ?.toString()
            ?: it.factQty?.toString().orEmpty()
        // Every built editor is enabled. Its sync state comes from the session entry, or is idle
        // when there is none.
        it.id to UiBakeryPositionFactEditor(
            value = rawFactQty,
            enabled = true,
            isPrepared = factEditorState.isPrepared,
            syncState = positionState.toUiSyncState(),
        )
    }
}

private fun BakeryPositionFactSessionState?.toUiSyncState(): UiBakeryPositionFactSyncState =
    when {
        // Pending is checked before failure, so an entry with both is shown as PENDING.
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
        // Drafts for positions without session state are always kept.
        if (positionState == null) {
            false
        } else if (positionState.failure != null) {
            true
        } else {
            val confirmedFactQty = positionState.confirmed.position.factQty
            // Parsing goes through normalizedFactQty, so draft "05" with confirmed 5 is removed,
            // and so is draft "abc" with confirmed 0. An empty draft is never removed by this
            // branch.
            rawFactQty.isNotEmpty() &&
                positionState.pending == null &&
                confirmedFactQty != null &&
                confirmedFactQty == rawFactQty.normalizedFactQty()
        }
    },
)

/**
 * Returns the state unchanged if the id has no draft.
 */
internal fun BakeryFactEditorState.withoutDraft(positionId: String): BakeryFactEditorState =
    copy(rawDraftsByPositionId = rawDraftsByPositionId - positionId)

/**
 * Text that does not parse as an Int counts as 0.
 */
private fun String.normalizedFactQty(): Int = toIntOrNull() ?: 0

/** Множество id позиций задания с учётом подтверждённых позиций. */
internal fun BakeryTaskUiInputs.availablePositionIds(): Set<String> =
    mergedTask()?.positions?.mapTo(LinkedHashSet()) { it.id }.orEmpty()

/**
 * Keeps the DataState kind and maps only the data. Loading and Error apply transform only when
 * they carry data.
 */
private fun <T, R> DataState<T>.mapData(transform: (T) -> R): DataState<R> =
    when (this) {
        DataState.Initial -> DataState.Initial
        is DataState.Loading -> DataState.Loading(data?.let(transform))
        is DataState.Success -> DataState.Success(transform(data))
        is DataState.Error -> DataState.Error(e, data?.let(transform))
    }
