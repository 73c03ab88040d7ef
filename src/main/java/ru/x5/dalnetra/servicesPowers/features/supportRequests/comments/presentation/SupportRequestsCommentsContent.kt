/*
 * Draws the comments screen of a support request with Compose and turns each user action into an
 * intent for the component. Content reads the component's state and message host, then hands
 * ScreenContent plain callbacks that post intents. ScreenContent picks the body from dataState: a
 * placeholder list, an error state, or, on success, an empty state or a paged list with an
 * add-comment block below. The add-attachment tap is held back until the on-screen keyboard has
 * closed. Both lists use reverseLayout, so their first item is drawn at the bottom.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import evnetra.features.supportrequests.comments.presentation.generated.resources.Res
import evnetra.features.supportrequests.comments.presentation.generated.resources.features_support_request_comments__add_comment
import evnetra.features.supportrequests.comments.presentation.generated.resources.features_support_request_comments__empty_comments
import evnetra.features.supportrequests.comments.presentation.generated.resources.features_support_request_comments__loading_error
import evnetra.features.supportrequests.comments.presentation.generated.resources.features_support_request_comments__title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.AddCommentBlock
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.AttentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeftThin
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MessageBubbleEmpty
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.component.CommentCard

/**
 * A composable lambda that draws the 24-size ArrowLeft icon from HaloIcons.
 */
private val arrowLeftIcon = @Composable {
    HaloIcons.X24.ArrowLeft.Icon()
}

/**
 * Runs inside ScreenMviComponentContent, which supplies uiState, messageHostState and postIntent.
 * Every callback passed on posts exactly one Intent, except onAddAttachmentClick, which only sets
 * the pending flag.
 */
@Composable
fun SupportRequestsCommentsComponent.Content() {
    ScreenMviComponentContent(component = this@Content) {
        val focusManager = LocalFocusManager.current
        val density = LocalDensity.current
        // The keyboard counts as visible while its bottom inset is above zero pixels. The inset is
        // read during composition, so this value changes as the keyboard opens or closes.
        val imeVisible = WindowInsets.ime.getBottom(density) > 0
        // Remembered across recompositions. It is set by onAddAttachmentClick and cleared by the
        // effect below once the intent has been posted.
        val pendingAddAttachment = remember { mutableStateOf(false) }

        // The effect restarts whenever either key changes. Example: the user taps attach while the
        // keyboard is open, so the flag becomes true with an inset above zero and nothing happens.
        // Clearing focus closes the keyboard, the inset drops to zero, and the restarted effect
        // posts AddAttachmentClicked. If the keyboard is already closed, the post happens on the
        // first restart.
        LaunchedEffect(pendingAddAttachment.value, imeVisible) {
            if (!pendingAddAttachment.value) return@LaunchedEffect
            if (!imeVisible) {
                // The flag is cleared before posting. That change restarts the effect, and the
                // restarted run returns at the first check, so the intent is posted only once per
                // tap.
                pendingAddAttachment.value = false
                postIntent(
                    SupportRequestsCommentsComponent.Intent.AddAttachmentClicked
                )
            }
        }

        // The intent object that also() returns is discarded, because each lambda here only needs
        // to post it.
        ScreenContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onAttachmentFileClick = { commentId, attachment ->
                SupportRequestsCommentsComponent.Intent.AttachmentClicked(commentId, attachment)
                    .also(::postIntent)
            },
            onNewAttachmentFileClick = { index ->
                SupportRequestsCommentsComponent.Intent.NewAttachmentCLicked(index).also(::postIntent)
            },
            onNewAttachmentFileDelete = { index ->
                SupportRequestsCommentsComponent.Intent.NewAttachmentDeleted(index).also(::postIntent)
            },
            onAddAttachmentClick = {
                focusManager.clearFocus(force = true)
                pendingAddAttachment.value = true
            },
            onAppend = {
                SupportRequestsCommentsComponent.Intent.LoadNextPage.also(::postIntent)
            },
            onSendClick = { text ->
                SupportRequestsCommentsComponent.Intent.SendCommentClicked(text).also(::postIntent)
            },
            onBackClick = { SupportRequestsCommentsComponent.Intent.Back.also(::postIntent) },
            onNewCommentTextChange = { text ->
                SupportRequestsCommentsComponent.Intent.NewCommentTextChanged(text).also(::postIntent)
            },
        )
    }
}

/**
 * Holds no state of its own. Everything shown comes from state, and every user action leaves
 * through a callback. The whole screen is wrapped in HaloTheme.
 */
