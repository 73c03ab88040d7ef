/*
 * Shows the comment thread of one support request as a Compose screen driven by an MVI view model.
 * Taps, system back and activity results are turned into CommentsUiEvent posts, and the view model
 * answers with one-shot CommentsUiEffect values that Content turns into navigation, file pickers,
 * the camera or a file viewer. Content sets up launchers, back handling, the attachment-choice
 * result and the Init event, then passes the current state to ScreenContent. ScreenContent picks a
 * loader, placeholder rows, an empty state, the paged list or an error view, and shows the input
 * block under the list when allowed. On exit, the view model's commentAdded flag is returned to
 * the previous screen under the result class's canonical name.
 */
package ru.x5.una.features.supportRequests.comments.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.model.TakePhotoParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.pagination.ui.PagingAppendList
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.comments.common.ui.AddCommentBlock
import ru.x5.una.features.comments.common.ui.Comment
import ru.x5.una.features.comments.common.ui.CommentPlaceholder
import ru.x5.una.features.comments.common.ui.model.UiCommentData
import ru.x5.una.features.supportRequests.comments.presentation.R
import ru.x5.una.features.supportRequests.comments.presentation.screen.model.CommentsUiEffect
import ru.x5.una.features.supportRequests.comments.presentation.screen.model.CommentsUiEvent
import ru.x5.una.features.supportRequests.comments.presentation.screen.model.CommentsUiState
import ru.x5.una.ui.components.message.UnaMessageHost
import ru.x5.una.ui.components.v2.appBar.UnaTopAppBar
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyState
import ru.x5.una.ui.components.v2.emptyState.UnaEmptyStateDefaults
import ru.x5.una.ui.components.v2.progress.UnaFullScreenLoader
import ru.x5.una.ui.components.v2.scaffold.UnaScaffold
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.AttentionFilled
import ru.x5.una.ui.icons.x24.MessageBubbleEmpty
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Both constructor values are parcelized with the node, so they survive process recreation. They
 * reach the view model only through the Init event posted from Content, because getViewModel
 * passes no arguments.
 */
