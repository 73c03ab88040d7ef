/*
 * Builds the ICT task details screen as a Scaffold with a top bar, a button bottom bar and a
 * LazyColumn body. IctTaskScreenContent takes the whole screen state and callbacks and passes them
 * on to the bar and body functions below. The body's items come from ictTaskScreenContentItems.
 * The top bar color follows a derived flag that is true while any list item with one of the status
 * header keys is visible. The bottom bar appears only when there are buttons and loading has
 * finished, and formatSubtasksProgressText builds the "done/total" label for subtask progress.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.markup.html.MarkupDocument
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_number_of_task
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_subtasks_progress
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

/**
 * The visibility check in IctTaskScreenContent compares visible item keys with these four strings,
 * so a header item changes the top bar color only if it is emitted with exactly one of these keys.
 */
private const val ERROR_CONTENT_KEY = "error"
private const val LOADING_CONTENT_KEY = "loading"
private const val PENDING_CONTENT_KEY = "pending"
private const val SUCCESS_HEADER_KEY = "success"

/**
 * Entry point for the screen: it holds no task data of its own and forwards every value and
 * callback unchanged to the bottom bar and body functions; only the list state, the header flag
 * and the animated top bar color are created here.
 */
@Composable
fun IctTaskScreenContent(
    description: MarkupDocument,
    taskInfoState: TaskInfoComponent.State,
    numberOfTask: AnnotatedString,
    state: IctTaskComponent.State = IctTaskComponent.State(),
    executionTimeMinutes: Int? = null,
    modifier: Modifier = Modifier,
    taskAttachedPhotos: List<AttachedPhoto> = emptyList(),
    photoHints: List<PhotoHint> = emptyList(),
    taskPhotoAttachment: PhotoAttachmentConfig? = null,
    onTaskPhotoAttachClick: () -> Unit = {},
    subtasks: List<SubtaskModel> = emptyList(),
    expandedSubtaskIds: Set<String>,
    onToggleSubtaskExpand: (String) -> Unit,
    onCompleteSubtask: (String) -> Unit = {},
    onCannotCompleteSubtask: (String) -> Unit = {},
    onAttachPhotoToSubtask: (String) -> Unit = {},
    onDeleteCommentClick: (String) -> Unit = {},
    onBackClick: () -> Unit,
    onInstructionClick: () -> Unit,
    onImageClick: ((String, Int) -> Unit)? = null,
    onTaskPhotoHintClick: ((PhotoHint) -> Unit)? = null,
    onExecutorClick: (Long?) -> Unit = {},
    onDebugClearDatabaseClick: () -> Unit = {},
    onDeleteAttachedPhotoClick: (parentId: String, photoId: String) -> Unit = { _, _ -> },
    onPhotoHintClick: (hint: PhotoHint, subtaskId: String) -> Unit = { _, _ -> },
    onAttachedPhotoClick: (photo: AttachedPhoto, subtaskId: String) -> Unit = { _, _ -> },
    onTaskAttachedPhotoClick: (photo: AttachedPhoto) -> Unit = {},
    onSubtaskImageClick: ((String, Int) -> Unit)? = null,
    onDescriptionLinkClick: ((String) -> Unit)? = null,
    onTaskAttachedPhotoDelete: (photoId: String) -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    completeEnabled: Boolean = false,
    buttonsToRender: List<IctBottomBarButton>,
    taskFinished: Boolean = false,
    isTaskNew: Boolean = false,
    taskRejectionComment: CommentUiModel? = null,
    onRejectClick: () -> Unit = {},
    ) {
    val listState = rememberLazyListState()
    // True while any of the status headers is among the visible list items.
    val isHeaderVisible by remember {
        // derivedStateOf re-evaluates when the list layout info changes but notifies readers only
        // when the Boolean result flips, so scrolling within the list does not recompose the top
        // bar on every frame.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.any {
                it.key in setOf(
                    SUCCESS_HEADER_KEY,
                    LOADING_CONTENT_KEY,
                    PENDING_CONTENT_KEY,
                    ERROR_CONTENT_KEY
                )
            }
        }
    }
    // Animates between two theme colors whenever the header flag changes: surfaceContainerLow
    // while a status header is on screen, surface otherwise.
    val topBarBackgroundColor by animateColorAsState(
        if (isHeaderVisible) HaloTheme.colors.surfaceContainerLow else HaloTheme.colors.surface
    )

    // The Scaffold hands its inner padding to the body, which applies it to the LazyColumn so list
    // content is laid out clear of the top and bottom bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            IctTasksTopBar(
                onBackClick = onBackClick,
                onInstructionClick = onInstructionClick,
                onDebugClearDatabaseClick = onDebugClearDatabaseClick,
                containerColor = topBarBackgroundColor,
            )
        },
        bottomBar = {
            ictTaskScreenContentBottomBar(
                buttonsToRender, state, completeEnabled
            )
        },
        snackbarHost = snackbarHost,
    ) { paddingValues ->
        ictTaskScreenContentBody(
            paddingValues = paddingValues,
            state = state,
            onExecutorClick = onExecutorClick,
            subtasks = subtasks,
            photoHints = photoHints,
            taskAttachedPhotos = taskAttachedPhotos,
            onTaskAttachedPhotoDelete = onTaskAttachedPhotoDelete,
            onTaskAttachedPhotoClick = onTaskAttachedPhotoClick,
            onTaskPhotoAttachClick = onTaskPhotoAttachClick,
            onCompleteSubtask = onCompleteSubtask,
            onCannotCompleteSubtask = onCannotCompleteSubtask,
            onAttachPhotoToSubtask = onAttachPhotoToSubtask,
            onDeleteAttachedPhotoClick = onDeleteAttachedPhotoClick,
            onDeleteCommentClick = onDeleteCommentClick,
            onPhotoHintClick = onPhotoHintClick,
            onAttachedPhotoClick = onAttachedPhotoClick,
            taskFinished = taskFinished,
            executionTimeMinutes = executionTimeMinutes,
            description = description,
            onImageClick = onImageClick,
            onDescriptionLinkClick = onDescriptionLinkClick,
            onTaskPhotoHintClick = onTaskPhotoHintClick,
            taskRejectionComment = taskRejectionComment,
            taskPhotoAttachment = taskPhotoAttachment,
            isTaskNew = isTaskNew,
            numberOfTask = numberOfTask,
            expandedSubtaskIds = expandedSubtaskIds,
            onToggleSubtaskExpand = onToggleSubtaskExpand,
            onSubtaskImageClick = onSubtaskImageClick,
        )
    }
}

