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

/**
 * An item counts as a status header only when its list key equals one of these strings exactly. A
 * key of any other type or spelling never matches.
 */
private const val ERROR_CONTENT_KEY = "error"
private const val LOADING_CONTENT_KEY = "loading"
private const val PENDING_CONTENT_KEY = "pending"
private const val SUCCESS_HEADER_KEY = "success"

/**
 * Kept in a top-level val, so the markup is parsed once when this file's top-level state is first
 * initialised, not on each recomposition.
 */
private val richFormattedDescription: MarkupDocument = parseMarkup(
    "<p><b>\u0426\u0435\u043b\u0438 \u0430\u043a\u0446\u0438\u0438:</b> \u0443\u0432\u0435\u043b\u0438\u0447\u0438\u0442\u044c \u043f\u0440\u043e\u0434\u0430\u0436\u0438 \u043d\u0430 20%</p><p>\u0422\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044f:</p><ul><li>\u0412\u044b\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u0432\u0435\u0441\u044c \u0430\u0441\u0441\u043e\u0440\u0442\u0438\u043c\u0435\u043d\u0442 \u043d\u0430 \u0432\u0438\u0442\u0440\u0438\u043d\u0443</li><li>\u0420\u0430\u0437\u043c\u0435\u0441\u0442\u0438\u0442\u044c POSM \u043c\u0430\u0442\u0435\u0440\u0438\u0430\u043b\u044b \u043f\u043e \u0441\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u0443</li><li>\u0421\u043b\u0435\u0434\u0438\u0442\u044c \u0437\u0430 \u043d\u0430\u043b\u0438\u0447\u0438\u0435\u043c \u0442\u043e\u0432\u0430\u0440\u0430 \u0432 \u0442\u043e\u0440\u0433\u043e\u0432\u043e\u043c \u0437\u0430\u043b\u0435</li></ul><img src=\"https://placehold.co/340x227/CCCCCC/555555.png\" width=\"340\" height=\"227\"><p>\u0421\u0440\u043e\u043a: \u0441 4 \u043f\u043e 31 \u043c\u0430\u0440\u0442\u0430 2026</p>"
)

/**
 * Stateless screen: every piece of state and every action is passed in, so the caller owns all of
 * it. Which subtasks are expanded lives only in expandedSubtaskIds, and toggling is reported back
 * through onToggleSubtaskExpand rather than stored here. The top bar, bottom bar and snackbar host
 * sit around one body that receives every other argument.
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
    onExecutorClick: (Long) -> Unit = {},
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
        // layoutInfo changes on every scroll frame. derivedStateOf makes readers of
        // isHeaderVisible recompose only when the boolean itself flips, not on each frame.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.any {
                // The check passes when at least one visible item matches. An empty visible list
                // yields false.
                it.key in setOf(
                    SUCCESS_HEADER_KEY,
                    LOADING_CONTENT_KEY,
                    PENDING_CONTENT_KEY,
                    ERROR_CONTENT_KEY
                )
            }
        }
    }
    val topBarBackgroundColor by animateColorAsState(
        if (isHeaderVisible) HaloTheme.colors.surfaceContainerLow else HaloTheme.colors.surfaceContainerLow
    )

    // The Scaffold measures the top and bottom bars and hands the remaining insets to the body as
    // paddingValues. The body needs them so its content is not drawn beneath either bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            IctTopBar(
                onBackClick = onBackClick,
                onInstructionClick = onInstructionClick,
                onDebugClearDatabaseClick = onDebugClearDatabaseClick,
                containerColor = topBarBackgroundColor,
            )
        },
        bottomBar = {
            IctBottomBar(
                buttonsToRender, state, completeEnabled
            )
        },
        snackbarHost = snackbarHost,
    ) { paddingValues ->
        IctTaskScreenBody(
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
