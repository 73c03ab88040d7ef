/*
 * Lays out a planogram's header as one column on the surface colour. It shows a completed or
 * not-finished status, the executor's name, one row per attachment and, when there are photos, a
 * tappable photo count. No tap is handled here; each one goes up through a callback. An
 * attachment's own id is passed for opening or printing, and the full photo list is passed for the
 * gallery.
 */
package ru.x5.mrm.planogramList.details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.resources.R

/**
 * The planogram's header: its state, its executor, its files (each opened or printed) and the photos of its
 * segments (opened in the gallery).
 */
@Composable
fun PlanogramHeader(
    data: PlanogramHeaderData,
    onAttachmentPhotoClick: (Int) -> Unit,
    onPrintAttachmentClick: (Int) -> Unit,
    onPhotosClick: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // isCompleted chooses both the label and its colour: positive when completed, secondary
        // text otherwise.
        Text(
            text = stringResource(if (data.isCompleted) R.string.completed else R.string.not_finished),
            style = AppTheme.typography.body2,
            color = if (data.isCompleted) AppTheme.colors.positive else AppTheme.colors.textSecondary
        )
        // The executor label and the assignee are joined with ": " in code, so this order is fixed
        // in every language.
        Text(
            text = stringResource(R.string.executor) + ": " + data.assignee,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textPrimary
        )
        // Every attachment gets its own row. An empty list draws no rows and no placeholder.
        data.attachments.forEach { attachment ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The item takes the row's free width, leaving the print button its own size at
                // the row's end.
                AttachmentItem(
                    data = attachment,
                    modifier = Modifier.weight(1f),
                    onClick = { onAttachmentPhotoClick(attachment.attachmentId) }
                )
                AppSecondaryButton(
                    onClick = { onPrintAttachmentClick(attachment.attachmentId) },
                    icon = { Icon(icon = AppTheme.icons.x24.printer, tint = AppTheme.colors.iconSecondary) }
                )
            }
        }
        // The count line is left out when there are no photos, so onPhotosClick is never called
        // with an empty list. Three photos, for example, show the photo label followed by ": 3".
        if (data.photos.isNotEmpty()) {
            Text(
                text = stringResource(R.string.photo) + ": " + data.photos.size,
                modifier = Modifier.clickable { onPhotosClick(data.photos) },
                style = AppTheme.typography.body2,
                color = AppTheme.colors.accent
            )
        }
    }
}
