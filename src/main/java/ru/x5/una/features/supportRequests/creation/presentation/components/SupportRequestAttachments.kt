/*
 * Renders the attachments section of a support request form. It shows a title with a colored
 * asterisk when attachments are required, add-photo and add-file buttons, horizontal rows of photo
 * thumbnails and file cards, a size hint, and an error banner. All displayed state comes from the
 * nullable attachments model, and user actions go back out through the callbacks. Photo and file
 * clicks report the item's index in its own list. When attachments is null, only the title,
 * buttons, hint and spacing are drawn.
 */
package ru.x5.una.features.supportRequests.creation.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import ru.x5.una.features.attachments.common.ui.AddAttachments
import ru.x5.una.features.supportRequests.creation.presentation.R
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestAttachments
import ru.x5.una.ui.components.v2.list.UnaListItem
import ru.x5.una.ui.components.v2.list.UnaListItemDefaults
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.features.attachments.common.ui.AttachmentFile
import ru.x5.una.ui.components.v2.image.UnaGalleryThumbnail
import ru.x5.una.ui.icons.x16.Close
import ru.x5.una.ui.icons.x16.Info
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Passed both as the thumbnail's imageSize and as its modifier size, so each photo slot is a fixed
 * square.
 */
private val PhotoAttachmentSize = 80.dp

@Composable
internal fun SupportRequestAttachments(
    attachments: UiSupportRequestAttachments?,
    onAddPhotoClick: () -> Unit,
    onAddFileClick: () -> Unit,
    onAttachmentFileClick: (id: Int) -> Unit,
    onAttachmentFileDeleteClick: (id: Int) -> Unit,
    onAttachmentPhotoClick: (id: Int) -> Unit,
    onAttachmentPhotoDeleteClick: (id: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberUpdatedState makes the item lambdas below call the most recent callbacks, even if
    // the lazy rows keep item lambdas created in an earlier composition.
    val attachmentFileClicked by rememberUpdatedState(onAttachmentFileClick)
    val attachmentFileDeleteClicked by rememberUpdatedState(onAttachmentFileDeleteClick)
    val attachmentPhotoClicked by rememberUpdatedState(onAttachmentPhotoClick)
    val attachmentPhotoDeleteClicked by rememberUpdatedState(onAttachmentPhotoDeleteClick)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = buildAnnotatedString {
                // Comparing with true treats a null model the same as required == false, so the
                // asterisk is added only when the flag is explicitly set.
                if (attachments?.required == true) {
                    withStyle(SpanStyle(color = UnaThemeV2.colors.negative)) {
                        append(stringResource(R.string.features_supportRequests_creation__asterisk))
                    }
                    // Separates the red asterisk from the title text, giving "* " followed by the
                    // title.
                    append(" ")
                }
                append(stringResource(R.string.features_supportRequests_creation__add_attachments))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = UnaThemeV2.dimens.side,
                    top = UnaThemeV2.dimens.dp24,
                    end = UnaThemeV2.dimens.side,
                    bottom = UnaThemeV2.dimens.dp16,
                ),
            color = UnaThemeV2.colors.contentSecondary,
            style = UnaThemeV2.typography.titleSmall,
        )
        AddAttachments(
            modifier = Modifier.padding(horizontal = UnaThemeV2.dimens.side),
            onAddPhotoClicked = onAddPhotoClick,
            onAddFileClicked = onAddFileClick,
        )
        // isNullOrEmpty covers both a null model and an empty photo list. Its contract lets the
        // compiler treat attachments and photos as non-null inside this block, which is why the
        // list is used without a safe call below.
        if (!attachments?.photos.isNullOrEmpty()) {
            Spacer(Modifier.height(UnaThemeV2.dimens.dp24))
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = UnaThemeV2.dimens.side),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
            ) {
                // The id handed to both callbacks is the photo's position in the list, not a
                // stored identifier. After deleting index 1 of three photos, the former index 2
                // becomes index 1 on the next composition.
                itemsIndexed(attachments.photos) { index, photo ->
                    UnaGalleryThumbnail(
                        imagePath = photo,
                        imageSize = PhotoAttachmentSize,
                        modifier = Modifier.size(PhotoAttachmentSize),
                        onClick = { attachmentPhotoClicked(index) },
                        onActionClick = { attachmentPhotoDeleteClicked(index) },
                        actionIcon = UnaIcons.x16.Close,
                    )
                }
            }
        }
        if (!attachments?.files.isNullOrEmpty()) {
            // The gap depends on what sits above. It is 16 when the photo row is shown and 24 when
            // the files follow the add buttons directly, matching the 24 used above the photos.
            Spacer(Modifier.height(if (attachments.photos.isNotEmpty()) UnaThemeV2.dimens.dp16 else UnaThemeV2.dimens.dp24))
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = UnaThemeV2.dimens.side),
                horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
            ) {
                // File callbacks also receive the list position, counted separately from photos,
                // so file 0 and photo 0 can both exist. Deletion is offered for every file.
                itemsIndexed(attachments.files) { index, file ->
                    AttachmentFile(
                        data = file,
                        onClick = { attachmentFileClicked(index) },
                        canDelete = true,
                        onDeleteIconClick = { attachmentFileDeleteClicked(index) },
                    )
                }
            }
        }
        // The size hint row is drawn on every composition, whether or not any attachments or
        // errors exist.
        Spacer(Modifier.height(UnaThemeV2.dimens.dp16))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UnaThemeV2.dimens.side),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp6),
            verticalAlignment = Alignment.Top,
        ) {
            UnaIcons.x16.Info.Icon(
                tint = UnaThemeV2.colors.contentSecondary,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.features_supportRequests_creation__max_file_size_no_more_than_20_mb),
                color = UnaThemeV2.colors.contentSecondary,
                style = UnaThemeV2.typography.bodySmall,
            )
        }
        // Only the presence of an error matters. The banner always shows the same fixed action
        // text, and the error value itself is never displayed.
        if (attachments?.error != null) {
            Spacer(Modifier.height(UnaThemeV2.dimens.dp16))
            UnaListItem(
                title = AnnotatedString(stringResource(R.string.features_supportRequests_creation__add_attachments_action)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UnaThemeV2.dimens.side),
                leadingContent = {
                    UnaIcons.x16.Info.Icon()
                },
                elevation = UnaThemeV2.elevations.noShadow,
                colors = UnaListItemDefaults.unaListLabelItemColors().copy(
                    UnaThemeV2.colors.negativeBackground,
                    UnaThemeV2.colors.negative,
                    UnaThemeV2.colors.negative,
                ),
            )
        }
        // Bottom spacing is added after the last visible element, whether that is the hint row or
        // the error banner.
        Spacer(Modifier.height(UnaThemeV2.dimens.dp16))
    }
}
