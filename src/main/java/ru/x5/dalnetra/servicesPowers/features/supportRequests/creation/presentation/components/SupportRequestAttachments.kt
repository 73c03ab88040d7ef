/*
 * Renders the attachments field of the support-request creation form: a title with a required
 * marker, a description, buttons to add photos or files, a scrollable row of photo thumbnails, a
 * headed row of attached files, a file-size hint and an error line. The public composable holds no
 * state of its own. It reads a nullable UiSupportRequestAttachments, and when that is null it
 * shows an empty field with no required marker and no error. Taps on thumbnails and files reach
 * the two private item composables, which report only the item's list index to the caller's
 * callbacks. The caller therefore owns the lists and must open or remove items by that index.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__add_attachments
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__attachments_description
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__attached_file
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__max_file_size_no_more_than_20_mb
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__attachments_required_description

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAddAttachments
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.getFieldInnerVerticalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.supportRequestFieldLayout
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestAttachments
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyGalleryImageThumbnail
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile

/**
 * Used both as the thumbnail cell's modifier size and as the thumbnail's imageSize, so the cell
 * and the loaded image stay the same size.
 */
private val PhotoAttachmentSize = 80.dp

/**
 * Every index passed to a callback is the item's position in attachments.photos or
 * attachments.files at the last composition. Adding or deleting only takes effect once the caller
 * supplies a new attachments value.
 */
@Composable
fun SupportRequestAttachments(
    attachments: UiSupportRequestAttachments?,
    onAddPhotoClick: () -> Unit,
    onAddFileClick: () -> Unit,
    onAttachmentFileClick: (index: Int) -> Unit,
    onAttachmentFileDeleteClick: (index: Int) -> Unit,
    onAttachmentPhotoClick: (index: Int) -> Unit,
    onAttachmentPhotoDeleteClick: (index: Int) -> Unit,
    contentPadding: PaddingValues = getFieldContentPadding(),
    modifier: Modifier = Modifier,
) {
    // Latest callbacks, read from the remembered list content
    val attachmentFileClicked by rememberUpdatedState(onAttachmentFileClick)
    val attachmentFileDeleteClicked by rememberUpdatedState(onAttachmentFileDeleteClick)
    val attachmentPhotoClicked by rememberUpdatedState(onAttachmentPhotoClick)
    val attachmentPhotoDeleteClicked by rememberUpdatedState(onAttachmentPhotoDeleteClick)

    // animateContentSize is the outermost modifier, so the column's height animates when the photo
    // row, file row or error appears or disappears instead of jumping.
    Column(
        modifier = modifier
            .animateContentSize()
            .supportRequestFieldLayout(contentPadding),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(getFieldInnerVerticalGap()),
    ) {
        // With no attachments model the field is treated as optional.
        SupportRequestFieldTitle(
            isRequired = attachments?.required ?: false,
            text = stringResource(Res.string.features_supportRequests_creation__add_attachments)
        )

        Text(
            text = stringResource(Res.string.features_supportRequests_creation__attachments_description),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )

        // The add callbacks are passed through unwrapped, unlike the four item callbacks above.
        LegacyAddAttachments(
            onAddPhotoClick = onAddPhotoClick,
            onAddFileClick = onAddFileClick,
        )

        // A null model, a null list and an empty list all hide the row. The isNullOrEmpty contract
        // lets the compiler treat attachments.photos as non-null inside the block.
        if (!attachments?.photos.isNullOrEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            ) {
                // No key is given, so items are identified by position. Deleting index 1 of three
                // photos makes the former index 2 become index 1 on the next composition.
                itemsIndexed(attachments.photos) { index, photo ->
                    supportRequestAttachmentPhotoItem(
                        photo = photo,
                        index = index,
                        onDeleteClick = attachmentPhotoDeleteClicked,
                        onClick = attachmentPhotoClicked,
                        modifier = Modifier.size(PhotoAttachmentSize),
                    )
                }
            }
        }

        // The "attached file" heading is shown only together with a non-empty file row.
        if (!attachments?.files.isNullOrEmpty()) {
            Text(
                text = stringResource(Res.string.features_supportRequests_creation__attached_file),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            ) {
                // Files are indexed separately from photos, so index 0 here and index 0 in the
                // photo row are different attachments.
                itemsIndexed(attachments.files) { index, file ->
                    supportRequestAttachmentFileItem(
                        file = file,
                        index = index,
                        onClick = attachmentFileClicked,
                        onDeleteClick = attachmentFileDeleteClicked,
                    )
                }
            }
        }

        // The size hint is always shown, even with nothing attached. Top alignment keeps the icon
        // level with the first line when the text wraps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = HaloIcons.X16.info,
                tint = HaloTheme.colors.onSurfaceVariant,
                contentDescription = null,
            )

            // fillMaxWidth gives the text the width left after the icon, so long text wraps inside
            // the row rather than overflowing.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(Res.string.features_supportRequests_creation__max_file_size_no_more_than_20_mb),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,
            )
        }

        // Only a non-null error shows anything. If the field is required, a fixed
        // required-attachments text replaces the error's own text. For example, required = true
        // with error "X" shows the required text, while required = false with error "X" shows "X".
        SupportRequestFieldError(
            error = if (attachments?.error != null) {
                // The smart cast from the null check lets attachments be read here without a safe
                // call.
                if (attachments.required) {
                    stringResource(Res.string.features_supportRequests_creation__attachments_required_description)
                } else {
                    attachments.error
                }
            } else {
                null
            },
        )
    }
}

// One photo thumbnail: a tap opens the photo, the close button in its corner deletes it. Both report
// the photo's position in the row.
@Composable
private fun supportRequestAttachmentPhotoItem(
    photo: String,
    index: Int,
    onDeleteClick: (index: Int) -> Unit,
    onClick: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The photo string is used directly as the thumbnail's image path. The delete action is drawn
    // by the thumbnail itself as a close icon.
    LegacyGalleryImageThumbnail(
        modifier = modifier,
        onClick = { onClick(index) },
        path = photo,
        imageSize = PhotoAttachmentSize,
        action = LegacyGalleryImageThumbnail.Action.Icon(
            icon = HaloIcons.X16.Close,
            onClick = { onDeleteClick(index) },
        ),
    )
}

// One attached file: a tap opens it, the close button beside it deletes it. Both report the file's
// position in the row.
@Composable
private fun supportRequestAttachmentFileItem(
    file: UiAttachmentFile,
    index: Int,
    onClick: (index: Int) -> Unit,
    onDeleteClick: (index: Int) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // attachmentId is the list position rather than a stored id. Null name, path or mime type
        // become empty strings, and the file's path is given as both path and url.
        LegacyAttachmentItem(
            data = UiAttachmentItemData(
                attachmentId = index,
                fileName = file.name.orEmpty(),
                path = file.path.orEmpty(),
                url = file.path.orEmpty(),
                mimeType = file.mimeType.orEmpty(),
                type = file.type,
            ),
            onClick = { onClick(index) },
        )
        // The delete button sits beside the item, not inside it, so its tap reaches only
        // onDeleteClick and not onClick.
        HaloIconButton(onClick = { onDeleteClick(index) }) {
            HaloIcons.X16.Close.Icon()
        }
    }
}
