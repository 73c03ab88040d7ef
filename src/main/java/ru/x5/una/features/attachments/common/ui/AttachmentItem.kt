/*
 * Draws one attachment according to its kind. A photo becomes a gallery thumbnail of its path at
 * PhotoAttachmentSize, with a close icon as its action. A file becomes its file card. Both receive
 * the same click and delete callbacks, and the caller's modifier goes to whichever one is drawn.
 */
package ru.x5.una.features.attachments.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.una.features.comments.common.ui.PhotoAttachmentSize
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.UiAttachment
import ru.x5.una.ui.components.v2.image.UnaGalleryThumbnail
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Close

/**
 * Вложение в ряду вложений: фото как миниатюра, файл как его карточка; у обоих есть удаление.
 */
@Composable
fun AttachmentItem(
    attachment: UiAttachment,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only Photo and File are handled here. canDelete is fixed to true, so a file card here always
    // offers deletion.
    when (attachment) {
        is UiAttachment.Photo -> UnaGalleryThumbnail(
            modifier = modifier,
            imagePath = attachment.path,
            imageSize = PhotoAttachmentSize,
            onClick = onClick,
            onActionClick = onDeleteClick,
            actionIcon = UnaIcons.x16.Close,
        )

        is UiAttachment.File -> AttachmentFile(
            data = attachment.file,
            modifier = modifier,
            onClick = onClick,
            canDelete = true,
            onDeleteIconClick = onDeleteClick,
        )
    }
}
