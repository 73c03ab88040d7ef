/*
 * Builds sample ICT task screens for Compose previews by filling IctTaskScreenContent with fixed
 * data. A shared helper renders a task with subtasks from a task state and subtask list supplied
 * by its caller. A private preview builds its own completed task with one attached photo and no
 * subtasks. Both pass the same task state twice: directly, and wrapped in IctTaskComponent.State
 * as the number editor state. Every handler is an empty lambda or null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

// Body of the five-subtask preview: sample task state, the first subtask expanded and two bottom bar buttons.
@Composable
internal fun ictTaskWith5SubtasksPreviewContent(taskState: TaskInfoComponent.State, subtasks: List<SubtaskModel>) {
    // subtasks.first() throws NoSuchElementException on an empty list, so callers must pass at
    // least one subtask; only that subtask's id is expanded. This helper applies no theme of its
    // own, and unlike the completed preview it sets taskNumberFinishRequiresConfirmation to true
    // and gobiInTaskQuantity to 25.
    IctTaskScreenContent(
        description = richFormattedDescription,
        taskState = taskState,
        potentialNumberInRegisterState = mockNumberOfTask(),
        taskNumberEditorState = IctTaskComponent.State(taskInfoState = taskState, isLoading = false),
        gobiInTaskQuantity = 25,
        subtasks = subtasks,
        expandedSubtaskIds = setOf(subtasks.first().id),
        onExpandToggle = { },
        onSubtaskOrderButtonClick = { },
        onTaskNumberFinishButtonClick = { },
        onTaskNumberUndoButtonClick = null,
        onDocumentsClick = null,
        onNavigateToSubtaskPhotoAttachments = { _, _ -> },
        taskNumberFinishRequiresConfirmation = true,
        onSetNumberInRegisterClick = { },
        onGobiCardUnchanged = { },
        bottomBarButtons = listOf(
            IctBottomBarButton(IctBottomBarType.Document(documentNumber = "6"), true) { },
            IctBottomBarButton(IctBottomBarType.FinishTask, true) { }
        )
    )
}
 
/**
 * Covers the completed case: gobiInTaskQuantity is null, the subtask list is empty, there are no
 * bottom bar buttons, and exactly one photo is attached, matching both minCount and maxCount of 1.
 */
@Preview
@Composable
private fun IctTaskCompletedNoSubtasksPreview() {
    // asSuccessState wraps the UiTaskInfo as loaded data, and isLoading is false, so the preview
    // shows a finished load rather than a loading state.
    val taskState = TaskInfoComponent.State(
        uiState = UiTaskInfo(
            id = "task-2", priority = TaskPriority.MEDIUM, state = TaskState.COMPLETED,
            title = "Обновить алгоритм кассира", body = "Распечатать новую памятку по работе кассира",
            deadline = LocalDateTime(2026, 2, 15, 18, 0),
            executor = "Кассовый отдел", executorUser = UiTaskAssignee(456, "Петрова Мария", "Старший кассир", "https://placehold.co/48x48/BBBBBB/FFFFFF.png", "Мария", "Петрова")
        ).asSuccessState(),
        isLoading = false
    )
    // The two paragraph blocks are joined into one HTML string before parseMarkup turns them into
    // the rich description passed below.
    val description = parseMarkup(
        "<p><b>Задача:</b> распечатать памятку «Речевой алгоритм кассира — мини» (см. вложение)</p>" +
            "<p>Временно прикрепить её на каждую кассу вместо старых наклеек. Ожидайте постоянные наклейки с новым алгоритмом к февралю 2026.</p>"
    )
    // HaloTheme supplies the design-system theme to the content inside it.
    HaloTheme {
        // Finish confirmation is off here, and the undo and documents handlers are null, as in the
        // shared helper.
        IctTaskScreenContent(
            description = description,
            taskState = taskState,
            potentialNumberInRegisterState = mockNumberOfTask(),
            taskNumberEditorState = IctTaskComponent.State(taskInfoState = taskState, isLoading = false),
            gobiInTaskQuantity = null,
            photoAttachments = listOf(AttachedPhoto("1", "https://placehold.co/360x200/DDDDDD/666666.png", "photo1.jpg", 2048)),
            photoAttachmentConfig = PhotoAttachmentConfig(minCount = 1, maxCount = 1),
            subtasks = emptyList(),
            expandedSubtaskIds = emptySet(),
            onExpandToggle = { },
            onSubtaskOrderButtonClick = { },
            onTaskNumberFinishButtonClick = { },
            onTaskNumberUndoButtonClick = null,
            onDocumentsClick = null,
            onNavigateToSubtaskPhotoAttachments = { _, _ -> },
            taskNumberFinishRequiresConfirmation = false,
            onSetNumberInRegisterClick = { },
            onGobiCardUnchanged = { },
            bottomBarButtons = emptyList()
        )
    }
}