/**
 * Reading State.value here, inside a call made during composition, subscribes the calling scope to
 * changes of that state.
 */
private fun isHeaderVisible(isHeaderVisibleState: State<Boolean>): Boolean =
    isHeaderVisibleState.value

/**
 * Unwraps the animated color so the read happens where this helper is called, inside
 * ictTaskScreenContentTopBar, rather than in the parent.
 */
private fun topBarBackgroundColor(topBarBackgroundColorState: State<Color>): Color =
    topBarBackgroundColorState.value

/**
 * Top bar variant that receives the color as a State instead of a plain Color, deferring the read
 * of the animated value to this composable's own scope.
 */
@Composable
internal fun ictTaskScreenContentTopBar(
    onBackClick: () -> Unit,
    onInstructionClick: () -> Unit,
    onDebugClearDatabaseClick: () -> Unit,
    topBarBackgroundColorState: State<Color>,
) {
    IctTasksTopBar(
        onBackClick,
        onInstructionClick,
        topBarBackgroundColor(topBarBackgroundColorState),
        onDebugClearDatabaseClick = onDebugClearDatabaseClick
    )
}

/**
 * Both conditions must hold to show the bar: an empty button list or state.isLoading being true
 * leaves the bottom slot empty.
 */
@Composable
internal fun ictTaskScreenContentBottomBar(
    buttonsToRender: List<IctBottomBarButton>,
    state: IctTaskComponent.State,
    completeEnabled: Boolean,
) {
    // The bottom bar is hidden while loading or when there is nothing to show
    if (buttonsToRender.isNotEmpty() && !state.isLoading) {
        // Horizontal m8 and vertical m6 spacing plus navigationBarsPadding keep the buttons above
        // the system navigation bar; completeEnabled is passed through to IctBottomBar unchanged.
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
 * Wraps the list items in a remembered LazyListScope lambda and hosts them in a LazyColumn that
 * uses the Scaffold's padding.
 */
@Composable
internal fun ictTaskScreenContentBody(
    state: IctTaskComponent.State,
    onExecutorClick: (Long?) -> Unit,
    subtasks: List<SubtaskModel>,
    photoHints: List<PhotoHint>,
    taskAttachedPhotos: List<AttachedPhoto>,
    onTaskAttachedPhotoDelete: (String) -> Unit,
    onTaskAttachedPhotoClick: (AttachedPhoto) -> Unit,
    onTaskPhotoAttachClick: () -> Unit,
    onCompleteSubtask: (String) -> Unit,
    onCannotCompleteSubtask: (String) -> Unit,
    onAttachPhotoToSubtask: (String) -> Unit,
    onDeleteAttachedPhotoClick: (String, String) -> Unit,
    onDeleteCommentClick: (String) -> Unit,
    onPhotoHintClick: (PhotoHint, String) -> Unit,
    onAttachedPhotoClick: (AttachedPhoto, String) -> Unit,
    taskFinished: Boolean,
    executionTimeMinutes: Int?,
    description: MarkupDocument,
    onImageClick: ((String, Int) -> Unit)?,
    onDescriptionLinkClick: ((String) -> Unit)?,
    onTaskPhotoHintClick: ((PhotoHint) -> Unit)?,
    taskRejectionComment: CommentUiModel?,
    taskPhotoAttachment: PhotoAttachmentConfig?,
    isTaskNew: Boolean,
    numberOfTask: AnnotatedString,
    expandedSubtaskIds: Set<String>,
    onToggleSubtaskExpand: (String) -> Unit,
    onSubtaskImageClick: ((String, Int) -> Unit)?,
    paddingValues: PaddingValues,
) {
    // The lambda is remembered with every value it captures as a key, so the LazyColumn gets the
    // same content instance across recompositions until any key changes. A new callback instance
    // also counts as a change. Any parameter added to the ictTaskScreenContentItems call must be
    // added to this key list too, otherwise the lambda keeps serving the old value.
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
            // The items are emitted straight into the LazyColumn (this lambda's LazyListScope).
            ictTaskScreenContentItems(
                state = state,
                description = description,
                taskRejectionComment = taskRejectionComment,
                photoHints = photoHints,
                taskAttachedPhotos = taskAttachedPhotos,
                taskPhotoAttachment = taskPhotoAttachment,
                subtasks = subtasks,
                expandedSubtaskIds = expandedSubtaskIds,
                onToggleSubtaskExpand = onToggleSubtaskExpand,
                onCompleteSubtask = onCompleteSubtask,
                onCannotCompleteSubtask = onCannotCompleteSubtask,
                onAttachPhotoToSubtask = onAttachPhotoToSubtask,
                onDeleteAttachedPhotoClick = onDeleteAttachedPhotoClick,
                onDeleteCommentClick = onDeleteCommentClick,
                onPhotoHintClick = onPhotoHintClick,
                onAttachedPhotoClick = onAttachedPhotoClick,
                taskFinished = taskFinished,
                isTaskNew = isTaskNew,
                onSubtaskImageClick = onSubtaskImageClick,
                onDescriptionLinkClick = onDescriptionLinkClick,
                onExecutorClick = onExecutorClick,
                executionTimeMinutes = executionTimeMinutes,
                onImageClick = onImageClick,
                onTaskPhotoAttachClick = onTaskPhotoAttachClick,
                onTaskAttachedPhotoDelete = onTaskAttachedPhotoDelete,
                onTaskAttachedPhotoClick = onTaskAttachedPhotoClick,
                onTaskPhotoHintClick = onTaskPhotoHintClick,
                numberOfTask = numberOfTask,
            )
        }
    }
    // Padding is applied before background, so the surface color is painted only inside the area
    // left after the Scaffold insets, not under the bars.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .background(HaloTheme.colors.surface),
        content = newLambda
    )
}

/**
 * Composable because it reads HaloTheme colors and a string resource during composition. For 3 of
 * 5 subtasks it yields "3/5 " followed by the resource text; only the two numbers get the
 * onSurface span, while the slash, space and resource text use the style of the surrounding text.
 */
@Composable
internal fun formatSubtasksProgressText(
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
    // Both counts are passed as format arguments, so the resource text can repeat or reorder them
    // independently of the leading "3/5" part.
    append(stringResource(Res.string.ict_subtasks_progress, completedCount, totalCount))
}
