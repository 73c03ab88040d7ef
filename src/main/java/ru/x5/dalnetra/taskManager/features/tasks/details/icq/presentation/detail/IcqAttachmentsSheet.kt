/*
 * Shows a list of attachments inside a full-height modal bottom sheet, with a title, the
 * attachment count, a size label for each item, and a print button. The caller owns all state: the
 * list, the selected URL and whether printing is allowed. Selection, open, print and dismiss
 * events go straight back to the caller through the callbacks. Size labels are built from three
 * localized unit strings that are resolved once per composition and handed to the attachments
 * block as a remembered formatter.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_attachments_sheet_title
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_bytes
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_kb
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_mb
import evmebex.features.tasks.details.icq.presentation.generated.resources.print_menu_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.components.IcqAttachmentsBlock
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.formatFileSize
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiAttachment

/**
 * Holds no state of its own apart from the sheet state, so the caller must feed back the chosen
 * URL as selectedUrl after onSelect for the selection and print button to update.
 */
@Composable
internal fun IcqAttachmentsSheet(
    attachments: List<UiAttachment>,
    selectedUrl: String?,
    printEnabled: Boolean,
    onSelect: (url: String) -> Unit,
    onOpen: (url: String) -> Unit,
    onPrint: () -> Unit,
    onDismiss: () -> Unit,
    snackbarHost: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Setting skipPartiallyExpanded means the sheet has no half-height stop and opens straight to
    // its full expanded height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The unit labels are read here, in composable scope, because the size formatter below is a
    // plain lambda and cannot call stringResource itself.
    val bytesUnit = stringResource(Res.string.icq_photo_size_unit_bytes)
    val kbUnit = stringResource(Res.string.icq_photo_size_unit_kb)
    val mbUnit = stringResource(Res.string.icq_photo_size_unit_mb)

    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = modifier.testTag("IcqAttachments_Sheet"),
        content = {
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10),
                ) {
                    // The header shows the title followed by the item count. An empty list shows
                    // 0.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(Res.string.icq_attachments_sheet_title),
                            modifier = Modifier.testTag("IcqAttachments_SheetTitle"),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleLarge,
                        )
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                        Text(
                            text = attachments.size.toString(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.titleLarge,
                        )
                    }

                    // Keyed on the three unit strings, so the same formatter instance is reused
                    // across recompositions and is rebuilt only when a unit label changes.
                    val formatSize = remember(bytesUnit, kbUnit, mbUnit) {
                        { attachment: UiAttachment -> formatFileSize(attachment.sizeBytes, bytesUnit, kbUnit, mbUnit) }
                    }
                    // The block's onClick is wired to onOpen, while onSelect passes through
                    // unchanged, keeping selecting and opening as separate events.
                    IcqAttachmentsBlock(
                        attachments = attachments,
                        selectedUrl = selectedUrl,
                        onSelect = onSelect,
                        onClick = onOpen,
                        sizeOf = formatSize,
                    )

                    // onPrint carries no URL, so the caller must print whatever it holds as
                    // selected.
                    HaloPrimaryLargeButton(
                        onClick = onPrint,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("IcqAttachments_PrintButton"),
                        enabled = printEnabled && selectedUrl != null,
                        leadingContent = {
                            Icon(
                                imageVector = Icons.Outlined.Print,
                                contentDescription = null,
                            )
                        },
                    ) {
                        Text(stringResource(Res.string.print_menu_title))
                    }
                }

                // Declared after the Column in the same Box, so the snackbar is drawn on top of
                // the sheet content, pinned to the bottom centre rather than pushing the content
                // up.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = HaloTheme.spacings.m6),
                    content = { snackbarHost() },
                )
            }
        },
    )
}
