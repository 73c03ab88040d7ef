/*
 * Renders the head of a planogram's details as one stateless column from a prepared
 * UiPlanogramHeaderData. Nothing is remembered or changed here. Each tap goes out through a
 * callback with the attachment's id or the whole photo list, so the caller decides what opens or
 * prints.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_completed
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_in_progress
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.attachment.presentation.LegacyAttachmentItem
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Print
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiPlanogramHeaderData

/**
 * The head of a planogram's details: whether it is completed, who it is assigned to, its
 * attachments (each opens on a tap and has a print button) and, when there are any, a button that
 * opens its photos.
 */
@Composable
internal fun PlanogramHeader(
    headerData: UiPlanogramHeaderData,
    onAttachmentClick: (attachmentId: Int) -> Unit,
    onAttachmentPrintClick: (attachmentId: Int) -> Unit,
    onPhotosClick: (photos: List<String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column fills the width inside m8 padding and spaces its children m4 apart, so the rows
    // below add no spacing of their own.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // One flag, isCompleted, chooses both the text and its colour, so they always agree. If
        // true, the completed string is drawn in ext.color2; if false, the in-progress string is
        // drawn in onSurfaceVariant.
        Text(
            text = stringResource(
                if (headerData.isCompleted) {
                    Res.string.features_processes_planogram__details_completed
                } else {
                    Res.string.features_processes_planogram__details_in_progress
                }
            ),
            style = HaloTheme.typography.labelMedium,
            color = if (headerData.isCompleted) HaloTheme.colors.ext.color2 else HaloTheme.colors.onSurfaceVariant,
        )
        // The assignee is shown exactly as given, without formatting or a fallback.
        Text(
            text = headerData.assignee,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurface,
        )
        // Each attachment gets one row, in list order. An empty list adds no rows and no print
        // buttons.
        headerData.attachments.forEach { attachment ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the item all the width the print button leaves, which keeps the
                // button at the row's end.
                LegacyAttachmentItem(
                    data = attachment,
                    modifier = Modifier.weight(1f),
                    onClick = { onAttachmentClick(attachment.attachmentId) },
                )
                // The print button and the item tap both capture this iteration's attachment, so
                // both report the same attachmentId.
                HaloIconButton(onClick = { onAttachmentPrintClick(attachment.attachmentId) }) {
                    HaloIcons.X24.Print.Icon()
                }
            }
        }
        // The photos button appears only when there is at least one photo, so onPhotosClick never
        // receives an empty list from here.
        if (headerData.photos.isNotEmpty()) {
            // The whole list is passed, not a chosen photo; picking one is left to whoever handles
            // the callback.
            HaloIconButton(onClick = { onPhotosClick(headerData.photos) }) {
                HaloIcons.X24.Image.Icon()
            }
        }
    }
}
