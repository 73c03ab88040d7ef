/*
 * Renders an archive's attachments as a titled column of identical document rows.
 * IcqArchiveAttachments resolves the byte, kilobyte and megabyte unit strings once. For each
 * attachment it builds a size label from sizeBytes with formatFileSize, then passes the attachment
 * and that label to ArchiveAttachmentRow. Each row draws a fixed document icon, the file name and,
 * when a label exists, the size beneath it. Test tags mark the title, the list and each row, and
 * each row's tag is built from the attachment url.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_archive_attachments_title
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_bytes
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_kb
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_mb
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive.locators.IcqArchiveLocators
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.IcqFileNameText
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiAttachment
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.formatFileSize
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.formatLabel

@Composable
internal fun IcqArchiveAttachments(
    attachments: List<UiAttachment>,
    modifier: Modifier = Modifier,
) {
    // The three unit labels are resolved once per composition, outside the loop, and the same
    // strings go to every formatFileSize call.
    val bytesUnitLabel = stringResource(Res.string.icq_photo_size_unit_bytes)
    val kbUnitLabel = stringResource(Res.string.icq_photo_size_unit_kb)
    val mbUnitLabel = stringResource(Res.string.icq_photo_size_unit_mb)
    // The title and the list are separated by the same m4 gap used between rows, so vertical
    // spacing is even from top to bottom.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Text(
            text = stringResource(Res.string.icq_archive_attachments_title),
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.testTag("IcqArchiveContent_AttachmentsTitle"),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("IcqArchiveContent_AttachmentsList"),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // With an empty list the title still shows, above an empty list column.
            attachments.forEach { attachment ->
                // Falls back to the attachment's own label when the size can't be formatted
                val sizeLabel = formatFileSize(
                    attachment.sizeBytes,
                    bytesUnitLabel,
                    kbUnitLabel,
                    mbUnitLabel,
                ).ifBlank { attachment.formatLabel() }
                // The row receives only the finished sizeLabel, never the raw byte count, so all
                // size formatting stays in this loop.
                ArchiveAttachmentRow(
                    attachment = attachment,
                    sizeLabel = sizeLabel,
                )
            }
        }
    }
}

@Composable
private fun ArchiveAttachmentRow(
    attachment: UiAttachment,
    sizeLabel: String?,
) {
    // clip comes before background so the fill takes the large rounded shape. padding comes after
    // background so the fill also covers the horizontal inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ARCHIVE_DOCUMENT_ROW_HEIGHT)
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(horizontal = HaloTheme.spacings.m5)
            .testTag(IcqArchiveLocators.attachment(attachment.url)),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed m20 square, clipped before its background, frames the icon the same way in every
        // row.
        Box(
            modifier = Modifier
                .size(HaloTheme.spacings.m20)
                .clip(HaloTheme.shapes.small)
                .background(HaloTheme.colors.surfaceContainerLowest),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = HaloIcons.X16.document,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant,
            )
        }
        // weight(1f) gives the text column all the width left over after the icon box and the m6
        // spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        ) {
            IcqFileNameText(
                name = attachment.name,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )
            // When the label is null, only the name is drawn in the column and no empty text line
            // is added.
            sizeLabel?.let { label ->
                Text(
                    text = label,
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.outlineVariant,
                )
            }
        }
    }
}
