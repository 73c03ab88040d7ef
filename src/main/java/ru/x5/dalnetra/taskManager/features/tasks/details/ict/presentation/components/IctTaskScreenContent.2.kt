/*
 * Lays out the ICT task screen as three composables: a top bar, a bottom action bar and a
 * scrollable body. The top bar reads its background colour from a State and forwards its callbacks
 * to IctTasksTopBar. The bottom bar shows IctBottomBar with themed spacing plus the navigation-bar
 * inset. The body builds one remembered LazyListScope lambda that delegates every list item to
 * ictTaskScreenContentItems, then hands that lambda to a LazyColumn.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.PaddingValues
import ru.x5.dalnetra.aura.common.markup.html.MarkupDocument
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.MediaFileData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskQuestionUiModel

/**
 * Reading value inside a composition subscribes the calling scope, so the caller recomposes when
 * the flag changes.
 */
private fun isHeaderVisible(isHeaderVisibleState: State<Boolean>): Boolean =
    isHeaderVisibleState.value

/**
 * Reading value here ties recomposition of the top bar to colour changes in the State.
 */
private fun topBarBackgroundColor(topBarBackgroundColorState: State<Color>): Color =
    topBarBackgroundColorState.value

/**
 * Takes the colour as a State rather than a Color, so the value is read during this composable's
 * own composition.
 */
@Composable
internal fun ictTaskScreenContentTopBar(
    onBackClick: () -> Unit,
    onInstructionClick: () -> Unit,
    onDebugClearDatabaseClick: () -> Unit,
    topBarBackgroundColorState: State<Color>,
) {
    // The first three arguments are positional and must follow IctTasksTopBar's parameter order.
    // The debug callback is passed by name.
    IctTasksTopBar(
        onBackClick,
        onInstructionClick,
        topBarBackgroundColor(topBarBackgroundColorState),
        onDebugClearDatabaseClick = onDebugClearDatabaseClick
    )
}

@Composable
internal fun ictTaskScreenContentBottomBar(
    buttonsToRender: List<IctBottomBarButton>,
    state: IctTaskComponent.State,
    completeEnabled: Boolean,
) {
    // The bottom bar is hidden while loading or when there is nothing to show
    if (buttonsToRender.isNotEmpty() && !state.isLoading) {
        // The spacing padding is applied outside the navigation-bar inset, so the buttons sit m6
        // above the system bar rather than flush with it. completeEnabled and the button list are
        // positional and must match IctBottomBar's order.
        IctBottomBar(
            Modifier
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6)
                .navigationBarsPadding(),
            completeEnabled,
            buttonsToRender
        )
    }
}

/**
 * Forwards every argument except paddingValues unchanged into the list content. Nullable values
 * such as description, executionTimeMinutes and taskRejectionComment are passed on as they are,
 * and the item builder handles them.
 */
@Composable
internal fun ictTaskScreenContentBody(
    state: IctTaskComponent.State,
    onExecutorClick: (String) -> Unit,
    subtasks: List<SubtaskQuestionUiModel>,
    photoHints: List<MediaFileData>,
    taskAttachedPhotos: List<MediaFileData>,
    onTaskAttachedPhotoDelete: (MediaFileData) -> Unit,
    onTaskAttachedPhotoClick: (MediaFileData) -> Unit,
    onTaskPhotoAttachClick: () -> Unit,
    onCompleteSubtask: (String) -> Unit,
    onCannotCompleteSubtask: (String) -> Unit,
    onAttachPhotoToSubtask: (String) -> Unit,
    onDeleteAttachedPhotoClick: (String, MediaFileData) -> Unit,
    onDeleteCommentClick: (String) -> Unit,
    onPhotoHintClick: (String, MediaFileData) -> Unit,
    onAttachedPhotoClick: (String, MediaFileData) -> Unit,
    taskFinished: Boolean,
    executionTimeMinutes: Int?,
    description: MarkupDocument?,
    onImageClick: (MediaFileData, List<MediaFileData>) -> Unit,
    onDescriptionLinkClick: (String) -> Unit,
    onTaskPhotoHintClick: (MediaFileData) -> Unit,
    taskRejectionComment: CommentUiModel?,
    taskPhotoAttachment: PhotoAttachmentConfig,
    isTaskNew: Boolean,
    numberOfTask: AnnotatedString,
    expandedSubtaskIds: Set<String>,
    onToggleSubtaskExpand: (String) -> Unit,
    onSubtaskImageClick: (MediaFileData, String) -> Unit,
    paddingValues: PaddingValues,
) {
    // Every value the lambda captures is also a remember key. The content instance is rebuilt only
    // when one of them changes, and no key can be left with a stale captured value. Any new
    // captured value must be added to the keys. Callers that pass fresh lambda instances on each
    // composition force a rebuild every time.
    val newLambda: LazyListScope.() -> Unit = remember(
        state,
        taskFinished,
        onExecutorClick,
        executionTimeMinutes,
        subtasks,
        description,
        photoHints,
        onImageClick,
        onDescriptionLinkClick,
        onTaskPhotoHintClick,
        taskRejectionComment,
        taskPhotoAttachment,
        isTaskNew,
        taskAttachedPhotos,
        onTaskAttachedPhotoDelete,
        onTaskAttachedPhotoClick,
        onTaskPhotoAttachClick,
        numberOfTask,
        expandedSubtaskIds,
        onToggleSubtaskExpand,
        onCompleteSubtask,
        onCannotCompleteSubtask,
        onAttachPhotoToSubtask,
        onDeleteAttachedPhotoClick,
        onDeleteCommentClick,
        onPhotoHintClick,
        onAttachedPhotoClick,
        onSubtaskImageClick
    ) {
        {
            // The arguments are positional and in a different order from this function's
            // parameters, so they must match ictTaskScreenContentItems exactly. The LazyListScope
            // receiver is passed last as this.
            ictTaskScreenContentItems(
                taskRejectionComment,
                taskPhotoAttachment,
                taskFinished,
                isTaskNew,
                taskAttachedPhotos,
                subtasks,
                state,
                onExecutorClick,
                executionTimeMinutes,
                description,
                photoHints,
                onImageClick,
                onDescriptionLinkClick,
                onTaskPhotoHintClick,
                onTaskAttachedPhotoDelete,
                onTaskAttachedPhotoClick,
                onTaskPhotoAttachClick,
                numberOfTask,
                expandedSubtaskIds,
                onToggleSubtaskExpand,
                onCompleteSubtask,
                onCannotCompleteSubtask,
                onAttachPhotoToSubtask,
                onDeleteAttachedPhotoClick,
                onDeleteCommentClick,
                onPhotoHintClick,
                onAttachedPhotoClick,
                onSubtaskImageClick,
                this
            )
        }
    }
    // Padding comes before background, so the surface colour fills only the area inside
    // paddingValues.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .background(HaloTheme.colors.surface),
        content = newLambda
    )
}
