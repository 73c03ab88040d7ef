/*
 * Shows a comments section: either the latest comment under a heading, or a centered empty-state
 * message, followed by at most one full-width secondary button. The public composable chooses the
 * pieces from its three inputs, and the private composables only lay out strings, icons and
 * styling. When a comment is present and the count is nonzero, the button opens all comments and
 * shows the count in a badge; otherwise, if creation is allowed, it offers a new comment. Both
 * buttons call the same onButtonClick, so the caller tells the two actions apart by its own state.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile
import ru.x5.una.features.comments.common.ui.Comment
import ru.x5.una.features.comments.common.ui.model.UiCommentData
import ru.x5.una.features.supportRequests.detailed.presentation.R
import ru.x5.una.ui.components.v2.badge.UnaBadge
import ru.x5.una.ui.components.v2.button.UnaBasicButton
import ru.x5.una.ui.components.v2.button.UnaBasicButtonDefaults
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.MessageBubbleEmpty
import ru.x5.una.ui.icons.x24.MessageBubblePlus
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The same inputs drive both the content block and the button, so a caller gets one of four
 * layouts: last comment with the all-comments button, last comment alone, empty message with the
 * create button, or empty message alone.
 */
@Composable
fun CommentSectionComponent(
    uiCommentData: UiCommentData?,
    canCreateComments: Boolean,
    commentsCount: Long,
    onButtonClick: () -> Unit,
    onFileClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null comment is the only trigger for the empty state; commentsCount is not consulted
        // here, so a non-null comment with a count of 0 still renders as the last comment.
        if (uiCommentData != null) {
            LastCommentBlock(uiCommentData = uiCommentData, onFileClick = onFileClick)
        } else {
            NoComments()
        }
        // This condition is the union of the two button branches below, so the 10dp gap appears
        // only when a button follows. Example: comment present, count 0, canCreateComments false
        // gives no spacer and no button.
        if ((uiCommentData != null && commentsCount != 0L) || canCreateComments)
            Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp10))
        // The all-comments button takes priority: with a comment, a count of 2 and
        // canCreateComments true, only the all-comments button is shown. With a comment but a
        // count of 0, the create button can still appear.
        if (uiCommentData != null && commentsCount != 0L) {
            OpenAllCommentsButtons(commentsCount = commentsCount, onButtonClick = onButtonClick)
        } else if (canCreateComments) {
            CreateNewCommentButton(onButtonClick = onButtonClick)
        }
    }

}

@Composable
private fun CreateNewCommentButton(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    UnaBasicButton(
        text = AnnotatedString(stringResource(id = R.string.feature_support_requests_detailed__button_new_comment)),
        leadingIcon = UnaIcons.x24.MessageBubblePlus,
        colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
        onClick = onButtonClick,
        modifier = modifier.fillMaxWidth()
    )
}

@Composable
private fun OpenAllCommentsButtons(
    commentsCount: Long,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The badge shows the raw count with no cap or formatting, so a count of 2 renders as "2" and
    // large counts render in full.
    UnaBasicButton(
        text = AnnotatedString(stringResource(id = R.string.feature_support_requests_detailed__button_all_comments)),
        leadingIcon = UnaIcons.x24.MessageBubbleEmpty,
        badgeContent = {
            UnaBadge(
                text = AnnotatedString(commentsCount.toString()),
                containerColor = UnaThemeV2.colors.backgroundLevel1,
                contentColor = UnaThemeV2.colors.contentSecondary
            )
        },
        colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
        onClick = onButtonClick,
        modifier = modifier.fillMaxWidth()
    )
}

/**
 * The heading, spacer and comment are emitted straight into the caller's Column with no wrapping
 * layout, so they stack inside it vertically.
 */
@Composable
private fun LastCommentBlock(
    uiCommentData: UiCommentData,
    onFileClick: (Int) -> Unit
) {
    Text(
        text = stringResource(id = R.string.feature_support_requests_detailed__label_last_comment),
        style = UnaThemeV2.typography.titleSmall,
        color = UnaThemeV2.colors.contentSecondary,
        overflow = TextOverflow.Ellipsis
    )
    Spacer(modifier = Modifier.height(UnaThemeV2.dimens.dp12))
    // The delete action is hidden in this summary view, and file clicks go through unchanged to
    // the caller's onFileClick.
    Comment(comment = uiCommentData, showDeleteButton = false, onFileClick = onFileClick)
}


@Composable
private fun NoComments(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.feature_support_requests_detailed__no_comments),
        modifier = modifier
            .fillMaxWidth()
            .padding(all = UnaThemeV2.dimens.dp12),
        style = UnaThemeV2.typography.bodyMedium,
        color = UnaThemeV2.colors.contentSecondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis
    )
}

@PreviewUiModes
@Composable
private fun Preview() {
    // remember keeps the same attachment list across recompositions of the preview.
    val commentAttachments = remember {
        mutableStateListOf(
            UiAttachmentFile(
                name = "файл с длинным именем вот такой",
                path = null,
                mimeType = "application/pdf",
                extension = ".pdf",
                size = 4096L
            ),
            UiAttachmentFile(
                name = "Наименование документа",
                path = null,
                mimeType = "application/vnd.ms-excel",
                extension = ".xls",
                size = 4L
            )
        )
    }
    // The last four arguments are passed by position after the named ones; the id of -1 is only
    // preview data.
    val uiSupportRequestLastComment = UiCommentData(
        id = -1,
        dateTime = LocalDateTime.of(2024, 9, 12, 15, 56),
        text = "Приложите пожалуйста заявления по бланкам",
        attachments = commentAttachments,
        null,
        null,
        null,
        false
    )
    UnaThemeV2 {
        Column(
            modifier = Modifier
                .background(UnaThemeV2.colors.surface)
                .padding(
                    horizontal = 10.dp,
                    vertical = 20.dp
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Comment present, count 2, creation allowed: the all-comments button appears and the
            // create button does not.
            CommentSectionComponent(
                uiCommentData = uiSupportRequestLastComment,
                canCreateComments = true,
                commentsCount = 2,
                onButtonClick = {},
                onFileClick = {})
            HorizontalDivider()
            // Same comment with creation disallowed: the result matches the first case, because
            // the all-comments branch does not check canCreateComments.
            CommentSectionComponent(
                uiCommentData = uiSupportRequestLastComment,
                canCreateComments = false,
                commentsCount = 2,
                onButtonClick = {},
                onFileClick = {})
            HorizontalDivider()
            // No comment with creation allowed: the empty message, then the spacer and the create
            // button.
            CommentSectionComponent(
                uiCommentData = null,
                canCreateComments = true,
                commentsCount = 0,
                onButtonClick = {},
                onFileClick = {})
            HorizontalDivider()
            // No comment and no creation: only the empty message, with no spacer or button.
            CommentSectionComponent(
                uiCommentData = null,
                canCreateComments = false,
                commentsCount = 0,
                onButtonClick = {},
                onFileClick = {})
        }
    }
}