@Parcelize
internal class SupportRequestsCommentsScreen(
    private val supportRequestId: Long,
    private val canCreateComments: Boolean
) : ScreenMVI<CommentsUiState, CommentsUiEvent, CommentsUiEffect>(), ResultScreen<SupportRequestsCommentsScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<CommentsUiState, CommentsUiEvent, CommentsUiEffect> {
        // The view model is created with the default factory and gets no request id here. Until
        // Init arrives, it does not know which request it is showing.
        return viewModel<SupportRequestsCommentsViewModel>()
    }

    @Composable
    override fun Content(uiState: State<CommentsUiState>) {

        // Throws if the screen is composed outside a stack navigator.
        val navigator = LocalStackNavigator.currentOrThrow

        val router = LocalRouter.currentOrThrow
        // Kept for router.openFile, which needs an activity rather than a bare context.
        val activity = LocalContext.current.activity
        val openChooseFile = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent()
        ) {
            // GetContent yields null when the user cancels the picker, and the value is posted
            // unchanged. The view model must accept a null Uri.
            postUiEvent(CommentsUiEvent.AddedFile(it))
        }

        val openTakePhoto = rememberLauncherForActivityResult(router.contractTakePhotoScreen()) {
            // A cancelled or empty camera result posts nothing, so the view model sees AddedPhotos
            // only with at least one photo.
            if (!it.isNullOrEmpty()) {
                postUiEvent(CommentsUiEvent.AddedPhotos(it.toList()))
            }
        }

        // AddAttachmentBottomSheet stores the user's choice in the navigator's result store under
        // this key. The safe cast gives null when no result is stored or when the stored value is
        // of another type.
        val result =
            navigator.getResult(AddAttachmentResult::class.java.canonicalName) as? AddAttachmentResult
        // Keyed on result, so the effect runs again only when the stored choice changes. Clearing
        // it at the end makes later reads return null, so one choice is handled once; the null run
        // that follows only clears again.
        LaunchedEffect(result) {
            when (result) {
                is AddAttachmentResult.File -> postUiEvent(CommentsUiEvent.AddNewFileClicked)
                is AddAttachmentResult.Photo -> postUiEvent(CommentsUiEvent.AddNewPhotoClicked)
                // No choice stored (the sheet was dismissed or nothing has been picked yet).
                null -> {}
            }
            navigator.clearResult(AddAttachmentResult::class.java.canonicalName)
        }

        // System back is routed through the view model instead of popping directly. That way the
        // exit always goes through the Back effect, which carries commentAdded.
        BackHandler { postUiEvent(CommentsUiEvent.BackClicked) }

        // One-shot effects from the view model; every branch only launches or navigates and never
        // changes state itself.
        UiEffect { effect ->
            when (effect) {
                is CommentsUiEffect.Back -> {
                    // Wraps the view model's flag so the caller can tell whether a comment was
                    // posted during this visit.
                    val screenResult = SupportRequestsCommentsScreenResult(effect.commentAdded)
                    // Pops this screen and leaves the result under the result class's canonical
                    // name, the key the previous screen must read.
                    pop(
                        navigator,
                        SupportRequestsCommentsScreenResult::class.java.canonicalName as String,
                        screenResult
                    )
                }
                is CommentsUiEffect.TakePhoto -> {
                    openTakePhoto.launch(TakePhotoParameters(true))
                }
                is CommentsUiEffect.OpenAddAttachmentBottomSheet -> {
                    // The sheet's choice comes back through the result-store read above, not
                    // through a callback.
                    navigator.showBottomSheetM3(AddAttachmentBottomSheet())
                }
                is CommentsUiEffect.Gallery -> {
                    // Opens the given photos full screen, sliding up from the bottom.
                    navigator.push(
                        GalleryScreen(effect.photos).withTransition(
                            NodeTransition.SlideFromDownToUp
                        )
                    )
                }
                is CommentsUiEffect.ChooseFile -> openChooseFile.launch("application/pdf")
                is CommentsUiEffect.OpenFile -> {
                    // Opens a file using the path and MIME type chosen by the view model.
                    router.openFile(activity, effect.path, effect.mimeType)
                }
            }
        }

        InitEffect {
            // Init carries both constructor arguments; it is the only place they are passed to the
            // view model.
            postUiEvent(CommentsUiEvent.Init(supportRequestId, canCreateComments))
        }

        UnaThemeV2 {
            // Reading value inside this lambda makes it recompose whenever the state changes.
            val state = uiState.value
            // Each callback only wraps its arguments into one event. ScreenContent itself stays
            // free of the view model and can be previewed with a plain state.
            ScreenContent(
                state = state,
                onAttachmentFileClick = { commentId, attachmentIndex ->
                    postUiEvent(
                        CommentsUiEvent.AttachmentClicked(
                            commentId,
                            attachmentIndex
                        )
                    )
                },
                onNewAttachmentFileClick = { attachmentIndex ->
                    postUiEvent(
                        CommentsUiEvent.NewAttachmentCLicked(
                            attachmentIndex
                        )
                    )
                },
                onNewAttachmentFileDelete = { attachmentIndex ->
                    postUiEvent(
                        CommentsUiEvent.NewAttachmentDeleted(
                            attachmentIndex
                        )
                    )
                },
                onAddAttachmentClick = { postUiEvent(CommentsUiEvent.AddAttachmentClicked) },
                onAppend = { postUiEvent(CommentsUiEvent.LoadNextPage) },
                onSendClick = { postUiEvent(CommentsUiEvent.SendCommentClicked(it)) },
                onBackClick = {
                    postUiEvent(CommentsUiEvent.BackClicked)
                },
                onNewCommentTextChange = {
                    postUiEvent(CommentsUiEvent.NewCommentTextChanged(it))
                },
            )
        }
    }


    /**
     * The opt-in is needed for WindowInsets.isImeVisible. While the keyboard is open, the bottom
     * padding follows the IME inset instead of the scaffold's own inset, so the input block stays
     * above the keyboard.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ScreenContent(
        state: CommentsUiState,
        onAttachmentFileClick: (Int, Int) -> Unit,
        onNewAttachmentFileClick: (Int) -> Unit,
        onNewAttachmentFileDelete: (Int) -> Unit,
        onAddAttachmentClick: () -> Unit,
        onAppend: () -> Unit,
        onSendClick: (String) -> Unit,
        onBackClick: () -> Unit,
        onNewCommentTextChange: (String) -> Unit,
    ) {

        // A full-screen loader driven by isLoading, separate from DataState.Loading, which only
        // swaps the list area for placeholder rows.
        UnaFullScreenLoader(state.isLoading) {
            UnaScaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    val annotatedString = buildAnnotatedString {
                        // The count is added as a smaller superscript after the title. For
                        // example, commentsCount 5 gives the title with a raised "5"; 0 or less
                        // gives the title alone.
                        append(stringResource(R.string.features_support_request_comments__title))
                        if (state.commentsCount > 0) {
                            withStyle(
                                SpanStyle(
                                    color = UnaThemeV2.colors.contentSecondary,
                                    fontSize = 14.sp,
                                    baselineShift = BaselineShift.Superscript
                                )
                            ) {
                                append(state.commentsCount.toString())
                            }
                        }
                    }
                    UnaTopAppBar(
                        title = annotatedString,
                        navigationIcon = {
                            IconButton(
                                onClick = onBackClick,
                                content = {
                                    Icon(
                                        modifier = Modifier.size(size = 24.dp),
                                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = null,
                                    )
                                }
                            )
                        },
                    )
                },
                snackbarHost = {
                    UnaTheme {
                        // The snackbar host sits in the older UnaTheme, while the rest of the
                        // screen uses UnaThemeV2.
                        UnaMessageHost(hostState = rememberUnaDefaultMessageHostState().unaMessageHostState)
                    }
                },
                content = { paddingValues ->
                    val isImeVisible = WindowInsets.isImeVisible
                    val topPadding = paddingValues.calculateTopPadding()
                    val bottomPadding =
                        if (isImeVisible) WindowInsets.ime.asPaddingValues()
                            .calculateBottomPadding() else paddingValues.calculateBottomPadding()

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = topPadding, bottom = bottomPadding)
                    ) {

                        // Only the area under the top bar changes with dataState; the top bar and
                        // its count are drawn in every state.
                        when (val dataState = state.dataState) {
                            is CommentsUiState.DataState.Loading -> {
                                // No input block is shown while the first page loads.
                                CommentsPlaceholder()
                            }
                            is CommentsUiState.DataState.Success -> {
                                // A Success with a null pagingState draws nothing in this column,
                                // not even the input block.
                                dataState.pagingState?.let {
                                    if (it.items.isEmpty()) {
                                        // weight(1f) fills the free height, so the input block
                                        // below stays at the bottom even when there are no
                                        // comments.
                                        EmptyComments(modifier = Modifier.weight(1f))
                                    } else if (it.items.isNotEmpty()) {
                                        // The list also takes the remaining height, so the list
                                        // scrolls while the input block stays fixed underneath.
                                        CommentsListPaged(
                                            pagingState = it,
                                            onAttachmentFileClick = onAttachmentFileClick,
                                            onAppend = onAppend,
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(horizontal = UnaThemeV2.dimens.side)
                                        )
                                    }
                                    // Drawn after the list in the column, so it sits at the
                                    // bottom. The text and the pending attachments come from the
                                    // state, and edits go back as events.
                                    if (state.canCreateComments) {
                                        AddCommentBlock(
                                            attachments = state.newAttachments,
                                            text = state.newCommentText,
                                            onAttachmentFileClick = {
                                                onNewAttachmentFileClick(it)
                                            },
                                            onAttachClick = onAddAttachmentClick,
                                            onAttachmentFileDelete = {
                                                onNewAttachmentFileDelete(it)
                                            },
                                            onSendClick = onSendClick,
                                            onTextChanged = onNewCommentTextChange,
                                            placeholder = AnnotatedString(
                                                text = stringResource(R.string.features_support_request_comments__add_comment),
                                            )
                                        )
                                    }
                                }
                            }
                            is CommentsUiState.DataState.Error -> {
                                // The error view fills the whole area and replaces the input
                                // block, so no comment can be written after a failed load.
                                UnaEmptyState(
                                    true,
                                    modifier = Modifier.fillMaxSize(),
                                    title = AnnotatedString(stringResource(R.string.features_support_request_comments__loading_error)),
                                    icon = UnaIcons.x24.AttentionFilled,
                                    colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors()
                                )
                            }
                        }
                    }

                })
        }
    }

}

/**
 * Экран комментариев запроса в поддержку; [canCreateComments] разрешает добавлять новые.
 */
