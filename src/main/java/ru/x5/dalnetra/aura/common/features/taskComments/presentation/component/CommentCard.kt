/*
 * Draws one comment as a card on the low surface container colour. A header row holds the author's
 * photo, name and date, plus edit and delete buttons when allowed. Below come the text, a
 * horizontal row of photo thumbnails and one row per attached file. The card keeps no state; every
 * interaction goes to a callback with the comment, its text or the chosen attachment.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhoto
import ru.x5.dalnetra.aura.common.features.employees.presentation.EmployeePhotoSize
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyImageThumbnail
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Delete
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Edit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * One comment: its author and date, the text (a long press hands it to [onCopyToClipboard]), its
 * photos and files. A tap on a file calls [onFileClick], a long press [onDownloadFile]. An
 * editable comment also shows edit and delete buttons.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommentCard(
    uiCommentData: UiCommentData,
    onFileClick: (UiAttachmentItemData) -> Unit,
    onDownloadFile: (UiAttachmentItemData) -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onEditComment: (UiCommentData) -> Unit,
    onDeleteComment: (UiCommentData) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        // Sections are separated by one theme spacing, and a section that is not composed leaves
        // no gap.
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m6),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                val author = uiCommentData.author
                // A null username is passed as an empty string; the other author fields are passed
                // unchanged.
                EmployeePhoto(
                    username = author.username.orEmpty(),
                    firstName = author.firstName,
                    lastName = author.lastName,
                    photoUrl = author.photoUrl,
                    photoSize = EmployeePhotoSize.SMALL,
                )
                // weight(1f) gives the name and date all the width left over by the photo and
                // buttons, keeping the buttons at the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    // A set name wins. Otherwise the last and first names are joined with one
                    // space, dropping nulls: lastName L with a null firstName gives "L", both set
                    // give "L F", and both null give an empty line.
                    Text(
                        text = author.name ?: listOfNotNull(author.lastName, author.firstName).joinToString(" "),
                        style = HaloTheme.typography.titleSmall,
                    )
                    Text(
                        text = LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(uiCommentData.date),
                        style = HaloTheme.typography.bodySmall,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                }
                // Both buttons appear together or not at all; each passes the whole comment to its
                // callback.
                if (uiCommentData.isEditable) {
                    HaloIconButton(onClick = { onEditComment(uiCommentData) }) { HaloIcons.X24.Edit.Icon() }
                    HaloIconButton(onClick = { onDeleteComment(uiCommentData) }) { HaloIcons.X24.Delete.Icon() }
                }
            }
            // Null, empty or whitespace-only text draws nothing. onClick is an empty lambda
            // because combinedClickable requires one; only the long press does anything.
            uiCommentData.text?.takeIf { it.isNotBlank() }?.let { text ->
                Text(
                    text = text,
                    style = HaloTheme.typography.bodyMedium,
                    modifier = Modifier.combinedClickable(onClick = {}, onLongClick = { onCopyToClipboard(text) }),
                )
            }
            // No row is composed for a comment without photos.
            if (uiCommentData.photos.isNotEmpty()) {
                // The lazy row scrolls horizontally when the photos do not fit; each thumbnail
                // here is 64 dp.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
                    items(uiCommentData.photos) { photo ->
                        LegacyImageThumbnail(imagePath = photo, imageSize = 64.dp)
                    }
                }
            }
            // Files are composed eagerly, not lazily, so every attachment of the comment is laid
            // out at once, in list order.
            uiCommentData.attachments.forEach { attachment ->
                LegacyAttachmentItem(
                    data = attachment,
                    modifier = Modifier.combinedClickable(
                        onClick = { onFileClick(attachment) },
                        onLongClick = { onDownloadFile(attachment) },
                    ),
                )
            }
        }
    }
}
