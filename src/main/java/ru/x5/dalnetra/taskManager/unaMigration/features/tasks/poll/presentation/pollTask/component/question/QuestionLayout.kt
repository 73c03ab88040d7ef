/*
 * Renders one poll question as a vertical stack: the title, an optional photo gallery row, an
 * optional list of file attachments each paired with a print button, and finally the caller's
 * answer content. The composable holds no state and passes every tap up through its three
 * callbacks, so the caller decides what opening a photo, opening a file or printing one does. A
 * section whose list is empty is not emitted at all, so the spacing between the remaining children
 * stays even.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.question

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyFixedGalleryImagesRow
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyEnd
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyStart
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model.UiQuestion

/**
 * The modifier applies only to the outer column. The content slot is drawn last, below any photos
 * and attachments.
 */
@Composable
internal fun QuestionLayout(
    question: UiQuestion,
    modifier: Modifier = Modifier,
    onPhotoClick: (url: String) -> Unit,
    onAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
    content: @Composable () -> Unit,
) {
    // The m12 gap from spacedBy falls only between emitted children, so a question without photos
    // or attachments shows just the title and content with one gap. The bottom padding comes after
    // background, so the padded strip is also surface-coloured.
    Column(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .padding(bottom = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = question.title,
            style = HaloTheme.typography.titleExtraLarge,
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        )
        if (question.photoAttachments.isNotEmpty()) {
            // The gallery reports a position, and the lambda maps it back into photoAttachments to
            // hand the caller that entry as a URL string. This relies on the gallery indexing the
            // same list it was given.
            LegacyFixedGalleryImagesRow(
                images = question.photoAttachments,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                onClickPhoto = { index ->
                    onPhotoClick(question.photoAttachments[index])
                },
            )
        }
        if (question.attachments.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surface)
                    .padding(horizontal = HaloTheme.spacings.m8),
            ) {
                // Each attachment becomes a row of two parts that read as one control. The item is
                // rounded only at its start, the print box only at its end, and a 1dp gap
                // separates them.
                question.attachments.forEach { attachment ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // weight(1f, false) lets the item take up to the remaining width without
                        // forcing it to fill that width. A short item therefore stays short, while
                        // the 40dp print box keeps its size and is not pushed out of the row.
                        LegacyAttachmentItem(
                            shape = HaloTheme.shapes.xSmall.onlyStart(),
                            data = attachment,
                            onClick = {
                                onAttachmentClick(attachment)
                            },
                            modifier = Modifier.weight(1f, false),
                        )
                        Spacer(modifier = Modifier.width(1.dp))
                        // clip comes before background and clickable, so both the fill and the
                        // touch area follow the end-rounded shape.
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .clip(HaloTheme.shapes.xSmall.onlyEnd())
                                .background(HaloTheme.colors.surfaceContainerLow)
                                .clickable { onPrintAttachmentClick(attachment) },
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.printer,
                                contentDescription = null,
                                tint = HaloTheme.colors.onSurfaceVariant,
                            )
                        }
                    }
                }
            }
        }
        // The caller's content is placed last, after the optional sections, and gets the same m12
        // spacing as the other children.
        content()
    }
}
