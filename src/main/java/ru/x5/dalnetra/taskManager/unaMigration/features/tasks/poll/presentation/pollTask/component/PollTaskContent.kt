/*
 * Renders a poll task as one scrolling list: task header and attachments, requirements, one header
 * and body per question, then comments, a comment-entry button and an empty state. Answers, rank
 * choices, photo and attachment taps and comment actions are passed straight to the caller's
 * callbacks, tagged with the question id where one applies. The list's item order is fixed because
 * scrolling and the floating comment button compute positions from it: items 0 to 2 are always
 * emitted, then a header and a body for each question, then the comments header at 3 + 2n and the
 * comment button at 4 + 2n. Two derived flags read the list layout and decide whether the comment
 * button is drawn in the list or as an overlay at the bottom.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__comments
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__delete
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__ellipsis
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__no_task_comments
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__question
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__questions
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__requirements
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__to_comment_poll

import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component.CommentButton
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.component.CommentCard
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkList.LegacyCheckListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyFixedGalleryImagesRow
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.messageBubbleEmpty
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.unaMigration.components.text.LegacyHtmlText
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyEnd
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.question.OptionsQuestion
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.question.RankQuestion
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestion

/**
 * Shows nothing when the state reports an empty poll task; otherwise builds the list plus an
 * optional bottom overlay. scrolledToRequirements and questionFocused are called only after the
 * matching scroll animation finishes, so the caller learns when the requested scroll has
 * completed.
 */
