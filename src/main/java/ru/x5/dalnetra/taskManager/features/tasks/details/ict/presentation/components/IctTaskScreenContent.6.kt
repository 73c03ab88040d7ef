/*
 * Renders the ICT task screen content from a caller-supplied task state and description, filling
 * every other input with fixed values and empty lambdas so that only the passed-in state and
 * document vary between renders.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.markup.html.MarkupDocument
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig

// Content of the cannot-complete preview: sample data and stub callbacks handed to the screen content.
@Composable
private fun IctTaskCannotCompletePreviewContent(taskState: TaskInfoComponent.State, description: MarkupDocument) {
    // The same taskState feeds both the top-level state and the taskInfo of the ICT state, so the
    // two cannot disagree; the bare null fills the fourth parameter by position, and the empty
    // subtasks and bottomBarButtons lists leave those parts without entries.
    IctTaskScreenContent(
        document = description,
        state = taskState,
        numberOfTask = mockNumberOfTask(),
        ictState = IctTaskComponent.State(
            taskInfo = taskState,
            isFeelingEmpty = false,
        ),
        null,
        settings = PhotoAttachmentConfig(2, 1),
        subtasks = emptyList(),
        expandedSubtasks = emptySet(),
        onExpanded = { },
        onEditUnloadingDateClicked = {},
        onUnloadingDateClicked = {},
        commentWidgetActions = null,
        showInfo = null,
        onSaveUnloadingDate = {},
        onAddReportClicked = {},
        onSelected = { _, _ -> },
        isShowCam360Button = false,
        bottomBarButtons = emptyList(),
    )
}