fun supportRequestsCommentsScreen(
    supportRequestId: Long,
    canCreateComments: Boolean,
): NavigationNode = SupportRequestsCommentsScreen(supportRequestId, canCreateComments)

/**
 * Число строк-заглушек, пока комментарии загружаются.
 */
private const val PLACEHOLDER_PAGE_SIZE = 20

/**
 * Shows PLACEHOLDER_PAGE_SIZE skeleton rows, laid out like the real list, so the swap to loaded
 * comments does not jump.
 */
@Composable
private fun CommentsPlaceholder(modifier: Modifier = Modifier) {
    // Как и список, заполняется снизу.
    LazyColumn(
        modifier = modifier
            .padding(horizontal = UnaThemeV2.dimens.side)
            .fillMaxSize(),
        contentPadding = PaddingValues(vertical = UnaThemeV2.dimens.dp8),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
        reverseLayout = true,
    ) {
        // 20 rows at 4 dp spacing are enough to fill a typical screen height.
        items(PLACEHOLDER_PAGE_SIZE) {
            CommentPlaceholder()
        }
    }
}

/**
 * fillMaxWidth here, with the caller's weight for the height, centers the message in the free
 * space above the input block.
 */
@Composable
private fun EmptyComments(modifier: Modifier = Modifier) {
    UnaEmptyState(
        true,
        modifier = modifier.fillMaxWidth(),
        description = AnnotatedString(stringResource(R.string.features_support_request_comments__empty_comments)),
        icon = UnaIcons.x24.MessageBubbleEmpty,
    )
}

