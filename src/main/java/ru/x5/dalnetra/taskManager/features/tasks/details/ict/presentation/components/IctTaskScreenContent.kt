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
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.MediaFileData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskQuestionUiModel
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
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

private fun isHeaderVisible(isHeaderVisibleState: State<Boolean>): Boolean =
    isHeaderVisibleState.value

/**
 * The state is read here, inside the calling composable, so that composable recomposes whenever
 * the top bar colour changes.
 */
private fun topBarBackgroundColor(topBarBackgroundColorState: State<Color>): Color =
    topBarBackgroundColorState.value

@Composable
internal fun ictTaskScreenContentTopBar(
    onBackClick: () -> Unit,
    onInstructionClick: () -> Unit,
    onDebugClearDatabaseClick: () -> Unit,
    topBarBackgroundColorState: State<Color>,
) {
    // The first three arguments are positional and must stay in IctTasksTopBar's parameter order;
    // the debug callback is passed by name.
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
        // The fixed spacing and the navigation bar inset are both applied, so the buttons stay
        // clear of the system navigation bar.
        IctBottomBar(
            Modifier
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6)
                .navigationBarsPadding(),
            completeEnabled,
            buttonsToRender
        )
    }
}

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
    // Every value the item lambda captures is also a remember key, so the same LazyListScope
    // lambda is reused until one of them changes. Any parameter later passed to
    // ictTaskScreenContentItems must be added to this key list too, or the list keeps rendering
    // the value captured before it changed.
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
            // The final argument is the LazyListScope receiver of this lambda, so the items are
            // emitted straight into the LazyColumn.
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
    // paddingValues and the scaffold's bar areas are left undrawn.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .background(HaloTheme.colors.surface),
        content = newLambda
    )
}

/**
 * Builds text such as "2/5 " followed by the localized progress phrase. Only the two numbers get
 * the onSurface color; the slash and space keep the surrounding style. It is composable because it
 * reads HaloTheme.colors and stringResource, which need a composition.
 */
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
    // The resource gets both counts as format arguments, completed first and total second. For 2
    // of 5 it is formatted with (2, 5).
    append(stringResource(Res.string.ict_subtasks_progress, completedCount, totalCount))
}

/**
 * The label and the number are joined with no separator, so any space or punctuation between them
 * has to come from the resource string.
 */
@Composable
private fun mockNumberOfTask() = buildAnnotatedString {
    append(stringResource(Res.string.ict_number_of_task))
    append("З-5-12345-26")
}

/**
 * Five subtasks cover each shown status: pending, cannot-complete and completed. They also cover a
 * photo limit, both comment block types, and completed steps with two and three attached photos.
 */
@Preview(showBackground = true)
@Composable
private fun IctTaskWith5SubtasksPreview() {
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

    // The task is wrapped as a success state and expanded, so the header shows the full
    // description rather than a loading or collapsed view.
    val taskState = TaskInfoComponent.State(
        baseTask = task.asSuccessState(),
        taskExpanded = true,
    )

    // The index values run 1 to 5 in list order, and every id, hint id and photo id is distinct.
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

    // Wrapped in HaloTheme so that HaloTheme.colors reads inside the content get this theme's
    // values.
    HaloTheme {
        // Every sheet config and the contact dialog are null and both waiting flags are false, so
        // the preview shows the plain content with no overlay. The callbacks do nothing. The
        // SnackbarHostState is remembered, so it stays the same instance across recompositions.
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

// Body of the five-subtask preview: sample task state, the first subtask expanded and two bottom bar buttons.
@Composable
internal fun ictTaskWith5SubtasksPreviewContent(taskState: TaskInfoComponent.State, subtasks: List<SubtaskModel>) {
    // subtasks.first() throws on an empty list, so callers must pass at least one subtask. No
    // HaloTheme wrapper here, so the caller supplies the theme.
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
 * Preview of a completed task with no subtasks and no bottom bar buttons. Finishing the task
 * number skips confirmation.
 */
@Composable
private fun IctTaskCompletedNoSubtasksPreview() {
    // The same state object feeds both taskState and the number editor state, so both show the
    // same sample task.
    val taskState = TaskInfoComponent.State(
        uiState = UiTaskInfo(
            id = "task-2", priority = TaskPriority.MEDIUM, state = TaskState.COMPLETED,
            title = "Обновить алгоритм кассира", body = "Распечатать новую памятку по работе кассира",
            deadline = LocalDateTime(2026, 2, 15, 18, 0),
            executor = "Кассовый отдел", executorUser = UiTaskAssignee(456, "Петрова Мария", "Старший кассир", "https://placehold.co/48x48/BBBBBB/FFFFFF.png", "Мария", "Петрова")
        ).asSuccessState(),
        isLoading = false
    )
    // The description is built from HTML through parseMarkup. The bold run and the two paragraphs
    // exercise the rich text rendering.
    val description = parseMarkup(
        "<p><b>Задача:</b> распечатать памятку «Речевой алгоритм кассира — мини» (см. вложение)</p>" +
            "<p>Временно прикрепить её на каждую кассу вместо старых наклеек. Ожидайте постоянные наклейки с новым алгоритмом к февралю 2026.</p>"
    )
    // Unlike the five-subtask body, this preview applies HaloTheme itself.
    HaloTheme {
        // minCount and maxCount are both 1, so the one attached photo exactly fills the allowed
        // count. gobiInTaskQuantity is null, while the five-subtask preview passes 25.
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

/**
 * This preview shows a new, critical task with two attached photos, no subtasks and three enabled
 * bottom bar buttons. documentUrl and documentText are null, so no document is loaded.
 */
@Composable
@Preview
private fun IctTaskPendingNoSubtasksPreview() {
    // asSuccessState wraps the info in a success state, so this preview shows only the loaded
    // content and never the loading or error branch. The due date is a fixed LocalDateTime, so the
    // render does not depend on the current clock.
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
    // The description is HTML run through parseMarkup, so the preview exercises paragraph and
    // bulleted list rendering.
    val description =
        parseMarkup("<p>Требуется разместить:</p><ul><li>Плакаты в тамбуре</li><li>Шелфтокеры на полках</li><li>Воблеры на бутылках</li></ul><p>Срок выполнения: до 10 апреля 2026</p>")
    // The content is wrapped in HaloTheme so the design system theme applies when it renders.
    HaloTheme {
        // Every callback is wrapped in remember so the preview passes the same lambda instance on
        // each recomposition. taskState is passed both directly and inside IctTaskComponent.State,
        // so both inputs describe the same task.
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
 * This preview shows a completed task with no photos, no subtasks and an empty button list, so no
 * bottom bar actions appear.
 */
@Preview
@Composable
private fun IctTaskCannotCompletePreview() {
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
    val taskState = TaskInfoComponent.State(
        taskInfo = taskInfo,
        isAdmin = true
    )
    // This markup mixes bold text and paragraphs without a list, complementing the first preview.
    val description =
        parseMarkup("<p><b>Задача:</b> проверить остатки товара на складе и обновить данные в системе</p><p>Обратите внимание на сроки годности!</p>")
    HaloTheme {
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

// Content of the cannot-complete preview: sample data and stub callbacks handed to the screen content.
@Composable
private fun IctTaskCannotCompletePreviewContent(taskState: TaskInfoComponent.State, description: MarkupDocument) {
    // The same taskState feeds both state and ictState.taskInfo, keeping them consistent. The bare
    // null compiles only while every named argument before it stays in its declared position, so
    // reordering them breaks the call. All callbacks are no-ops.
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
