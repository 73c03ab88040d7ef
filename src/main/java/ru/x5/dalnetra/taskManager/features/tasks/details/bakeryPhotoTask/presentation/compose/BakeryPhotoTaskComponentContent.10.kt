/*
 * Builds three fixed bakery photo task states and renders each through BaseContent, so one screen
 * can be seen at three stages of the task. Each function is a private extension on
 * BakeryPhotoTaskComponent. Each builds a BakeryPhotoTaskComponent.State from literal values, with
 * the same request id, task number, instruction text and three picture URLs. The states differ
 * only in task status, footer state, inner TaskState and whether a recognition result is supplied.
 * Each function then hands that state to BaseContent with a content slot that shows the task info
 * block.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.RecognitionStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryResultML
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskExtraInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskInfo

// Preview composables that build a sample bakery photo task state and render it through BaseContent.
@Composable
private fun BakeryPhotoTaskComponent.BakerStartPreview() {
    // Start stage: the task is READY_FOR_START with a START_AND_REJECT footer and TaskState.NEW.
    // bakeryResultMlState is not passed, so State's default value for it applies, the same as in
    // the in-progress sample.
    val state = BakeryPhotoTaskComponent.State(
        requestId = "1234",
        numberTask = "test_number_task",
        isLoading = false,
        taskStatus = UiBakeryPhotoTaskState.READY_FOR_START,
        footerState = UiBakeryPhotoTaskFooterState.START_AND_REJECT,
        taskInfoState = UiBakeryTaskInfo(
            priority = TaskPriority.LOW,
            taskStatus = TaskState.NEW,
            deadline = null,
            taskName = "Распознавание печей",
            taskAddress = UiBakeryTaskExtraInfo("", ""),
            taskDescription = null
        ),
        instructionData = "Инструкция. Используйте стандартные крепления для воблеров...</p>",
        urlPictureList = listOf(
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQAMvKCuQZy2JNgaNO_QoDjcdvCuqgDZodPjPLNyUX8Umm6chrLMSk_W-s&s=10",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTtl4SrJK-aFYcTf7W1G3f43aRlqiG01V3lrIqr33kAaRrmtnZqX2-c5uMA&s=10",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRozXGhK6u3QUaDCZM4nRWlFxPvhdF3iNgh7qg7bNGIpu_F3jsbY1ZcNU89&s=10",
        )
    )

    // taskInfoState is nullable here, so the slot uses let and emits nothing when it is null.
    // BaseContent then receives an empty content lambda. Modifier is passed as the bare companion,
    // adding no size, padding or other modifiers.
    BaseContent(state = state, content = {
        state.taskInfoState?.let {
            // let passes the non-null UiBakeryTaskInfo as it, so TaskInfoContent never receives
            // null.
            TaskInfoContent(it)
        }
    }, modifier = Modifier)
}

@Composable
private fun BakeryPhotoTaskComponent.BakerInProcessPreview() {
    // In-progress stage before a check can be sent: taskStatus IN_PROGRESS, footer UNACTIVE_CHECK
    // and TaskState.IN_PROGRESS. All other fields match the start sample, so any visual difference
    // between the two comes only from these three values.
    val state = BakeryPhotoTaskComponent.State(
        requestId = "1234",
        numberTask = "test_number_task",
        isLoading = false,
        taskStatus = UiBakeryPhotoTaskState.IN_PROGRESS,
        footerState = UiBakeryPhotoTaskFooterState.UNACTIVE_CHECK,
        taskInfoState = UiBakeryTaskInfo(
            priority = TaskPriority.LOW,
            taskStatus = TaskState.IN_PROGRESS,
            deadline = null,
            taskName = "Распознавание печей",
            taskAddress = UiBakeryTaskExtraInfo("", ""),
            taskDescription = null
        ),
        instructionData = "Инструкция. Используйте стандартные крепления для воблеров...</p>",
        urlPictureList = listOf(
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQAMvKCuQZy2JNgaNO_QoDjcdvCuqgDZodPjPLNyUX8Umm6chrLMSk_W-s&s=10",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTtl4SrJK-aFYcTf7W1G3f43aRlqiG01V3lrIqr33kAaRrmtnZqX2-c5uMA&s=10",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRozXGhK6u3QUaDCZM4nRWlFxPvhdF3iNgh7qg7bNGIpu_F3jsbY1ZcNU89&s=10",
        )
    )

    // Same content slot as the start sample, so only the state passed in changes what BaseContent
    // draws.
    BaseContent(state = state, content = {
        state.taskInfoState?.let {
            TaskInfoContent(it)
        }
    }, modifier = Modifier)
}

@Composable
private fun BakeryPhotoTaskComponent.BakerReadyToCheckPreview() {
    // Ready-to-check stage: taskStatus stays IN_PROGRESS while the footer switches to
    // ACTIVE_CHECK. This is the only sample that passes a bakeryResultMlState, a RECOGNIZED result
    // with a message and a fullProduct value. The message is one string built with plus operators
    // and contains no newline characters.
    val state = BakeryPhotoTaskComponent.State(
        requestId = "1234",
        numberTask = "test_number_task",
        isLoading = false,
        taskStatus = UiBakeryPhotoTaskState.IN_PROGRESS,
        footerState = UiBakeryPhotoTaskFooterState.ACTIVE_CHECK,
        taskInfoState = UiBakeryTaskInfo(
            priority = TaskPriority.LOW,
            taskStatus = TaskState.IN_PROGRESS,
            deadline = null,
            taskName = "Распознавнаие печей",
            taskAddress = UiBakeryTaskExtraInfo("", ""),
            taskDescription = null
        ),
        instructionData = "Инструкция. Используйте стандартные крепления для воблеров...</p>",
        urlPictureList = listOf(
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQAMvKCuQZy2JNgaNO_QoDjcdvCuqgDZodPjPLNyUX8Umm6chrLMSk_W-s&s=10",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTtl4SrJK-aFYcTf7W1G3f43aRlqiG01V3lrIqr33kAaRrmtnZqX2-c5uMA&s=10",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRozXGhK6u3QUaDCZM4nRWlFxPvhdF3iNgh7qg7bNGIpu_F3jsbY1ZcNU89&s=10",
        ),
        bakeryResultMlState = UiBakeryResultML(
            status = RecognitionStatus.RECOGNIZED,
            message = "Успех распознавания:" +
                    "• Марка печи - Unox NEW" +
                    "• Кол-во камер - 2" +
                    "• Тип камер - Малая+Большая " +
                    "Если оборудование распознано не корректно, сделайте фотографии повторно и отправьте задачу на проверку.",
            fullProduct = "data create"
        )
    )

    // Same rendering call as the other two samples, so the recognition result and the ACTIVE_CHECK
    // footer are the only inputs that set this rendering apart.
    BaseContent(state = state, content = {
        state.taskInfoState?.let {
            TaskInfoContent(it)
        }
    }, modifier = Modifier)
}
