/*
 * Renders the poll task screen as one lazy list: task name, description, photos and attachments,
 * then requirements, a questions header, a sticky header and a body for each question, a sticky
 * comments header, the comment button, the comments and an empty state. Item positions are fixed
 * so that index arithmetic can target them: requirements sit at index 1 and question i's header at
 * 3 + 2i. Two derived states decide whether the comment entry button is shown and whether it sits
 * in the list or is pinned to the bottom of the surrounding box, with a spacer at the list's end
 * reserving its height. Scroll requests arrive through scrollToRequirements and
 * focusedQuestionIndex in the UI state, and each is acknowledged with an event once the scroll
 * ends. User actions are either posted to the view model as PollTaskUIEvent or passed to the
 * caller's callbacks, and new and edited comments both go through commentButtonClick, which needs
 * taskInfo.
 */
package ru.x5.mrm.poll.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.mrm.comments.ui.compose.CommentCard
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.checkList.CheckListItem
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.image.FixedGalleryImagesRow
import ru.x5.mrm.composeUiComponents.text.HtmlText
import ru.x5.mrm.poll.component.OptionsQuestion
import ru.x5.mrm.poll.component.RankQuestion
import ru.x5.mrm.poll.ui.model.PollTaskUIEvent
import ru.x5.mrm.poll.ui.model.PollTaskUIState
import ru.x5.mrm.poll.ui.model.UiQuestion
import ru.x5.mrm.resources.R

/**
 * Base index for the question and comment-button arithmetic. Only three fixed items (indices 0 to
 * 2) come before the questions, so index 4 is the first question's body and index 3 is its sticky
 * header.
 */
private const val HEADER_ITEMS_COUNT = 4

/**
 * Keys of the fixed list items. The comment button key is also searched for in visibleItemsInfo to
 * find the button's on-screen offset, so that item must keep this key.
 */
private const val CONTENT_GENERAL_KEY = "general_key"
private const val CONTENT_REQUIREMENTS_KEY = "content_requirements_key"
private const val CONTENT_QUESTIONS_HEADER_KEY = "questions_header_key"
private const val CONTENT_COMMENTS_HEADER_KEY = "comments_header_key"
private const val CONTENT_COMMENTS_BUTTON_KEY = "comments_button_key"
private const val CONTENT_COMMENTS_BUTTON_OFFSET_KEY = "comments_button_offset_key"
private const val CONTENT_COMMENTS_EMPTY_STATE_KEY = "comments_empty_state_key"

/**
 * These indices only hold while the items are emitted in the order of the LazyColumn below, with
 * every fixed item emitted even when its content is empty.
 */
private const val CONTENT_REQUIREMENTS_INDEX = 1
private const val CONTENT_FIRST_QUESTION_INDEX = HEADER_ITEMS_COUNT

/**
 * Prefixes keep question and comment keys apart from each other and from the fixed keys.
 * LazyColumn rejects duplicate keys, so a question and a comment sharing an id would otherwise
 * clash.
 */
private const val COMMENT_PREFIX = "comment_"
private const val QUESTION_PREFIX = "question_"

