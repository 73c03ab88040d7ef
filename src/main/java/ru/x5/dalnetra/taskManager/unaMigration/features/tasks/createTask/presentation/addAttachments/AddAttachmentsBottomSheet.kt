/*
 * Shows a modal bottom sheet with a title and two rows, "attach file" and "take a photo", each
 * drawn by SelectItem as an icon beside a label. Tapping a row calls the matching callback and
 * then onDismiss, so the sheet always closes after a choice. A preview renders the sheet with
 * no-op callbacks inside HaloTheme.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.addAttachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__add_attachments
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__attach_file
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__take_a_photo

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.camera
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun AddAttachmentsBottomSheet(
    onDismiss: () -> Unit,
    onAttachFileClick: () -> Unit,
    onTakePhotoClick: () -> Unit,
) {
    // With skipPartiallyExpanded set, the material3 sheet state has no half-height stop, so the
    // sheet opens straight to full height.
    val state = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    HaloModalBottomSheet(
        state,
        true,
        onDismiss,
    ) {
        Text(
            text = stringResource(Res.string.features_create_task__add_attachments),
            style = HaloTheme.typography.titleMedium,
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        )
        // The click lambda runs the chosen action before onDismiss, so the caller handles the
        // selection before the sheet closes. It is remembered with both callbacks as keys, so it
        // is rebuilt whenever either one changes instead of holding a stale reference.
        SelectItem(
            name = stringResource(Res.string.features_create_task__attach_file),
            imageVector = HaloIcons.X24.document,
            onClick = remember(onAttachFileClick, onDismiss) {
                {
                    onAttachFileClick()
                    onDismiss()
                }
            },
        )
        // Only this row carries a test tag, which lets UI tests find the photo button by that
        // exact string.
        SelectItem(
            modifier = Modifier.testTag("AddAttachmentsBottomSheet_TakePhotoButton"),
            name = stringResource(Res.string.features_create_task__take_a_photo),
            imageVector = HaloIcons.X24.camera,
            onClick = remember(onTakePhotoClick, onDismiss) {
                {
                    onTakePhotoClick()
                    onDismiss()
                }
            },
        )
    }
}

@Composable
private fun SelectItem(
    name: String,
    imageVector: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, and clickable sits before padding, so the
    // tap target covers the full-width row including its padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
            )
            .padding(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Icon(imageVector = imageVector)
        Text(text = name)
    }
}

@Composable
@Preview
private fun PreviewAddAttachments() {
    // HaloTheme wraps the preview because the sheet reads HaloTheme typography and spacings.
    HaloTheme {
        AddAttachmentsBottomSheet(
            onDismiss = remember { { } },
            onAttachFileClick = remember { { } },
            onTakePhotoClick = remember { { } },
        )
    }
}
