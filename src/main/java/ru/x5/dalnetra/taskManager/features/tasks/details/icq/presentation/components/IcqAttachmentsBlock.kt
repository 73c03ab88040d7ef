/*
 * Renders a vertical list of attachment rows, each with a document icon, the file name and a
 * subtitle, plus optional radio buttons for picking one attachment. The public block decides once
 * whether radios appear and hands each private row its state, marking a row selected by comparing
 * selectedUrl with that attachment's url. Callbacks report urls: the radio goes to onSelect and a
 * tap on the row content goes to onClick. The caller supplies the size text through sizeOf and
 * owns the selected url, so the list keeps no state of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.locators.IcqAttachmentsLocators
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiAttachment
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.formatLabel

/**
 * Selection is matched by url, so a null selectedUrl marks no row, and two attachments sharing a
 * url would both show as selected. An empty list yields an empty column. With enabled false,
 * radios are hidden and the content is not clickable.
 */
@Composable
public fun IcqAttachmentsBlock(
    attachments: List<UiAttachment>,
    selectedUrl: String?,
    onSelect: (String) -> Unit,
    onClick: (String) -> Unit,
    sizeOf: (UiAttachment) -> String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Selection only makes sense when there is more than one attachment to choose from
    val showRadio = enabled && attachments.size > 1
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("IcqAttachments_List"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row's lambdas capture that row's attachment, so the caller's callbacks receive its
        // url rather than the UiAttachment. sizeOf runs once per row on each composition.
        attachments.forEach { attachment ->
            IcqAttachmentRow(
                attachment = attachment,
                sizeText = sizeOf(attachment),
                selected = selectedUrl == attachment.url,
                showRadio = showRadio,
                onSelect = { onSelect(attachment.url) },
                onClick = { onClick(attachment.url) },
                enabled = enabled,
            )
        }
    }
}

/**
 * Draws an optional radio followed by a weighted content area, inside a clipped, padded surface
 * background.
 */
@Composable
private fun IcqAttachmentRow(
    attachment: UiAttachment,
    sizeText: String,
    selected: Boolean,
    showRadio: Boolean,
    onSelect: () -> Unit,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.medium)
            .background(HaloTheme.colors.surfaceContainer)
            .padding(HaloTheme.spacings.m4)
            .testTag(IcqAttachmentsLocators.row(attachment.url)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // When the radio is hidden, the weighted content row takes the full width.
        if (showRadio) {
            HaloRadioButton(
                selected = selected,
                onClick = onSelect,
                modifier = Modifier.testTag(IcqAttachmentsLocators.radio(attachment.url)),
            )
        }
        // weight(1f) fills the space left beside the radio. Because clickable sits only on this
        // inner row, the radio and the content are separate tap targets: tapping the content calls
        // onClick, never onSelect.
        Row(
            modifier = Modifier
                .weight(1f)
                .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
                .testTag(IcqAttachmentsLocators.content(attachment.url)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            Box(
                modifier = Modifier
                    .size(HaloTheme.spacings.m20)
                    .clip(HaloTheme.shapes.small)
                    .background(HaloTheme.colors.surface),
                contentAlignment = Alignment.Center,
            ) {
                // The description is null, so the icon is decorative and the name text carries the
                // meaning.
                Icon(
                    imageVector = HaloIcons.X24.document,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurfaceVariant,
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                IcqFileNameText(
                    name = attachment.name,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface,
                )
                // Falls back to the attachment's format label when no size text is available
                val subtitle = sizeText.ifBlank { null } ?: attachment.formatLabel()
                // For example, a sizeText of "" or "  " becomes null and formatLabel() is used
                // instead, while "1.2 MB" is shown as is. The subtitle line is drawn only when the
                // result is non-null.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = HaloTheme.typography.bodySmall,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                }
            }
        }
    }
}
