package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionsFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.BakeryFactEditorState
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/** Входы для сборки UI задания. */
internal data class BakeryTaskUiInputs(
    val taskState: DataState<BakeryTaskData> = DataState.Initial,
    val filter: BakeryPositionsFilter = BakeryPositionsFilter(),
    val factSessionState: BakeryFactSessionState = BakeryFactSessionState(),
    val factEditorState: BakeryFactEditorState = BakeryFactEditorState(),
)
