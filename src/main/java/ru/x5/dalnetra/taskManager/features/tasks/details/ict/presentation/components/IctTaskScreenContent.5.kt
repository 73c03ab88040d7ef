/*
 * Provides two design-time Compose previews of IctTaskScreenContent, each built from hand-written
 * UiTaskInfo data, an HTML description parsed with parseMarkup, and the screen wrapped in
 * HaloTheme. The first preview shows a new critical task with two attached photos and three
 * enabled bottom-bar buttons. The second shows a completed task with no photos and no buttons.
 * Neither preview has subtasks, a document URL, document text or a selected report reason, and
 * every callback does nothing, so both render static content only.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

/**
 * Preview of a pending task with no subtasks, where the bottom bar offers the document, reject and
 * start actions together.
 */
@Composable
@Preview
private fun IctTaskPendingNoSubtasksPreview() {
    // This one taskState object is passed both as taskInfoState and inside IctTaskComponent.State,
    // so the two inputs can't describe different tasks; isAdmin is true here.
    val taskState = TaskInfoComponent.State(
        taskInfo = UiTaskInfo(
            id = "task-3",
            priority = TaskPriority.CRITICAL,
            state = TaskState.NEW,
            title = "Размещение промо-материалов",
            description = "Разместить промо-материалы в торговом зале",
            dueDate = LocalDateTime(2026, 4, 10, 20, 0),
            territoryName = "Маркетинг",
            assignee = UiTaskAssignee(
                id = 789L,
                leadingText = "Сидоров Алексей",
                trailingText = "Маркетолог",
                photoUrl = "https://placehold.co/48x48/CCCCCC/FFFFFF.png",
                firstName = "Алексей",
                lastName = "Сидоров"
            )
        ).asSuccessState(),
        isAdmin = true
    )
    // The description is given as HTML and parsed up front, because the screen takes the
    // parseMarkup result rather than a raw string; the list items exercise bulleted markup.
    val description =
        parseMarkup("<p>Требуется разместить:</p><ul><li>Плакаты в тамбуре</li><li>Шелфтокеры на полках</li><li>Воблеры на бутылках</li></ul><p>Срок выполнения: до 10 апреля 2026</p>")
    // HaloTheme supplies the design-system theme the screen's components read, so the preview
    // matches the app's styling.
    HaloTheme {
        // Each callback is a no-op lambda wrapped in remember, so the same instance is reused
        // across recompositions. onSelectReportReason takes two arguments and ignores both. The
        // document button's Document type carries the id "1", while documentUrl stays null.
        IctTaskScreenContent(
            description = description,
            taskInfoState = taskState,
            numberOfTask = mockNumberOfTask(),
            state = IctTaskComponent.State(
                taskInfoState = taskState,
                isLoading = false
            ),
            documentUrl = null,
            attachedPhotos = listOf(
                AttachedPhoto(
                    id = "2",
                    url = "https://placehold.co/360x200/EEEEEE/555555.png",
                    name = "promo1.jpg",
                    size = 1536L
                ),
                AttachedPhoto(
                    id = "3",
                    url = "https://placehold.co/360x200/DDDDDD/666666.png",
                    name = "promo2.jpg",
                    size = 1024L
                )
            ),
            subtasks = emptyList(),
            completedSubtaskIds = emptySet(),
            actionButtons = listOf(
                IctBottomBarButton(
                    type = IctBottomBarType.Document("1"),
                    isEnabled = true,
                    onClick = remember { {} }
                ),
                IctBottomBarButton(
                    type = IctBottomBarType.RejectTask,
                    isEnabled = true,
                    onClick = remember { {} }
                ),
                IctBottomBarButton(
                    type = IctBottomBarType.StartTask,
                    isEnabled = true,
                    onClick = remember { {} }
                ),
            ),
            onTextChange = remember { {} },
            onDismissDialog = remember { {} },
            onDetailsDialog = remember { {} },
            documentText = null,
            selectedReportReason = null,
            onAssigneeClick = remember { {} },
            onRetryDocument = remember { {} },
            onSelectReportReason = remember { { _, _ -> } },
            hasEdits = false,
            isProcessing = false,
        )
    }
}

/**
 * Preview of a task whose state is COMPLETED, showing the screen with an empty action-button list
 * and no attachments.
 */
@Preview
@Composable
private fun IctTaskCannotCompletePreview() {
    // The task info is wrapped with asSuccessState here, giving it the same form the first preview
    // builds inline before handing it to TaskInfoComponent.State.
    val taskInfo = UiTaskInfo(
        id = "task-4",
        priority = TaskPriority.HIGH,
        state = TaskState.COMPLETED,
        title = "Не могу выполнить — пример",
        description = "Проверить остатки на складе",
        dueDate = LocalDateTime(2026, 3, 20, 18, 0),
        territoryName = "Склад",
        assignee = UiTaskAssignee(
            id = 321L,
            leadingText = "Козлов Дмитрий",
            trailingText = "Кладовщик",
            photoUrl = "https://placehold.co/48x48/AAAAAA/FFFFFF.png",
            firstName = "Дмитрий",
            lastName = "Козлов"
        )
    ).asSuccessState()
    // As in the first preview, isAdmin is true and this state feeds both taskInfoState and
    // IctTaskComponent.State.
    val taskState = TaskInfoComponent.State(
        taskInfo = taskInfo,
        isAdmin = true
    )
    // Bold markup inside a paragraph is used here, unlike the list markup in the first preview.
    val description =
        parseMarkup("<p><b>Задача:</b> проверить остатки товара на складе и обновить данные в системе</p><p>Обратите внимание на сроки годности!</p>")
    HaloTheme {
        // Apart from the task data and description, this differs from the first preview only in
        // passing empty attachedPhotos and actionButtons lists. All flags stay false and the
        // optional values stay null.
        IctTaskScreenContent(
            description = description,
            taskInfoState = taskState,
            numberOfTask = mockNumberOfTask(),
            state = IctTaskComponent.State(
                taskInfoState = taskState,
                isLoading = false
            ),
            documentUrl = null,
            attachedPhotos = emptyList(),
            subtasks = emptyList(),
            completedSubtaskIds = emptySet(),
            actionButtons = emptyList(),
            onTextChange = remember { {} },
            onDismissDialog = remember { {} },
            onDetailsDialog = remember { {} },
            documentText = null,
            selectedReportReason = null,
            onAssigneeClick = remember { {} },
            onRetryDocument = remember { {} },
            onSelectReportReason = remember { { _, _ -> } },
            hasEdits = false,
            isProcessing = false,
        )
    }
}
