/*
 * Preview helpers for the ICT task details screen. One composable builds a subtask progress label,
 * another builds a task number label, and a preview composable assembles a sample task with five
 * subtasks and renders IctTaskScreenContent inside HaloTheme. The preview builds its data top
 * down: a UiTaskInfo is wrapped into a TaskInfoComponent.State, a list of SubtaskModel is built
 * beside it, and both go to the screen together with an idle screen state and callbacks that do
 * nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_number_of_task
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtasks_progress
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

@Composable
private fun formatSubtasksProgressText(
    completedCount: Int,
    totalCount: Int,
): AnnotatedString = buildAnnotatedString {
    withStyle(style = SpanStyle(color = HaloTheme.colors.onSurface)) {
        append(completedCount.toString())
    }
    append("/")
    withStyle(style = SpanStyle(color = HaloTheme.colors.onSurface)) {
        append(totalCount.toString())
    }
    append(" ")
    // The counts are passed again as format arguments, so the resource text can use them in its
    // own wording. Its exact content lives in the resource files.
    append(stringResource(Res.string.ict_subtasks_progress, completedCount, totalCount))
}

/**
 * Concatenates the localized label with a fixed task number literal. No separator is added between
 * them, so any space or punctuation has to come from the resource string itself.
 */
@Composable
private fun mockNumberOfTask() = buildAnnotatedString {
    append(stringResource(Res.string.ict_number_of_task))
    append("З-5-12345-26")
}

@Preview(showBackground = true)
@Composable
private fun IctTaskWith5SubtasksPreview() {
    // Sample task with HIGH priority and IN_PROGRESS status, plus an assignee, so the header,
    // deadline, group and assignee parts of the task info block all have data to show.
    val task = UiTaskInfo(
        id = "task-1",
        priority = TaskPriority.HIGH,
        status = TaskState.IN_PROGRESS,
        title = "Размещение POSM для акции «Старый Мельник»",
        description = "До 31.03.2026 необходимо разместить POSM для сопровождения акции.",
        deadline = LocalDateTime(2026, 3, 31, 23, 59),
        groupHeader = "Продажи",
        assignee = UiTaskAssignee(
            id = 123,
            fullName = "Иванов Иван",
            receivedPostTitle = "Менеджер",
            avatarUrl = "https://placehold.co/48x48/AAAAAA/FFFFFF.png",
            firstName = "Иван",
            lastName = "Иванов",
        ),
    )

    // asSuccessState marks the task as loaded data, so the info block renders content instead of a
    // loading or error state. taskExpanded = true shows it already expanded.
    val taskState = TaskInfoComponent.State(
        baseTask = task.asSuccessState(),
        taskExpanded = true,
    )

    // Five subtasks chosen to cover each status branch. Two are PENDING, one of which has a
    // PhotoAttachmentConfig with maxCount = 2 and a positional 0 for its second parameter. One is
    // CANNOT_COMPLETE with an Excuse comment. Two are COMPLETED with attached photos, one of them
    // also with a plain Comment. Each description goes through parseMarkup, so it reaches the UI
    // as parsed markup rather than a raw String. The comment author field holds a time-style text
    // that is shown as given.
    val subtasks = listOf(
        SubtaskModel(
            id = "1",
            index = 1,
            title = "Распечатать плакат и разместить в тамбуре",
            description = "Плакат размещается временно вместо постоянного. Срок — до 31 марта.".parseMarkup(),
            status = SubtaskStatus.PENDING,
            hints = listOf(
                PhotoHint("h1", "https://placehold.co/80x80/AAAAAA/FFFFFF.png")
            ),
        ),
        SubtaskModel(
            id = "2",
            index = 2,
            title = "Оформить рекламную стойку",
            description = "Разместить временно вместо постоянного «Любите быстро подниматься».".parseMarkup(),
            status = SubtaskStatus.PENDING,
            hints = listOf(
                PhotoHint("h2", "https://placehold.co/80x80/888888/FFFFFF.png")
            ),
            photoAttachment = PhotoAttachmentConfig(
                maxCount = 2,
                0,
            ),
        ),
        SubtaskModel(
            id = "3",
            index = 3,
            title = "Разместить POSM на информационной доске",
            description = "Плакат размещается временно на доске у входа.".parseMarkup(),
            status = SubtaskStatus.CANNOT_COMPLETE,
            hints = listOf(
                PhotoHint("h3", "https://placehold.co/80x80/CCCCCC/FFFFFF.png")
            ),
            comment = CommentUiModel(
                type = CommentBlockTypes.Excuse,
                text = "Доска занята другим постером, замена невозможна до следующей недели",
                author = "11:00 25 мар",
            ),
        ),
        SubtaskModel(
            id = "4",
            index = 4,
            title = "Выставить воблеры",
            description = "Разместить воблеры на каждую бутылку.".parseMarkup(),
            status = SubtaskStatus.COMPLETED,
            hints = listOf(
                PhotoHint("h4", "https://placehold.co/80x80/666666/FFFFFF.png")
            ),
            comment = CommentUiModel(
                type = CommentBlockTypes.Comment,
                text = "Все воблеры размещены",
                author = "09:15 24 мар",
            ),
            photos = listOf(
                AttachedPhoto(
                    id = "p1",
                    url = "https://placehold.co/48x48/AAAAAA/FFFFFF.png",
                    name = "foto1.jpg",
                    size = 2048
                ),
                AttachedPhoto(
                    id = "p2",
                    url = "https://placehold.co/48x48/888888/FFFFFF.png",
                    name = "foto2.jpg",
                    size = 1536
                ),
                AttachedPhoto(
                    id = "p3",
                    url = "https://placehold.co/48x48/666666/FFFFFF.png",
                    name = "foto3.jpg",
                    size = 3072
                ),
            ),
        ),
        SubtaskModel(
            id = "5",
            index = 5,
            title = "Разместить шелфтокер",
            description = "Установить шелфтокер на полку с продукцией.".parseMarkup(),
            status = SubtaskStatus.COMPLETED,
            hints = listOf(
                PhotoHint("h5", "https://placehold.co/80x80/444444/FFFFFF.png")
            ),
            photos = listOf(
                AttachedPhoto(
                    id = "p4",
                    url = "https://placehold.co/48x48/555555/FFFFFF.png",
                    name = "shelf_toker.jpg",
                    size = 2560
                ),
                AttachedPhoto(
                    id = "p5",
                    url = "https://placehold.co/48x48/333333/FFFFFF.png",
                    name = "shelf_detail.jpg",
                    size = 1280
                ),
            ),
        ),
    )

    // HaloTheme must wrap the screen, because both the screen and the helpers above read its
    // colors from the composition.
    HaloTheme {
        // The screen is given an idle state: isLoading and isWaiting are false, and every sheet,
        // confirmation and contact dialog config is null, so none of them open. The scroll state
        // comes from rememberLazyListState and the SnackbarHostState is wrapped in remember, so
        // both survive recomposition. All callbacks are empty lambdas, so taps in the preview
        // change nothing.
        IctTaskScreenContent(
            taskState = taskState,
            subtasks = subtasks,
            screenState = IctTaskDetailsStore.State(isLoading = false),
            isWaiting = false,
            scrollState = rememberLazyListState(),
            snackbarState = remember { SnackbarHostState() },
            completeStepSheetConfig = null,
            excuseSheetConfig = null,
            closeTaskConfirmationConfig = null,
            onAttachPhoto = {},
            onRemovePhoto = {},
            onSubtaskStatusChange = { _, _ -> },
            onOpenCloseTaskSheet = {},
            assigneeContactDialog = null,
        )
    }
}