@Composable
internal fun PollTaskContent(
    state: PollTasksComponent.State,
    onAttachmentClick: (UiAttachmentItemData) -> Unit,
    onAttachmentPrintClick: (UiAttachmentItemData) -> Unit,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
    scrolledToRequirements: () -> Unit,
    questionFocused: () -> Unit,
    taskPhotoClick: (String) -> Unit,
    photoClick: (String) -> Unit,
    questionPhotoClick: (String) -> Unit,
    commentPhotoClick: (String) -> Unit,
    deleteClick: (String) -> Unit,
    rankChange: (preferenceId: Int, gradeId: Int) -> Unit,
    answerChange: (preferenceId: Int, optionId: Int) -> Unit,
    answerTextChange: (preferenceId: Int, optionId: Int, optionText: String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returns before any remember or LaunchedEffect runs, so no list state is created for an empty
    // task.
    if (state.isPollTaskEmpty) return
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Shared by the two scroll effects and by both derived flags, which read its layoutInfo to
        // follow scrolling.
        val listState = rememberLazyListState()

        // remember is keyed on state, so a new state rebuilds the derivedStateOf. Between state
        // changes it still updates on layout changes. totalItemsCount stays 0 until the list has
        // been laid out once, which keeps the button hidden before the first layout.
        val showCommentsButton by remember(state) {
            derivedStateOf {
                // Если есть возможность 🠒 Кнопка комментирования есть, когда
                state.isEditable &&
                    listState.layoutInfo.totalItemsCount > 0 &&
                    // Если есть комментарии
                    state.comments.isNotEmpty()
            }
        }
        // Converted to pixels once per composition, because the visible item offsets compared
        // against it are in pixels.
        val commentButtonHeightPx = with(LocalDensity.current) {
            COMMENT_BUTTON_HEIGHT.toPx()
        }
        // True selects the overlay at the bottom of the Box and makes the in-list button
        // transparent; false keeps the in-list button opaque. The index check counts 3 fixed
        // items, 2 entries per question and the comments header: with 3 questions the button sits
        // at 4 + 6 = 10.
        val showStickyCommentButton by remember(state) {
            derivedStateOf {
                // Индекс кнопки = 4 + 2*n, где n - число вопросов
                val commentButtonIndex = HEADER_ITEMS_COUNT + state.questions.size * 2
                // Matched by key rather than by index, so the check does not depend on the index
                // arithmetic while the button is on screen.
                val commentButtonItem = listState.layoutInfo.visibleItemsInfo.firstOrNull {
                    it.key == CONTENT_COMMENTS_BUTTON_KEY
                }
                // An empty visible list, such as before the first layout, always gives false.
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                    ?: return@derivedStateOf false
                val viewPortHeight = listState.layoutInfo.viewportSize.height
                // Example with a 1000 px viewport and a 56 dp button at density 2 (112 px): an
                // offset of 950 leaves 50 px, so the result is false; an offset of 800 leaves 200
                // px, so the result is true. When the button is off screen, a last visible index
                // of at least 10 (3 questions) means the list has scrolled past it.
                if (commentButtonItem != null) {
                    // Кнопка видна целиком 🠒 делаем прозрачной
                    viewPortHeight - commentButtonItem.offset > commentButtonHeightPx
                } else {
                    // Кнопка не видна 🠒 проверяем, прокручен ли список дальше неё
                    lastVisibleItem.index >= commentButtonIndex
                }
            }
        }

        // Keyed on the flag, so a request runs once per change to true. If the key changes
        // mid-animation, the coroutine is cancelled and scrolledToRequirements is not called.
        LaunchedEffect(state.scrollToRequirements) {
            if (state.scrollToRequirements) {
                listState.animateScrollToItem(CONTENT_REQUIREMENTS_INDEX)
                scrolledToRequirements()
            }
        }
        // A null index does nothing. The callback runs only after animateScrollToItem returns.
        LaunchedEffect(state.focusedQuestionIndex) {
            state.focusedQuestionIndex?.let {
                // Targets the question's sticky header, one item before its body: question 0 gives
                // 0 * 2 + 4 - 1 = 3, and question 2 gives 7.
                val questionIndex = it * 2 + CONTENT_FIRST_QUESTION_INDEX - 1
                listState.animateScrollToItem(questionIndex)
                questionFocused()
            }
        }

        // Each item in this list counts toward the index arithmetic above, so adding, removing or
        // reordering items before the comment button changes both scroll targets and the button
        // index.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // Index 0, always emitted. A null taskInfo shows an empty title and description
            // instead of skipping the item.
            item(key = CONTENT_GENERAL_KEY) {
                Column(
                    modifier = Modifier
                        .background(HaloTheme.colors.surface)
                        .padding(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                ) {
                    // The title is cut to two lines with an ellipsis.
                    Text(
                        text = state.taskInfo?.name ?: "",
                        modifier = Modifier
                            .padding(top = HaloTheme.spacings.m6)
                            .fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = HaloTheme.typography.bodyExtraLarge,
                    )
                    LegacyHtmlText(state.taskInfo?.description ?: "")
                    if (state.photoAttachments.isNotEmpty()) {
                        // The gallery reports a tapped position, which is mapped back to the photo
                        // string before taskPhotoClick is called.
                        LegacyFixedGalleryImagesRow(
                            images = state.photoAttachments,
                            modifier = Modifier.fillMaxWidth(),
                            onClickPhoto = { i ->
                                taskPhotoClick(state.photoAttachments[i])
                            }
                        )
                    }
                    // Each attachment is a row: the file item with squared end corners, a 1 dp
                    // gap, and a 40 dp print button with rounded end corners only. Together they
                    // read as one rounded shape.
                    if (state.attachments.isNotEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(HaloTheme.colors.surface),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        ) {
                            state.attachments.forEach { uiFile ->
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Both shapes come from the theme's xSmall shape, so the file
                                    // item and the print button keep matching corner radii.
                                    val xSmall = HaloTheme.shapes.xSmall
                                    val xSmallEndless = xSmall.copy(
                                        topEnd = CornerSize(0.dp),
                                        bottomEnd = CornerSize(0.dp)
                                    )
                                    // weight(1f, false) lets the file item take the width left
                                    // after the print button without being forced to fill it.
                                    LegacyAttachmentItem(
                                        modifier = Modifier.weight(1f, false),
                                        data = uiFile,
                                        shape = xSmallEndless,
                                        onClick = {
                                            onAttachmentClick(uiFile)
                                        }
                                    )
                                    // The print button reports through onAttachmentPrintClick,
                                    // which is separate from the item tap.
                                    val onlyEnd = xSmall.onlyEnd()
                                    Spacer(Modifier.width(1.dp))
                                    Box(
                                        modifier = Modifier
                                            .size(40.dp)
                                            .clip(onlyEnd)
                                            .background(HaloTheme.colors.surfaceContainerLow)
                                            .clickable {
                                                onAttachmentPrintClick(uiFile)
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Icon(
                                            imageVector = HaloIcons.X24.printer,
                                            contentDescription = null,
                                            tint = HaloTheme.colors.onSurfaceVariant,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Index 1, the target of CONTENT_REQUIREMENTS_INDEX. It is emitted even with no
            // requirements, as an empty item, so later indices do not shift.
            item(key = CONTENT_REQUIREMENTS_KEY) {
                if (state.requirements.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .background(HaloTheme.colors.surface)
                            .padding(HaloTheme.spacings.m8),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m5),
                    ) {
                        Text(
                            stringResource(Res.string.features_tasks_poll__requirements),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodySmall,
                        )
                        Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
                            state.requirements.forEach { item ->
                                LegacyCheckListItem(item)
                            }
                        }
                    }
                }
            }
            // Index 2. It is emitted as an empty item when there are no questions, for the same
            // index stability. The label is the uppercased title followed by the question count.
            item(key = CONTENT_QUESTIONS_HEADER_KEY) {
                if (state.questions.isNotEmpty()) {
                    Text(
                        text = stringResource(Res.string.features_tasks_poll__questions)
                            .uppercase() + " ${state.questions.size}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = HaloTheme.spacings.m4)
                            .padding(HaloTheme.spacings.m8),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.labelMedium,
                    )
                }
            }
            // Each question adds exactly two items: a sticky header at 3 + 2i and its body at 4 +
            // 2i.
            state.questions.forEachIndexed { questionIndex, question ->
                stickyHeader {
                    // The sticky header has no key, so only the body is matched by key across
                    // recompositions.
                    QuestionHeader(
                        state.questions.size,
                        questionIndex,
                        Modifier.fillParentMaxWidth()
                    )
                }
                // Keys are built from question ids, so ids must be unique; LazyColumn rejects a
                // repeated key.
                item(key = QUESTION_PREFIX + question.id) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Options questions send option ids straight through. Rank questions
                        // report a grade position, which is turned into a grade id; a position
                        // outside grades throws. Options photos go to questionPhotoClick and rank
                        // photos go to photoClick. Both are editable only when state.isEditable.
                        when (question) {
                            is UiQuestion.Options -> OptionsQuestion(
                                question = question,
                                onPhotoClick = questionPhotoClick,
                                onAttachmentClick = onAttachmentClick,
                                onPrintAttachmentClick = onAttachmentPrintClick,
                                onCheckedChange = { optionId ->
                                    answerChange(question.id, optionId)
                                },
                                onTextChange = { optionId, text ->
                                    answerTextChange(question.id, optionId, text)
                                },
                                isEnabled = state.isEditable,
                                modifier = Modifier.fillParentMaxWidth(),
                            )
                            is UiQuestion.Rank -> RankQuestion(
                                question = question,
                                onRankChange = { gradeIndex ->
                                    val gradeId = question.grades[gradeIndex].id
                                    rankChange(question.id, gradeId)
                                },
                                onPhotoClick = photoClick,
                                onAttachmentClick = onAttachmentClick,
                                onPrintAttachmentClick = onAttachmentPrintClick,
                                isEnabled = state.isEditable,
                                modifier = Modifier.fillParentMaxWidth(),
                            )
                        }
                        // Adds spacing between question bodies but not after the last one.
                        if (questionIndex < state.questions.lastIndex) {
                            Spacer(Modifier.height(HaloTheme.spacings.m4))
                        }
                    }
                }
            }
            // Index 3 + 2n, always emitted, so with no comments it still shows a count of 0.
            stickyHeader(key = CONTENT_COMMENTS_HEADER_KEY) {
                Text(
                    text = stringResource(Res.string.features_tasks_poll__comments)
                        .uppercase() + " ${state.comments.size}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m4)
                        .padding(HaloTheme.spacings.m8),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.labelMedium,
                )
            }
            // Index 4 + 2n, referred to by key in showStickyCommentButton. The item exists even
            // when its content is hidden. Alpha 0 hides the button but keeps its height in the
            // list, so switching to the overlay does not shift the items below it.
            item(key = CONTENT_COMMENTS_BUTTON_KEY) {
                if (showCommentsButton) {
                    CommentButtonWithDividers(
                        state = state,
                        onCommentButtonClick = onCommentButtonClick,
                        modifier = Modifier.alpha(if (showStickyCommentButton) 0f else 1f),
                        showBottomDivider = true,
                    )
                }
            }
            // Each comment is wrapped in a divider above and below. Keys are built from comment
            // ids, so those must be unique too.
            items(
                items = state.comments,
                key = { COMMENT_PREFIX + it.id },
            ) { comment ->
                LegacyContentDivider()
                // Copy to clipboard does nothing here. Editing forwards the reply together with
                // the task as parent only when taskInfo is present. Delete forwards the id of the
                // value the card passes.
                CommentCard(
                    uiCommentData = comment,
                    onCopyToClipboard = {},
                    onEditComment = { reply ->
                        state.taskInfo?.let {
                            onCommentButtonClick(
                                reply,
                                UiCommentParentDataTask(
                                    id = it.id,
                                    taskName = it.name,
                                    taskTypeDescription = it.type.name,
                                    state = it.state,
                                    priority = it.priority
                                )
                            )
                        }
                    },
                    onFileClick = onAttachmentClick,
                    onDownloadFile = onAttachmentPrintClick,
                    onDeleteComment = { deleteClick(it.id) },
                )
                // With two adjacent comments, the bottom divider of one and the top divider of the
                // next are both drawn.
                LegacyContentDivider()
            }
            // Shown only with no comments. Its button starts a new comment through
            // commentButtonClick and does not check isEditable. showCommentsButton requires
            // comments, so with none this button is the only comment entry.
            item(key = CONTENT_COMMENTS_EMPTY_STATE_KEY) {
                if (state.comments.isEmpty()) {
                    HaloEmptyState(
                        text = stringResource(Res.string.features_tasks_poll__no_task_comments),
                        modifier = Modifier.fillMaxWidth(),
                        icon = HaloIcons.X24.messageBubbleEmpty,
                        onButtonClick = { commentButtonClick(state, onCommentButtonClick) },
                        buttonContent = {
                            Text(stringResource(Res.string.features_tasks_poll__to_comment_poll))
                        },
                    )
                    LegacyContentDivider()
                }
            }
            // Last item. Reserves the button height at the end of the list while the overlay is
            // shown, so the overlay does not permanently cover the last content.
            item(key = CONTENT_COMMENTS_BUTTON_OFFSET_KEY) {
                if (showCommentsButton && showStickyCommentButton) {
                    // Занимаем место под кнопку
                    Spacer(Modifier.height(COMMENT_BUTTON_HEIGHT))
                }
            }
        }
        // Drawn after the LazyColumn inside the Box, so it sits on top of the list, pinned to the
        // bottom start corner, with its divider on top.
        if (showCommentsButton && showStickyCommentButton) {
            // Есть возможность 🠒 Кнопка комментирования отображается поверх, когда
            CommentButtonWithDividers(
                state = state,
                onCommentButtonClick = onCommentButtonClick,
                modifier = Modifier.align(Alignment.BottomStart),
                showTopDivider = true,
            )
        }

    }
}

/**
 * Labels a question by its one-based position: index 0 of 3 passes 1 and 3 to the format string.
 */
@Composable
private fun QuestionHeader(
    questionCount: Int,
    index: Int,
    modifier: Modifier = Modifier,
) {
    // The surface background is opaque, so list content scrolling under the sticky header stays
    // hidden.
    Box(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .padding(top = HaloTheme.spacings.m4)
            .padding(HaloTheme.spacings.m8),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(Res.string.features_tasks_poll__question, index + 1, questionCount),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * Wraps the shared comment button with optional dividers. The in-list button uses the bottom
 * divider and the overlay uses the top one. The user's photo and names may be null when state.user
 * is null.
 */
@Composable
private fun CommentButtonWithDividers(
    state: PollTasksComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTopDivider) {
            LegacyContentDivider()
        }
        // The hint joins two string resources; each tap starts a new comment through
        // commentButtonClick.
        CommentButton(
            userPhotoUrl = state.user?.userPhoto,
            username = state.user?.username,
            firstName = state.user?.firstName,
            lastName = state.user?.lastName,
            hintText = stringResource(Res.string.features_tasks_poll__to_comment_poll) +
                stringResource(Res.string.features_tasks_poll__ellipsis),
            onClick = {
                commentButtonClick(state, onCommentButtonClick)
            }
        )
        if (showBottomDivider) {
            LegacyContentDivider()
        }
    }
}

/**
 * Starts a new comment by passing a null reply and the task as parent. Nothing happens when
 * taskInfo is null. The parent's type description is the name of the task type value.
 */
private fun commentButtonClick(
    uiState: PollTasksComponent.State,
    onCommentButtonClick: (UiCommentData?, UiCommentParentDataTask) -> Unit,
) {
    uiState.taskInfo?.let {
        onCommentButtonClick.invoke(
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

/**
 * Counts the 3 fixed items before the questions plus the comments header after them, so 4 + 2n is
 * the comment button's index.
 */
private const val HEADER_ITEMS_COUNT = 4
/**
 * Index of the first question body: general 0, requirements 1, questions header 2, first sticky
 * header 3, body 4.
 */
private const val CONTENT_FIRST_QUESTION_INDEX = 4
private const val CONTENT_GENERAL_KEY = "general_key"
private const val CONTENT_REQUIREMENTS_KEY = "content_requirements_key"
private const val CONTENT_QUESTIONS_HEADER_KEY = "questions_header_key"
private const val CONTENT_COMMENTS_HEADER_KEY = "comments_header_key"
/**
 * Must match the position of the requirements item, the second item in the list.
 */
private const val CONTENT_REQUIREMENTS_INDEX = 1
/**
 * Used both as the item key and as the lookup key for visible items.
 */
private const val CONTENT_COMMENTS_BUTTON_KEY = "comments_button_key"
private const val CONTENT_COMMENTS_EMPTY_STATE_KEY = "comments_empty_state_key"
private const val CONTENT_COMMENTS_BUTTON_OFFSET_KEY = "comments_button_offset_key"
/**
 * Both prefixes keep comment and question keys from colliding when their ids are equal.
 */
private const val COMMENT_PREFIX = "comment_"
private const val QUESTION_PREFIX = "question_"

/**
 * Also used as the height of the spacer that makes room for the overlay.
 */
private val COMMENT_BUTTON_HEIGHT = 56.dp
