/*
 * Renders one poll question as a vertical block: its title, an optional photo gallery, an optional
 * list of attachments each paired with a print button, and finally caller-supplied content. Clicks
 * are not handled here but passed up through the callbacks, and gallery clicks are turned from an
 * index into the photo URI.
 */
package ru.x5.mrm.poll.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.image.FixedGalleryImagesRow
import ru.x5.mrm.poll.ui.model.UiQuestion

@Composable
fun QuestionLayout(
    question: UiQuestion,
    modifier: Modifier = Modifier,
    onPhotoClick: (clickedPhotoUri: String) -> Unit,
    onAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    content: @Composable () -> Unit,
) {
    // Spacing of 24dp applies only between children actually emitted, so skipped sections leave no
    // extra gap.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .padding(bottom = AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24)
    ) {
        Text(
            text = question.title,
            style = AppTheme.typography.h7,
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.offset.side
            )
        )

        // Skipping an empty list avoids an empty gallery row plus its surrounding spacing.
        if (question.photoAttachments.isNotEmpty()) {
            // The gallery reports a position in the list it was given; since that is the same
            // photoAttachments list, the index maps straight back to its URI.
            FixedGalleryImagesRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                images = question.photoAttachments,
                onClickPhoto = { idx ->
                    onPhotoClick(
                        question.photoAttachments[idx]
                    )
                }
            )
        }

        // Attachments sit in their own column so they are spaced 8dp apart rather than the outer
        // 24dp.
        if (question.attachments.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .padding(horizontal = AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
            ) {
                question.attachments.forEach { attachment ->
                    Row() {
                        // Weight with fill = false lets a long item shrink to leave room for the
                        // print button without stretching a short one; its end corners are squared
                        // to meet the button.
                        AttachmentItem(
                            data = attachment,
                            modifier = Modifier.weight(1f, fill = false),
                            shape = AppTheme.shapes.small.copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
                            onClick = { onAttachmentClick(attachment) },
                        )

                        // Start corners are squared so the button and the item read as one rounded
                        // control, and the print callback gets the same attachment as the row.
                        AppSecondaryButton(
                            onClick = { onPrintAttachmentClick(attachment) },
                            icon = {
                                Icon(
                                    imageVector = Icons.Filled.Print,
                                    contentDescription = "Print",
                                )
                            },
                            shape = AppTheme.shapes.small.copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp)),
                            backgroundColor = AppTheme.colors.background10,
                        )
                    }
                }
            }
        }
        // Caller content always comes last, below any attachments, with the same 24dp spacing.
        content()
    }
}
