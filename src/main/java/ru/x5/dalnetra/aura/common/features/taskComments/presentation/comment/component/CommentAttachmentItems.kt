/*
 * Composables that draw comment attachments: photos as thumbnails of one shared size, and files
 * either as file thumbnails or as a full-width row with a trash button. The callbacks receive
 * either the attachment's position in its list or its path or photo string; the caller decides
 * what that does.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentAttachment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentFile
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.file.LegacyFileThumbnail
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyGalleryImageThumbnail
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trash
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentPhoto

/**
 * Thumbnail size used both by the photo branch of attachmentItem and by PhotoItem.
 */
private val CommentPhotoSize = 80.dp

/**
 * Вложение в строке над полем ввода комментария: файл с именем, расширением и размером. Нажатие
 * и удаление сообщают позицию вложения в списке.
 */
@Composable
internal fun attachmentItem(
    index: Int,
    item: UiCommentAttachment,
    onClick: ((Int) -> Unit)?,
    onDeleteClick: ((Int) -> Unit)?,
) {
    // Each branch wraps the callbacks so that they pass index; a null callback stays null, and for
    // files canDelete is then false. A null file name is shown as empty text. An extension such as
    // "pdf" is shown as ".pdf", and a null extension shows nothing.
    when (item) {
        is UiCommentFile -> LegacyFileThumbnail(
            fileName = AnnotatedString(item.name.orEmpty()),
            fileExtension = item.extension?.let { AnnotatedString(".$it") },
            fileSize = item.size,
            onClick = onClick?.let { { it(index) } },
            canDelete = onDeleteClick != null,
            onDeleteIconClick = onDeleteClick?.let { { it(index) } },
        )

        is UiCommentPhoto -> LegacyGalleryImageThumbnail(
            onClick = onClick?.let { { it(index) } },
            path = item.uri,
            imageSize = CommentPhotoSize,
            action = onDeleteClick?.let { LegacyGalleryImageThumbnail.Action.Icon(HaloIcons.X16.close, { it(index) }) },
        )
    }
}

/**
 * Фото комментария: нажатие открывает просмотр, крестик убирает фото из комментария.
 */
@Composable
internal fun PhotoItem(
    photo: String,
    onDeletePhoto: (photo: String) -> Unit,
    onClickPhoto: (photo: String) -> Unit,
) {
    // Unlike the photo branch of attachmentItem, the close action is always present and a 1 dp
    // outline border is drawn; both callbacks receive the photo string itself.
    LegacyGalleryImageThumbnail(
        onClick = { onClickPhoto(photo) },
        path = photo,
        imageSize = CommentPhotoSize,
        action = LegacyGalleryImageThumbnail.Action.Icon(
            HaloIcons.X16.close,
            { onDeletePhoto(photo) },
        ),
        border = BorderStroke(1.dp, HaloTheme.colors.outline),
    )
}

/**
 * Файл комментария: строка с иконкой типа и именем (нажатие открывает файл) и кнопка удаления.
 * Файл определяется своим путём.
 */
@Composable
internal fun AttachmentItem(
    index: Int,
    attachmentItem: UiAttachmentItemData,
    state: CommentComponent.State,
    onClickFile: (file: String) -> Unit,
    onDeleteFile: (file: String) -> Unit,
) {
    // Places the file entry and the trash button at opposite edges and centres them vertically,
    // with theme spacing as horizontal and vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false lets the entry take at most the width the button leaves, so a
        // long name cannot push the button out of the row.
        LegacyAttachmentItem(
            data = attachmentItem,
            modifier = Modifier.weight(1f, fill = false),
            onClick = { onClickFile(attachmentItem.path) },
        )
        // Deletion is keyed by the file's path, not by index, so two entries with the same path
        // cannot be told apart by the callback.
        IconButton(onClick = { onDeleteFile(attachmentItem.path) }) {
            Icon(imageVector = HaloIcons.X24.trash, contentDescription = null)
        }
    }
}
