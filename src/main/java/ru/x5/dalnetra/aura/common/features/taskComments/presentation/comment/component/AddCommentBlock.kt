/*
 * Draws a comment composer: a horizontal strip of attachments that appears only while the list is
 * non-empty, a divider, and a text field with attach and send icons at its end. The caller holds
 * the text, passing it in as text and receiving edits through onTextChange, so sending always uses
 * the last value given to this composable. The attach path clears focus and hides the soft
 * keyboard before calling onAttachClick. The send icon and, unless a handler is supplied, the
 * keyboard action button pass the current text to onSendClick after hiding the keyboard.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentAttachment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentFile
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attach
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.send
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val PhotoAttachmentSize = 80.dp

/**
 * A null text is shown as an empty field. Because attachments is a snapshot list, adding or
 * removing items recomposes the strip without any further signal from the caller.
 */
@Composable
public fun AddCommentBlock(
    attachments: SnapshotStateList<UiCommentAttachment>,
    onAttachClick: () -> Unit,
    onSendClick: (String) -> Unit,
    onTextChange: (String) -> Unit,
    text: String? = null,
    onAttachmentFileClick: ((Int) -> Unit)? = null,
    onAttachmentFileDelete: ((Int) -> Unit)? = null,
    placeholder: AnnotatedString? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        imeAction = ImeAction.Done,
    ),
    focusRequester: FocusRequester = remember {
        FocusRequester()
    },
    onKeyboardAction: KeyboardActionHandler? = null,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("AddCommentBlock_Block"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Animates the whole strip in when the first attachment is added and out when the last one
        // is removed, so an empty list takes up no height.
        AnimatedVisibility(
            visible = attachments.isNotEmpty(),
        ) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = HaloTheme.spacings.m4),
                contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            ) {
                // No key is given, so items are tracked by position, and the index passed to the
                // click and delete callbacks is the current position. After a deletion, later
                // items shift down by one, so a callback for index 3 then refers to the item that
                // was at 4.
                itemsIndexed(attachments) { index, item ->
                    attachmentItem(
                        index = index,
                        item = item,
                        onClick = onAttachmentFileClick,
                        onDeleteClick = onAttachmentFileDelete,
                    )
                }
            }
        }

        HorizontalDivider(color = HaloTheme.colors.outline)

        // Both locals are read here in composable scope because the click and keyboard lambdas
        // below are not composable and cannot read them; the keyboard controller may be null,
        // hence the safe calls.
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        HaloTextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("AddCommentBlock_Input"),
            text = text ?: "",
            onTextChange = onTextChange,
            placeholder = {
                placeholder?.let { Text(it) }
            },
            trailingIcon = {
                CommentTextFieldDefaultButtons(
                    isActive = text.isNullOrEmpty().not(),
                    onAttachClick = {
                        focusManager.clearFocus(true)
                        keyboardController?.hide()
                        onAttachClick()
                    },
                    onSendClick = {
                        keyboardController?.hide()
                        onSendClick(text!!)
                    },
                )
            },
            keyboardOptions = keyboardOptions,
            onKeyboardActionButtonClick = onKeyboardAction
                ?: KeyboardActionHandler {
                    // Used only when the caller passes no onKeyboardAction. Empty or null text
                    // sends nothing, but whitespace-only text such as " " passes this check and is
                    // sent. Unlike the attach path, focus is left on the field.
                    if (!text.isNullOrEmpty()) {
                        keyboardController?.hide()
                        onSendClick(
                            text,
                        )
                    }
                },
        )
    }
}

/**
 * Renders the attach and send icons side by side. Both are tinted and enabled by the single
 * isActive flag, so attaching is also unavailable while the text is empty. From AddCommentBlock,
 * isActive is true only for non-empty text, which is what makes the text!! in its send lambda
 * reachable only with a non-null value.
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
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.Top,
    ) {
        // One colour serves both icons: primary when active, onSurfaceVariant when inactive, so
        // the tint mirrors whether taps are accepted.
        val color = if (isActive) {
            HaloTheme.colors.primary
        } else {
            HaloTheme.colors.onSurfaceVariant
        }
        // The first argument enables the click only when isActive; the null is the click label,
        // and with contentDescription also null, accessibility services get no text for this icon.
        Icon(
            modifier = Modifier
                .testTag("AddCommentBlock_Attach")
                .clickable(isActive, null, onClick = onAttachClick),
            imageVector = HaloIcons.X24.attach,
            contentDescription = null,
            tint = color,
        )
        // Same enablement as the attach icon; the lambda it receives already hides the keyboard
        // and supplies the text.
        Icon(
            modifier = Modifier
                .testTag("AddCommentBlock_Send")
                .clickable(isActive, null, onClick = onSendClick),
            imageVector = HaloIcons.X24.send,
            contentDescription = null,
            tint = color,
        )
    }
}

/**
 * The preview fills the strip with eight file items, enough to overflow the row and show
 * horizontal scrolling, and leaves text null so both icons render in their inactive colour.
 */
@Preview
@Composable
private fun CommentAndAttachmentsTextFieldPreview() {
    // Remembered so the preview keeps one list across recompositions, as a caller's state would.
    val attachments = remember {
        mutableStateListOf<UiCommentAttachment>(
            UiCommentFile(
                name = "Test",
                path = "",
                mimeType = "application/pdf",
                extension = "pdf",
                size = 100,
            ),
            UiCommentFile(
                name = "Test",
                path = "",
                mimeType = "application/msword",
                extension = "doc",
                size = 100,
            ),
            UiCommentFile(
                name = "Test",
                path = "",
                mimeType = "application/vnd.ms-excel",
                extension = "xls",
                size = 100,
            ),
            UiCommentFile(
                name = "Test",
                path = "",
                mimeType = "text/plain",
                extension = "txt",
                size = 100,
            ),
            UiCommentFile(
                name = "Test",
                path = "",
                mimeType = "application/pdf",
                extension = "pdf",
                size = 100,
            ),
            UiCommentFile(
                name = "Test",
                path = "",
                mimeType = "application/msword",
                extension = "doc",
                size = 100,
            ),
            UiCommentFile(
                name = "Test",
                path = "",
                mimeType = "application/vnd.ms-excel",
                extension = "xls",
                size = 100,
            ),
            UiCommentFile(
                name = "Test",
                path = "",
                mimeType = "text/plain",
                extension = "txt",
                size = 100,
            ),
        )
    }
    HaloTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m8),
        ) {
            AddCommentBlock(
                attachments = attachments,
                onAttachClick = {},
                onSendClick = {},
                placeholder = AnnotatedString("Добавить комментарий"),
                onTextChange = {},
            )
        }
    }
}