/**
 * Комментарии по страницам: новые внизу, у поля ввода; при прокрутке вверх догружается следующая
 * страница ([onAppend]). Нажатие на файл отдаёт id комментария и индекс файла.
 */
@Composable
private fun CommentsListPaged(
    pagingState: PagingUiState<UiCommentData>,
    onAttachmentFileClick: (Int, Int) -> Unit,
    onAppend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same state is passed to PagingAppendList and to the LazyColumn, so both work with one
    // scroll position. Remembering it keeps that position across recompositions.
    val lazyListState = rememberLazyListState()
    PagingAppendList(
        pagingUiState = pagingState,
        lazyListState = lazyListState,
        onAppend = onAppend,
    ) { _, items ->
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(vertical = UnaThemeV2.dimens.dp8),
            state = lazyListState,
            reverseLayout = true,
        ) {
            // A null item is a slot that has not loaded yet and is drawn as a placeholder row of
            // matching height.
            items(items) { comment ->
                if (comment == null) {
                    CommentPlaceholder(modifier = Modifier.padding(vertical = UnaThemeV2.dimens.dp4))
                } else {
                    // Deleting is turned off here. A file tap becomes a pair: for example, a tap
                    // on file index 1 of comment 42 calls onAttachmentFileClick(42, 1).
                    Comment(
                        comment = comment,
                        showDeleteButton = false,
                        onFileClick = { fileIndex -> onAttachmentFileClick(comment.id, fileIndex) },
                        modifier = Modifier.padding(vertical = UnaThemeV2.dimens.dp4),
                    )
                }
            }
        }
    }
}