@Composable
private fun ScreenContent(
    state: SupportRequestsCommentsComponent.State,
    messageHostState: AuraMessageHostState,
    onAttachmentFileClick: (String, UiAttachmentItemData) -> Unit,
    onNewAttachmentFileClick: (attachmentIndex: Int) -> Unit,
    onNewAttachmentFileDelete: (attachmentIndex: Int) -> Unit,
    onAddAttachmentClick: () -> Unit,
    onAppend: () -> Unit,
    onSendClick: (text: String) -> Unit,
    onBackClick: () -> Unit,
    onNewCommentTextChange: (text: String) -> Unit,
) = HaloTheme {
    // Driven by state.isLoading, which is separate from the DataState.Loading placeholder chosen
    // further down.
    LegacyFullScreenLoader(visible = state.isLoading) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .testTag("SupportRequestsCommentsContent_Screen"),
            topBar = {
                HaloTopBar(
                    navigationIcon = {
                        IconButton(
                            modifier = Modifier.testTag("SupportRequestsCommentsContent_BackButton"),
                            onClick = onBackClick,
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.ChevronLeftThin,
                                contentDescription = null,
                            )
                        }
                    },
                    content = {
                        val title = buildAnnotatedString {
                            // The count is appended as a superscript only when it is positive. For
                            // example, commentsCount 3 shows the title followed by a raised "3",
                            // while 0 shows the title alone.
                            append(stringResource(Res.string.features_support_request_comments__title))
                            if (state.commentsCount > 0) {
                                withStyle(
                                    SpanStyle(
                                        color = HaloTheme.colors.onSurface,
                                        baselineShift = BaselineShift.Superscript,
                                    )
                                ) {
                                    append("${state.commentsCount}")
                                }
                            }
                        }
                        Text(
                            modifier = Modifier.testTag("SupportRequestsCommentsContent_Title"),
                            text = title,
                        )
                    },
                )
            },
            snackbarHost = { AuraMessageHost(hostState = messageHostState) },
        ) { paddings ->
            val isImeVisible = rememberImeVisible()
            // Top padding from the Scaffold, which keeps the content below the top bar.
            val topPadding = paddings.calculateTopPadding()
            // While the keyboard is open, the bottom padding is the keyboard inset, so the
            // add-comment block sits above the keyboard. Otherwise the Scaffold's own bottom
            // padding is used.
            val bottomPadding = if (isImeVisible) {
                WindowInsets.ime.asPaddingValues().calculateBottomPadding()
            } else {
                paddings.calculateBottomPadding()
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = topPadding, bottom = bottomPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Binding the state to d lets the Success branch read d.pagingState through a
                // smart cast.
                when (val d = state.dataState) {
                    is SupportRequestsCommentsComponent.State.DataState.Loading -> {
                        CommentsPlaceholder(modifier = Modifier.testTag("SupportRequestsCommentsContent_Loading"))
                    }

                    is SupportRequestsCommentsComponent.State.DataState.Error -> {
                        HaloErrorState(
                            title = stringResource(Res.string.features_support_request_comments__loading_error),
                            icon = HaloIcons.X24.AttentionFilled,
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag("SupportRequestsCommentsContent_ErrorState"),
                        )
                    }

                    is SupportRequestsCommentsComponent.State.DataState.Success -> {
                        // return@Column leaves the whole Column lambda. Until paging state exists,
                        // neither the list nor the add-comment block is drawn.
                        val pagingState = d.pagingState ?: run {
                            // Пока состояния пагинации нет, ничего не показываем.
                            return@Column
                        }
                        // weight(1f) makes the empty state take all the height left above the
                        // add-comment block.
                        if (pagingState.items.isEmpty()) {
                            EmptyComments(modifier = Modifier.weight(1f))
                        } else if (pagingState.items.isNotEmpty()) {
                            // The list also takes the remaining height through weight(1f), which
                            // keeps AddCommentBlock pinned at the bottom of the Column.
                            CommentsListPaged(
                                pagingState = pagingState,
                                onAttachmentClick = onAttachmentFileClick,
                                onAppend = onAppend,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = HaloTheme.spacings.m8),
                            )
                        }
                        // Блок добавления комментария показывается, только если можно создавать комментарии.
                        if (state.canCreateComments) {
                            // The text field is driven by state. Each edit is posted as
                            // NewCommentTextChanged and comes back as state.newCommentText. Taps
                            // on a new attachment and deletions pass that attachment's index
                            // straight through.
                            AddCommentBlock(
                                text = state.newCommentText,
                                attachments = state.newAttachments,
                                onAttachClick = onAddAttachmentClick,
                                onSendClick = onSendClick,
                                onTextChange = onNewCommentTextChange,
                                onAttachmentFileClick = { attachmentIndex ->
                                    onNewAttachmentFileClick(attachmentIndex)
                                },
                                onAttachmentFileDelete = { attachmentIndex ->
                                    onNewAttachmentFileDelete(attachmentIndex)
                                },
                                placeholder = AnnotatedString(
                                    stringResource(Res.string.features_support_request_comments__add_comment)
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a reverse-layout column with PLACEHOLDER_PAGE_SIZE rows. Each row is only a vertical
 * Spacer, so with 20 rows there are 19 gaps and no visible content.
 */
@Composable
private fun CommentsPlaceholder(modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .fillMaxSize(),
        contentPadding = PaddingValues(vertical = HaloTheme.spacings.m8),
        reverseLayout = true,
    ) {
        repeat(PLACEHOLDER_PAGE_SIZE) { index ->
            item {
                // The last index gets no spacer. Because the layout is reversed, that index is the
                // top row, so the column gets no extra gap there.
                if (index != PLACEHOLDER_PAGE_SIZE - 1) {
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                }
            }
        }
    }
}

/**
 * fillMaxWidth is applied after the caller's modifier, so the weight from ScreenContent is kept.
 */
@Composable
private fun EmptyComments(modifier: Modifier = Modifier) {
    HaloEmptyState(
        text = stringResource(Res.string.features_support_request_comments__empty_comments),
        icon = HaloIcons.X24.MessageBubbleEmpty,
        modifier = modifier
            .fillMaxWidth()
            .testTag("SupportRequestsCommentsContent_EmptyState"),
    )
}

/**
 * The same LazyListState goes to PagingAppendList and to the LazyColumn in CommentsList, so both
 * work from the same scroll position. The list is drawn from the items that PagingAppendList
 * passes to its content lambda.
 */
@Composable
private fun CommentsListPaged(
    pagingState: PagingUiState<UiCommentData>,
    onAttachmentClick: (String, UiAttachmentItemData) -> Unit,
    onAppend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val lazyListState = rememberLazyListState()
    PagingAppendList(
        pagingUiState = pagingState,
        lazyListState = lazyListState,
        onAppend = onAppend,
    ) { _, items ->
        CommentsList(
            items = items,
            lazyListState = lazyListState,
            modifier = modifier,
            onAttachmentClick = onAttachmentClick,
        )
    }
}

/**
 * With reverseLayout, item 0 sits at the bottom, and later items in the list appear higher up as
 * the user scrolls upward.
 */
@Composable
private fun CommentsList(
    items: List<UiCommentData>,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    onAttachmentClick: (String, UiAttachmentItemData) -> Unit,
) {
    LazyColumn(
        modifier = modifier.testTag("SupportRequestsCommentsContent_List"),
        contentPadding = PaddingValues(vertical = HaloTheme.spacings.m8),
        state = lazyListState,
        reverseLayout = true,
    ) {
        // Rows are keyed by comment id rather than by position, so each row's state stays with its
        // comment when pages are added. Int.MAX_VALUE is the key used when id is null.
        itemsIndexed(
            items = items,
            key = { _, comment -> comment.id ?: Int.MAX_VALUE },
        ) { _, item ->
            CommentsListItem(
                items = items,
                comment = item,
                onAttachmentClick = onAttachmentClick,
            )
        }
    }
}

// One comment in the list, as its card; a tap on one of its files reports the comment's id with it.
@Composable
private fun CommentsListItem(
    items: List<UiCommentData>,
    comment: UiCommentData,
    onAttachmentClick: (String, UiAttachmentItemData) -> Unit,
) {
    // A tap on a file and a download request both call the same callback, so the component
    // receives AttachmentClicked in either case. Copy, edit and delete do nothing on this screen.
    // Each card gets m2 vertical padding.
    CommentCard(
        uiCommentData = comment,
        onFileClick = { attachment -> onAttachmentClick(comment.id, attachment) },
        onDownloadFile = { attachment -> onAttachmentClick(comment.id, attachment) },
        onCopyToClipboard = {},
        onEditComment = {},
        onDeleteComment = {},
        modifier = Modifier.padding(vertical = HaloTheme.spacings.m2),
    )
}

/**
 * Reads the keyboard's bottom inset on every composition and stores nothing. It returns true when
 * the inset is above zero, the same test used in Content.
 */
@Composable
private fun rememberImeVisible(): Boolean {
    val density = LocalDensity.current
    val imeBottom = WindowInsets.ime.getBottom(density)
    return imeBottom > 0
}

/**
 * The number of rows drawn by CommentsPlaceholder.
 */
private const val PLACEHOLDER_PAGE_SIZE = 20
