/*
 * Renders the comment composer: a row of attachment thumbnails that animates in only while the
 * caller's attachments list is non-empty, a divider, then a text field with attach and send icons.
 * The caller owns all state: it passes the current text and the attachment list, and it receives
 * edits, attach requests, sends and per-index clicks or deletes through callbacks. Send goes
 * through one of two paths, the keyboard action or the send icon. Both paths hide the soft
 * keyboard first and hand the current text to onSendClick.
 */
package ru.x5.una.features.comments.common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ru.x5.una.features.comments.common.ui.model.UiCommentAttachment
import ru.x5.una.features.attachments.common.ui.AttachmentFile
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile
import ru.x5.una.features.comments.common.ui.model.UiCommentFile
import ru.x5.una.ui.components.v2.textField.UnaTextFieldColors
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults
import ru.x5.una.ui.components.v2.textField.UnaTextField
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.x24.Attach
import ru.x5.una.ui.icons.x24.Send
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

val PhotoAttachmentSize = 80.dp

/**
 * Stateless composer; nothing here clears the text or the list after a send, so the caller must
 * update text and attachments for the field to reset.
 */
@Composable
fun AddCommentBlock(
    attachments: SnapshotStateList<UiCommentAttachment>,
    onAttachClick: () -> Unit,
    onSendClick: (String) -> Unit,
    onTextChanged: (String) -> Unit,
    text: String? = null,
    onAttachmentFileClick: ((Int) -> Unit)? = null,
    onAttachmentFileDelete: ((Int) -> Unit)? = null,
    placeholder: AnnotatedString? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onKeyboardAction: KeyboardActionHandler? = null,
    colors: UnaTextFieldColors =
        UnaTextFieldDefaults.unaTextFieldColors().copy(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
        ),
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because attachments is a SnapshotStateList, adding or removing items recomposes this
        // block, so the row slides in when the first file is added and out when the last is
        // removed.
        AnimatedVisibility(visible = attachments.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = UnaThemeV2.dimens.dp16),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = UnaThemeV2.dimens.dp8)
            ) {
                // The index passed to the click and delete callbacks is the item's position at
                // composition time. With 8 files, deleting index 2 and removing it from the list
                // shifts the later items down to positions 2 through 6 on the next recomposition.
                itemsIndexed(attachments) { index, commentAttachment: UiCommentAttachment ->
                    AttachmentContent(
                        attachment = commentAttachment,
                        onClick = { onAttachmentFileClick?.invoke(index) },
                        onDeleteClick = { onAttachmentFileDelete?.invoke(index) },
                    )
                }
            }
        }

        HorizontalDivider(color = UnaThemeV2.colors.divider)

        val keyboardController = LocalSoftwareKeyboardController.current
        // A handler passed by the caller replaces the built-in one entirely. The built-in handler
        // is keyed on text, so each edit builds a new lambda that reads the latest value; keyed on
        // nothing, it would keep the text from its first composition.
        val keyboardActionHandler = onKeyboardAction ?: remember(text, keyboardController, onSendClick) {
            // создаем обработчик с нужными зависимостями
            KeyboardActionHandler {
                // Only empty or null text is rejected: for "hi" the keyboard hides and
                // onSendClick("hi") runs, while " " is still sent because whitespace is not
                // trimmed.
                if (text.isNullOrEmpty().not()) {
                    keyboardController?.hide()
                    onSendClick(text.orEmpty())
                }
            }
        }
        // The placeholder serves as both label and placeholder. The send icon's text!! relies on
        // isActive, which is computed from the same text value: the icon is only clickable when
        // the text is non-null and non-empty.
        UnaTextField(
            text = text,
            onTextChanged = onTextChanged,
            modifier = Modifier.fillMaxWidth(),
            label = placeholder,
            placeholder = placeholder,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = keyboardActionHandler,
            focusRequester = focusRequester,
            colors = colors,
            trailingContent = {
                CommentTextFieldDefaultButtons(
                    isActive = text.isNullOrEmpty().not(),
                    onAttachClick = {
                        keyboardController?.hide()
                        onAttachClick.invoke()
                    },
                    onSendClick = {
                        keyboardController?.hide()
                        onSendClick(text!!)
                    },
                )
            },
        )
    }
}

/**
 * Draws the attach and send icons side by side. One isActive flag drives both their clickability
 * and their shared tint, so with empty text neither icon responds.
 */
@Composable
private fun CommentTextFieldDefaultButtons(
    isActive: Boolean,
    onAttachClick: () -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
        verticalAlignment = Alignment.Top,
    ) {
        // The tint mirrors the enabled state: accent colour when the icons can be clicked,
        // secondary content colour when they cannot.
        val tint = if (isActive) UnaThemeV2.colors.accent else UnaThemeV2.colors.contentSecondary
        UnaIcons.x24.Attach.Icon(
            modifier = Modifier.clickable(onClick = { onAttachClick() }, enabled = isActive),
            contentDescription = null,
            tint = tint,
        )

        UnaIcons.x24.Send.Icon(
            modifier = Modifier.clickable(onClick = { onSendClick() }, enabled = isActive),
            contentDescription = null,
            tint = tint,
        )
    }
}

/**
 * Preview with eight file attachments and no text: the thumbnail row is visible and both icons
 * show in the inactive tint.
 */
@PreviewUiModes
@Composable
fun CommentAndAttachmentsTextFieldPreview() {
    // The list is created inside remember so that it survives preview recompositions, much as a
    // screen would hold it in its own state.
    val uiCommentAttachments =
        remember {
            mutableStateListOf<UiCommentAttachment>(
                UiCommentFile("Test", "", "application/pdf", "pdf", 100L),
                UiCommentFile("Test", "", "application/msword", "doc", 100L),
                UiCommentFile("Test", "", "application/vnd.ms-excel", "xls", 100L),
                UiCommentFile("Test", "", "text/plain", "txt", 100L),

                UiCommentFile("Test", "", "application/pdf", "pdf", 100L),
                UiCommentFile("Test", "", "application/msword", "doc", 100L),
                UiCommentFile("Test", "", "application/vnd.ms-excel", "xls", 100L),
                UiCommentFile("Test", "", "text/plain", "txt", 100L),
            )
        }
    UnaThemeV2 {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(UnaThemeV2.colors.surface)
                    .padding(UnaThemeV2.dimens.side),
            contentAlignment = Alignment.TopStart,
        ) {
            AddCommentBlock(
                onAttachClick = { },
                onSendClick = { },
                onTextChanged = {},
                placeholder = AnnotatedString("Добавить комментарий"),
                attachments = uiCommentAttachments
            )
        }
    }
}

/**
 * One attachment of the comment being written: a file shows as its thumbnail, which opens it on
 * click and can be deleted.
 */
@Composable
private fun AttachmentContent(
    attachment: UiCommentAttachment,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Only UiCommentFile is mapped to the shared AttachmentFile thumbnail, copying its name, path,
    // MIME type, extension and size. Any other kind of UiCommentAttachment draws nothing in its
    // slot.
    if (attachment is UiCommentFile) {
        AttachmentFile(
            data = UiAttachmentFile(
                name = attachment.name,
                path = attachment.path,
                mimeType = attachment.mimeType,
                extension = attachment.extension,
                size = attachment.size,
            ),
            onClick = onClick,
            canDelete = true,
            onDeleteIconClick = onDeleteClick,
        )
    }
}