@Composable
internal fun PollTaskContent(
    uiState: State<PollTaskUIState>,
    viewModel: BaseScreenViewModelInterface<PollTaskUIEvent, PollTaskUIState>,
    onAttachmentClick: (UiAttachmentItemData) -> Unit,
    onAttachmentPrintClick: (UiAttachmentItemData) -> Unit,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
    modifier: Modifier = Modifier
) {
    // When the task is empty, nothing is composed at all, so the scroll effects below are not
    // launched either.
    if (uiState.value.isPollTaskEmpty()) return
    Box(modifier) {
        val lazyListState = rememberLazyListState()
        val density = LocalDensity.current
        // Layout offsets and viewport sizes are in pixels, so the button height is converted from
        // dp once for the comparison in showStickyCommentButton.
        val commentButtonHeightPx =
            with(density) { AppTheme.dimens.size.commentButtonHeight.toPx() }

        // There is no button when the task is not editable, before the list has laid out any item,
        // or when there are no comments; in that case the empty state offers its own button
        // instead.
        val showCommentsButton = remember {
            derivedStateOf {
                uiState.value.isEditable && lazyListState.layoutInfo.totalItemsCount > 0 &&
                        uiState.value.comments.isNotEmpty()
            }
        }
        // The button sticks to the bottom once its list position is fully in view or already scrolled past
        val showStickyCommentButton = remember {
            derivedStateOf {
                // Example with 2 questions: items 3 to 6 are their headers and bodies, 7 is the
                // comments header and 8 is the button, which equals 4 + 2 * 2.
                val commentButtonIndex = HEADER_ITEMS_COUNT + 2 * uiState.value.questions.size
                val commentButtonItem = lazyListState.layoutInfo.visibleItemsInfo.find {
                    it.key == CONTENT_COMMENTS_BUTTON_KEY
                }
                val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.last()
                val viewPortHeight = lazyListState.layoutInfo.viewportSize.height
                // While the button item is visible, it is pinned once the space from its top to
                // the viewport bottom exceeds its height. For example, with a 1000 px viewport and
                // a 120 px button, an offset of 900 leaves 100 and keeps it in the list, while an
                // offset of 850 leaves 150 and pins it. When it is not visible, a last visible
                // index beyond it means it has scrolled off the top.
                if (commentButtonItem != null) viewPortHeight - commentButtonItem.offset > commentButtonHeightPx
                else lastVisibleItem.index >= commentButtonIndex + 1
            }
        }
        // The effect restarts whenever the flag changes, and only a true value scrolls.
        // animateScrollToItem suspends until the animation ends, so the acknowledgement is posted
        // after the scroll.
        LaunchedEffect(uiState.value.scrollToRequirements) {
            if (uiState.value.scrollToRequirements) {
                lazyListState.animateScrollToItem(CONTENT_REQUIREMENTS_INDEX)
                viewModel.postEvent(PollTaskUIEvent.ScrolledToRequirements)
            }
        }
        // Scrolls to the focused question's sticky header rather than its body. For example, index
        // 1 gives 4 + 2 - 1 = 5, the header of the second question. A null index does nothing.
        LaunchedEffect(uiState.value.focusedQuestionIndex) {
            uiState.value.focusedQuestionIndex?.let { questionIndex ->
                lazyListState.animateScrollToItem(
                    CONTENT_FIRST_QUESTION_INDEX + 2 * questionIndex - 1
                )
                viewModel.postEvent(PollTaskUIEvent.QuestionFocused)
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState
        ) {
            item(key = CONTENT_GENERAL_KEY) {
                Column(
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .padding(
                            AppTheme.dimens.offset.side
                        ),
                    verticalArrangement = Arrangement.spacedBy(
                        AppTheme.dimens.offset.side
                    )
                ) {
                    Text(
                        text = uiState.value.taskInfo?.name.orEmpty(),
                        modifier = Modifier
                            .padding(top = AppTheme.dimens.offset.dp12)
                            .fillMaxWidth(),
                        style = AppTheme.typography.h7,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    HtmlText(text = uiState.value.taskInfo?.description.orEmpty())
                    if (uiState.value.photoAttachments.isNotEmpty()) {
                        FixedGalleryImagesRow(
                            images = uiState.value.photoAttachments,
                            modifier = Modifier
                                .fillMaxWidth(),
                        ) {
                            // The gallery reports the tapped image by its position, which is
                            // mapped back to its path in photoAttachments.
                            viewModel.postEvent(
                                event = PollTaskUIEvent.TaskPhotoClick(
                                    path = uiState.value.photoAttachments[it]
                                )
                            )
                        }
                    }
                    if (uiState.value.attachments.isNotEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AppTheme.colors.surface),
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                        ) {
                            uiState.value.attachments.forEach { attachment ->
                                Row(
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // weight(1f, false) lets the attachment take the remaining
                                    // width without forcing it to fill, so the print button always
                                    // keeps room. The squared inner corners make the two pieces
                                    // join into one rounded shape.
                                    AttachmentItem(
                                        modifier = Modifier.weight(1f, false),
                                        data = attachment,
                                        shape = AppTheme.shapes.small.copy(
                                            topEnd = CornerSize(0.dp),
                                            bottomEnd = CornerSize(0.dp)
                                        ),
                                        onClick = { onAttachmentClick(attachment) }
                                    )
                                    AppSecondaryButton(
                                        shape = AppTheme.shapes.small.copy(
                                            topStart = CornerSize(0.dp),
                                            bottomStart = CornerSize(0.dp)
                                        ),
                                        backgroundColor = AppTheme.colors.background10,
                                        onClick = { onAttachmentPrintClick(attachment) },
                                        icon = {
                                            Icon(
                                                icon = AppTheme.icons.x24.printer,
                                                modifier = Modifier.size(AppTheme.dimens.size.iconSmall),
                                                tint = AppTheme.colors.iconPrimary,
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Emitted even with no requirements, so that index 1 stays the requirements slot and
            // the later index arithmetic stays valid.
            item(key = CONTENT_REQUIREMENTS_KEY) {
                if (uiState.value.requirements.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .background(AppTheme.colors.surface)
                            .padding(AppTheme.dimens.offset.side),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp10)
                    ) {
                        Text(
                            text = stringResource(id = R.string.requirements),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption
                        )
                        Column(
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                        ) {
                            uiState.value.requirements.forEach { item ->
                                CheckListItem(data = item)
                            }
                        }
                    }
                }
            }

            // Kept as an item when there are no questions for the same index reason. Its label is
            // the uppercased title followed by the question count.
            item(key = CONTENT_QUESTIONS_HEADER_KEY) {
                if (uiState.value.questions.isNotEmpty())
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp8)
                            .padding(AppTheme.dimens.offset.side),
                        text = "${stringResource(id = R.string.questions).uppercase()} ${uiState.value.questions.size}",
                        style = AppTheme.typography.captionMedium,
                        color = AppTheme.colors.textSecondary,
                    )
            }

            // Each question adds two entries, a header and a body, which is where the factor 2 in
            // the index arithmetic comes from. The headers have no explicit key, so they are keyed
            // by position.
            uiState.value.questions.forEachIndexed { index, question ->
                stickyHeader {
                    QuestionHeader(
                        modifier = Modifier.fillParentMaxWidth(),
                        questionCount = uiState.value.questions.size,
                        index = index
                    )
                }
                item(key = QUESTION_PREFIX + question.id) {
                    Column {
                        when (question) {
                            is UiQuestion.Options -> OptionsQuestion(
                                question = question,
                                onPhotoClick = { photoUrl ->
                                    viewModel.postEvent(
                                        PollTaskUIEvent.QuestionPhotoClick(
                                            path = photoUrl
                                        )
                                    )
                                },
                                onAttachmentClick = onAttachmentClick,
                                onPrintAttachmentClick = onAttachmentPrintClick,
                                onCheckedChange = { variantId ->
                                    viewModel.postEvent(
                                        PollTaskUIEvent.AnswerChange(
                                            questionId = question.id,
                                            answerId = variantId
                                        )
                                    )
                                },
                                onTextChange = { variantId, text ->
                                    viewModel.postEvent(
                                        PollTaskUIEvent.AnswerTextChange(
                                            questionId = question.id,
                                            answerId = variantId,
                                            text = text
                                        )
                                    )
                                },
                                isEnabled = uiState.value.isEditable,
                                modifier = Modifier.fillParentMaxWidth()
                            )

                            is UiQuestion.Rank -> RankQuestion(
                                question = question,
                                onRankChange = { gradeIndex ->
                                    viewModel.postEvent(
                                        PollTaskUIEvent.AnswerChange(
                                            questionId = question.id,
                                            answerId = question.grades[gradeIndex].id
                                        )
                                    )
                                },
                                onPhotoClick = { photoUrl ->
                                    viewModel.postEvent(
                                        PollTaskUIEvent.QuestionPhotoClick(
                                            path = photoUrl
                                        )
                                    )
                                },
                                onAttachmentClick = onAttachmentClick,
                                onPrintAttachmentClick = onAttachmentPrintClick,
                                isEnabled = uiState.value.isEditable,
                                modifier = Modifier.fillParentMaxWidth()
                            )
                        }
                        // Spacing goes only between consecutive questions, not after the last one.
                        if (index < uiState.value.questions.size - 1) Spacer(
                            Modifier.height(
                                AppTheme.dimens.offset.dp8
                            )
                        )
                    }
                }
            }

            // Shown even when there are no comments, in which case it reads the label followed by
            // 0.
            stickyHeader(key = CONTENT_COMMENTS_HEADER_KEY) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.offset.dp8)
                        .padding(AppTheme.dimens.offset.side),
                    text = "${stringResource(id = R.string.comments).uppercase()} ${uiState.value.comments.size}",
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.captionMedium
                )
            }

            // The item is always present, even when the in-list button is hidden, so its key can
            // still be found among the visible items when measuring the button's position.
            item(key = CONTENT_COMMENTS_BUTTON_KEY) {
                if (showCommentsButton.value && !showStickyCommentButton.value)
                    CommentButton(
                        state = uiState.value,
                        onCommentButtonClick = onCommentButtonClick,
                        showBottomDivider = true
                    )
            }

            items(
                items = uiState.value.comments,
                key = { COMMENT_PREFIX + it.id }
            ) { comment ->
                CommentItem(
                    comment = comment,
                    postCommentState = uiState,
                    attachmentOnClick = onAttachmentClick,
                    attachmentPrintOnClick = onAttachmentPrintClick,
                    viewModel = viewModel,
                    onCommentButtonClick = onCommentButtonClick
                )
            }

            // The empty state's button opens the dialog for a new comment through the same path as
            // the comment button.
            item(key = CONTENT_COMMENTS_EMPTY_STATE_KEY) {
                if (uiState.value.comments.isEmpty()) {
                    ListEmptyState(
                        text = stringResource(id = R.string.no_task_comments),
                        icon = AppTheme.icons.x24.message,
                        buttonText = stringResource(id = R.string.leave_comment),
                        onButtonClick = { commentButtonClick(uiState.value, onCommentButtonClick) }
                    )
                    ContentDivider()
                }
            }

            // While the button is pinned, this spacer at the end of the list reserves its height
            // so that the overlay does not cover the last comment.
            item(key = CONTENT_COMMENTS_BUTTON_OFFSET_KEY) {
                if (showCommentsButton.value && showStickyCommentButton.value)
                    Spacer(
                        modifier = Modifier.height(AppTheme.dimens.size.commentButtonHeight)
                    )
            }
        }

        // Drawn after the LazyColumn inside the Box, so the pinned button sits on top of the list
        // at its bottom edge, with a divider above it.
        if (showCommentsButton.value && showStickyCommentButton.value)
            CommentButton(
                state = uiState.value,
                onCommentButtonClick = onCommentButtonClick,
                modifier = Modifier
                    .align(Alignment.BottomStart),
                showTopDivider = true
            )
    }
}

/**
 * The surface background hides content that scrolls under the sticky header. The index is
 * zero-based, so index 0 of 3 questions formats the string with 1 and 3.
 */
@Composable
private fun QuestionHeader(questionCount: Int, index: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .padding(top = AppTheme.dimens.offset.dp8)
            .padding(AppTheme.dimens.offset.side)
    ) {
        Text(
            text = stringResource(id = R.string.question, index + 1, questionCount),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * A comment of the task: its photos open in the gallery, its attachments open or print, editing
 * opens the comment dialog on it (as the comment button does), deleting posts its id.
 */
@Composable
private fun CommentItem(
    comment: UiCommentData,
    postCommentState: State<PollTaskUIState>,
    attachmentOnClick: (UiAttachmentItemData) -> Unit,
    attachmentPrintOnClick: (UiAttachmentItemData) -> Unit,
    viewModel: BaseScreenViewModelInterface<PollTaskUIEvent, PollTaskUIState>,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
) {
    // Editing reuses commentButtonClick to build the parent task data from the state at click
    // time, then replaces its null comment with the edited one. If taskInfo is null, editing does
    // nothing.
    CommentCard(
        data = comment,
        onAttachmentClick = attachmentOnClick,
        onPrintAttachmentClick = attachmentPrintOnClick,
        onPhotoClick = { viewModel.postEvent(PollTaskUIEvent.CommentPhotoClick(it)) },
        onEditClick = { edited ->
            commentButtonClick(postCommentState.value) { _, parent -> onCommentButtonClick(edited, parent) }
        },
        onDeleteClick = { viewModel.postEvent(PollTaskUIEvent.CommentDeleteClick(it.id)) },
    )
    // A divider follows every card, the last one included.
    ContentDivider()
}

/**
 * Wraps the shared comment button with optional dividers: the top one when it is pinned as an
 * overlay, the bottom one when it sits in the list.
 */
@Composable
private fun CommentButton(
    state: PollTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false
) {
    Column(
        modifier = modifier
    ) {
        if (showTopDivider) ContentDivider()
        // The fully qualified name is needed because this private function has the same name and
        // would otherwise be called recursively. The hint is two string resources joined together.
        ru.x5.mrm.comments.ui.compose.CommentButton(
            userPhotoUrl = state.user?.userPhoto,
            username = state.user?.username,
            firstName = state.user?.firstName,
            lastName = state.user?.lastName,
            hintText = stringResource(id = R.string.to_comment_poll) + stringResource(id = R.string.ellipsis),
            onClick = { commentButtonClick(state, onCommentButtonClick) }
        )
        if (showBottomDivider) ContentDivider()
    }
}

/**
 * A null comment tells the callback to create a new comment for this task. When taskInfo is null,
 * the callback is never called, so every comment entry point does nothing.
 */
private fun commentButtonClick(
    uiState: PollTaskUIState,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit
) {
    uiState.taskInfo?.let {
        onCommentButtonClick(
            null,
            UiCommentParentDataTask(
                id = it.id,
                taskName = it.name,
                taskTypeDescription = it.type.name,
                state = it.state,
                priority = it.priority
            )
        )
    }
}
