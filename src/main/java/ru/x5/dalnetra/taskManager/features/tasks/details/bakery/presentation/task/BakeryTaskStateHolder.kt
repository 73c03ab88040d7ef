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
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.getEffectiveFactQty
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionsFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.FilterBakeryPositionsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.GroupBakeryPositionsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.mapper.toUiBakeryPositionGroups
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

class BakeryTaskStateHolder(
    coroutineScope: CoroutineScope,
    private val filterBakeryPositionsUseCase: FilterBakeryPositionsUseCase,
    private val groupBakeryPositionsUseCase: GroupBakeryPositionsUseCase,
    private val isArchived: Boolean,
    private val hasPositionListShowInputsPermission: Boolean
) {

    private val inputs = MutableStateFlow(BakeryTaskUiInputs())

    /**
     * Every input change rebuilds the whole UI state off the main thread. Eager sharing keeps this
     * value current even with no collectors, starting from Initial.
     */
    val state: StateFlow<DataState<UiBakeryTask>> = inputs.map { buildState(it) }
        .flowOn(Dispatchers.Default)
        .stateIn(coroutineScope, SharingStarted.Eagerly, DataState.Initial)

    fun setLoading() {
        // Keeps the last loaded data so the screen can still show the task while reloading.
        inputs.update { current ->
            current.copy(taskState = DataState.Loading(current.taskState.dataOrNull()))
        }
    }

    fun setTask(task: BakeryTask, commercialNetwork: CommercialNetwork) {
        inputs.update { current ->
            val availablePositionIds = task.positions
                .mapTo(mutableSetOf()) { it.id }
                .apply { addAll(current.factSessionState.positions.keys) }
            // Selected ids that no longer exist are dropped here.
            val selectedPositionIds = current.filter.selectedPositionIds.intersect(availablePositionIds)

            current.copy(
                taskState = DataState.Success(BakeryTaskData(task, commercialNetwork)),
                filter = current.filter.copy(selectedPositionIds = selectedPositionIds)
            )
        }
    }

    fun setFactSessionState(factSessionState: BakeryFactSessionState) {
        inputs.update { current ->
            current.copy(
                factSessionState = factSessionState,
                factEditorState = removeSettledDrafts(current.factEditorState, factSessionState)
            )
        }
    }

    fun setFactEditorPrepared() {
        inputs.update { current ->
            current.copy(factEditorState = current.factEditorState.copy(prepared = true))
        }
    }

    fun resetFactEditorPrepared() {
        inputs.update { current ->
            current.copy(factEditorState = current.factEditorState.copy(prepared = false))
        }
    }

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
     * Clears only while the draft still equals expectedValue, so a value typed after that snapshot
     * is not lost.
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

    fun factEditorValue(positionId: String): String? {
        val currentInputs = inputs.value
        val task = currentInputs.mergedTask() ?: return null
        val position = task.positions.firstOrNull { it.id == positionId } ?: return null
        // Precedence is the raw draft, then the session's effective fact quantity, then the task's
        // own factQty, else an empty string. Null means no task is loaded or the position is not
        // in it.
        return currentInputs.factEditorState.rawDraftsByPositionId[positionId]
            ?: currentInputs.factSessionState.positions[positionId]
                ?.getEffectiveFactQty()
                ?.toString()
            ?: position.factQty?.toString().orEmpty()
    }

    fun currentTask(): BakeryTask? = inputs.value.mergedTask()

    fun setError(exception: Exception) {
        // Like loading, an error keeps the previous data alongside the exception.
        inputs.update { current ->
            current.copy(taskState = DataState.Error(exception, current.taskState.dataOrNull()))
        }
    }

    fun updateFilter(transform: (BakeryPositionsFilter) -> BakeryPositionsFilter) {
        inputs.update { current ->
            current.copy(filter = transform(current.filter))
        }
    }

    fun applyPositionSelection(selectedPositionIds: Set<String>) {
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
        // Replaces the whole filter with defaults, which clears the position selection as well.
        inputs.update { current ->
            current.copy(filter = BakeryPositionsFilter())
        }
    }

    private fun buildState(inputs: BakeryTaskUiInputs): DataState<UiBakeryTask> {
        return when (val currentTaskState = inputs.taskState) {
            // Loading and Error build a UI task only when earlier data exists; otherwise their
            // data stays null.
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
        // Session facts are merged into the positions before filtering, so filtering, status
        // counts and groups all see the same quantities.
        val task = taskData.task.withConfirmedPositions(inputs.factSessionState)
        val filterResult = filterBakeryPositionsUseCase(task.positions, inputs.filter)
        val notFilledReason = task.toUiNotFilledReason()

        return UiBakeryTask(
            task = task,
            notFilledReason = notFilledReason,
            positionGroups = groupBakeryPositionsUseCase(taskData.commercialNetwork, filterResult.positions)
                .toUiBakeryPositionGroups(
                    factEditors = inputs.createFactEditors(task, isArchived, hasPositionListShowInputsPermission)
                ),
            filter = inputs.filter,
            statusCounts = filterResult.statusCounts,
            hasPendingSync = inputs.factSessionState.positions.values.any { it.pending != null }
        )
    }
}
