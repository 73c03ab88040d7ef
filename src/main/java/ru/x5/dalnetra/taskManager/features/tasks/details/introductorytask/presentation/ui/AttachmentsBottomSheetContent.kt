/*
 * Renders a modal bottom sheet that lists task attachments and lets the user pick one to print or
 * send to a PC. The caller owns all state: the selected index, the sending and printing flags and
 * the feature flag. This code derives button enablement from that state through
 * canSendAttachmentToPc and canPrintAttachment, and reports user actions back as index-based
 * callbacks. AttachmentsBottomSheetContent stacks a title, a scrollable list of AttachmentRow
 * items and the action buttons, with a snackbar host laid over them. The previews drive the same
 * entry point with fixed files and flags.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.Res
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_print_button
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_send_to_pc_button
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_attachments_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.document
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Fixed dimensions shared by the composables below, namely the title row height, the row minimum
 * height, the file icon box, and the loader size and stroke inside action buttons.
 */
private val TitleHeight = 32.dp
private val AttachmentRowMinHeight = 60.dp
private val FileTypeWrapperSize = 40.dp
private val ActionButtonLoaderSize = 20.dp
private val ActionButtonLoaderStroke = 2.dp

/**
 * Stateless sheet body. Every change of selection, click or dismissal goes out through the
 * callbacks, so the caller must pass the new selectedIndex and flags back in for the UI to update.
 */
@Composable
internal fun AttachmentsBottomSheetContent(
    files: List<AttachmentFile>,
    selectedIndex: Int?,
    isSending: Boolean,
    isPrinting: Boolean,
    isSendToPcEnabled: Boolean,
    onSelectedIndexChange: (Int) -> Unit,
    onPrintClick: (Int) -> Unit,
    onSendToPcClick: (Int) -> Unit,
    onDismiss: () -> Unit,
    onRowClick: (Int) -> Unit,
    snackbarHost: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null selectedIndex becomes -1, and getOrNull returns null for any out-of-range index. A
    // missing selection gives a null selectedFile, and so does a stale one such as 5 with 4 files.
    // Both action buttons are then disabled.
    val selectedFile = files.getOrNull(selectedIndex ?: -1)
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The radio buttons appear only with two or more files. With a single file the caller must
    // supply the selection itself, as the single-file preview does with index 0.
    val showRadioButtons = files.size > 1
    // Example: the feature is on, a file is selected and nothing is sending, which gives true. Any
    // one of these failing disables the send button.
    val isSendEnabled = canSendAttachmentToPc(
        isFeatureEnabled = isSendToPcEnabled,
        selectedFile = selectedFile,
        isSending = isSending,
    )
    // The print button stays disabled while either a print or a send is in progress. It also
    // requires a selected file marked printable.
    val isPrintEnabled = canPrintAttachment(
        selectedFile = selectedFile,
        isSending = isSending,
        isPrinting = isPrinting,
    )
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = modifier,
    ) {
        // The outer Box exists so the snackbar host can be drawn on top of the column's content at
        // the bottom of the sheet.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.fillMaxWidth()) {
                SheetTitle(
                    count = files.size,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(TitleHeight)
                        .padding(horizontal = HaloTheme.spacings.m8),
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                // weight with fill = false lets the list take only the height its rows need. It
                // shrinks and scrolls once the rows exceed the space left, which keeps the title
                // and buttons on screen.
                Column(
                    modifier = Modifier
                        .weight(weight = 1f, fill = false)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                ) {
                    // Tapping the row body and tapping the radio button are separate callbacks,
                    // and both receive the row's index.
                    files.forEachIndexed { index, file ->
                        AttachmentRow(
                            file = file,
                            showRadioButton = showRadioButtons,
                            isSelected = selectedIndex == index,
                            onSelect = { onSelectedIndexChange(index) },
                            onClick = { onRowClick(index) },
                        )
                    }
                }
                // The feature flag decides whether the send button is shown at all. The derived
                // value decides whether it is enabled. The click lambdas do nothing when no index
                // is selected.
                AttachmentActionButtons(
                    isSendVisible = isSendToPcEnabled,
                    isSendEnabled = isSendEnabled,
                    isPrintEnabled = isPrintEnabled,
                    isSending = isSending,
                    isPrinting = isPrinting,
                    onSendToPcClick = { selectedIndex?.let(onSendToPcClick) },
                    onPrintClick = { selectedIndex?.let(onPrintClick) },
                )
            }
            // Declared after the Column, so it draws above it, anchored at the bottom centre with
            // spacing above the sheet edge.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = HaloTheme.spacings.m6),
            ) {
                snackbarHost()
            }
        }
    }
}

/**
 * Pure function, kept outside composition, so the enablement rule can be called without any UI.
 */
internal fun canSendAttachmentToPc(
    isFeatureEnabled: Boolean,
    selectedFile: AttachmentFile?,
    isSending: Boolean,
): Boolean {
    return isFeatureEnabled && selectedFile != null && !isSending
}

internal fun canPrintAttachment(
    selectedFile: AttachmentFile?,
    isSending: Boolean,
    isPrinting: Boolean,
): Boolean {
    // Comparing to true covers a null file as well as a non-printable one. For example, a
    // printable file while a send is running still yields false.
    return selectedFile?.isPrintable == true && !isSending && !isPrinting
}

@Composable
private fun SheetTitle(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // The title and the file count sit side by side. Only the title ellipsizes, so the count stays
    // readable.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(Res.string.introductoryTask_attachments_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = count.toString(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleLarge,
            maxLines = 1,
        )
    }
}

@Composable
private fun AttachmentActionButtons(
    isSendVisible: Boolean,
    isSendEnabled: Boolean,
    isPrintEnabled: Boolean,
    isSending: Boolean,
    isPrinting: Boolean,
    onSendToPcClick: () -> Unit,
    onPrintClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both buttons carry weight 1f and split the row equally. When the send button is hidden, the
    // print button takes the whole width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6,
            ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // When the flag is false the send button is left out of the composition entirely, rather
        // than being shown disabled.
        if (isSendVisible) {
            HaloSecondaryLargeButton(
                onClick = onSendToPcClick,
                modifier = Modifier.weight(weight = 1f),
                enabled = isSendEnabled,
                contentPadding = HaloLargeButtonDefaults.compact,
            ) {
                ActionButtonLabel(
                    text = stringResource(Res.string.introductoryTask_attachments_send_to_pc_button),
                    isLoading = isSending,
                )
            }
        }
        // Held in a lambda so it can be passed or withheld as the button's leading content.
        val printerIcon: @Composable () -> Unit = {
            Icon(imageVector = HaloIcons.X16.printer)
        }
        // The container colour is the same whether enabled or disabled. Only the content colour
        // changes to signal the disabled state.
        HaloPrimaryLargeButton(
            onClick = onPrintClick,
            modifier = Modifier.weight(weight = 1f),
            enabled = isPrintEnabled,
            colors = HaloPrimaryLargeButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
                contentColor = HaloTheme.colors.onSurface,
                disabledContainerColor = HaloTheme.colors.surfaceContainerLow,
                disabledContentColor = HaloTheme.colors.surfaceContainerHighest,
            ),
            // The icon is hidden while the loader is shown
            leadingContent = if (!isPrinting) printerIcon else null,
            contentPadding = HaloLargeButtonDefaults.compact,
        ) {
            ActionButtonLabel(
                text = stringResource(Res.string.introductoryTask_attachments_print_button),
                isLoading = isPrinting,
            )
        }
    }
}

@Composable
private fun ActionButtonLabel(
    isLoading: Boolean,
    text: String,
) {
    // While loading, the text is replaced by a small loader. Whether the button can be clicked is
    // still controlled only by its enabled flag.
    if (isLoading) {
        HaloLoader(
            color = HaloTheme.colors.onSurfaceVariant,
            modifier = Modifier.size(ActionButtonLoaderSize),
            strokeWidth = ActionButtonLoaderStroke,
        )
    } else {
        Text(
            text = text,
            style = HaloTheme.typography.bodyLargeCompact,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun AttachmentRow(
    file: AttachmentFile,
    showRadioButton: Boolean,
    isSelected: Boolean,
    onSelect: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background and clickable, so the fill and the touch feedback follow the
    // rounded shape. Padding comes after clickable, so the padded area also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AttachmentRowMinHeight)
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onClick)
            .padding(
                start = HaloTheme.spacings.m5,
                top = HaloTheme.spacings.m5,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m5,
            ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(FileTypeWrapperSize)
                .clip(HaloTheme.shapes.small)
                .background(HaloTheme.colors.surface),
            contentAlignment = Alignment.Center,
        ) {
            // Files flagged isXls get the primary tint, and all other files get the muted outline
            // tint.
            Icon(
                imageVector = HaloIcons.X16.document,
                tint = if (file.isXls) HaloTheme.colors.primary else HaloTheme.colors.outlineVariant,
            )
        }
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Center,
        ) {
            AttachmentFileName(file.fileName)
            // The size line is rendered only when sizeLabel is not null, so rows without it show
            // the name alone.
            file.sizeLabel?.let { sizeLabel ->
                Text(
                    text = sizeLabel,
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The radio button only forwards to onSelect. The checked state comes from the caller's
        // selectedIndex.
        if (showRadioButton) {
            HaloRadioButton(
                selected = isSelected,
                onClick = onSelect,
            )
        }
    }
}

@Composable
private fun AttachmentFileName(
    fileName: String,
    modifier: Modifier = Modifier,
) {
    // The name is split so that the extension stays visible when the base name is ellipsized
    val extensionStart = fileName.lastIndexOf('.')
    // Requiring extensionStart > 0 treats a name with no dot (-1) or a leading dot (0) as having
    // no extension. For example, "Список адресов.pdf" splits into "Список адресов" and ".pdf", and
    // "a.tar.gz" splits into "a.tar" and ".gz".
    val mainName = if (extensionStart > 0) fileName.substring(0, extensionStart) else fileName
    val extension = if (extensionStart > 0) fileName.substring(extensionStart) else ""
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight with fill = false lets the base name take only its natural width, but it yields
        // space to the extension and ellipsizes first when the row is too narrow.
        Text(
            text = mainName,
            modifier = Modifier.weight(weight = 1f, fill = false),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // With no extension, the whole name goes in the single ellipsizing Text above.
        if (extension.isNotEmpty()) {
            Text(
                text = extension,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
                maxLines = 1,
            )
        }
    }
}

/**
 * Sample data for the previews. The last entry is an xls file marked not printable, to show the
 * disabled print state.
 */
private fun previewFiles(): List<AttachmentFile> {
    return listOf(
        AttachmentFile(
            fileName = "Список адресов.pdf",
        ),
        AttachmentFile(
            fileName = "Памятка по подготовке к проверке.pdf",
        ),
        AttachmentFile(
            fileName = "Памятка по заполнению актов.pdf",
        ),
        AttachmentFile(
            fileName = "Пятка товары на списание.xlsx",
            isPrintable = false,
            isXls = true,
        ),
    )
}

/**
 * Shared preview wrapper. It supplies default flags and no-op callbacks and applies the theme the
 * composables read their spacings and colours from.
 */
@Composable
private fun AttachmentsSheetPreview(
    files: List<AttachmentFile> = previewFiles(),
    selectedIndex: Int? = null,
    isSending: Boolean = false,
    isPrinting: Boolean = false,
    isSendToPcEnabled: Boolean = false,
) {
    HaloTheme {
        AttachmentsBottomSheetContent(
            files = files,
            selectedIndex = selectedIndex,
            isSending = isSending,
            isPrinting = isPrinting,
            isSendToPcEnabled = isSendToPcEnabled,
            onSelectedIndexChange = {},
            onPrintClick = {},
            onSendToPcClick = {},
            onDismiss = {},
            onRowClick = {},
            snackbarHost = {},
        )
    }
}

@Preview
@Composable
private fun AttachmentsSheetNothingSelectedPreview() {
    AttachmentsSheetPreview()
}

@Preview
@Composable
private fun AttachmentsSheetPdfSelectedPreview() {
    AttachmentsSheetPreview(selectedIndex = 1)
}

@Preview
@Composable
private fun AttachmentsSheetXlsSelectedPreview() {
    // The selected xls file is not printable, so print is disabled while send is visible and
    // enabled.
    AttachmentsSheetPreview(selectedIndex = 3, isSendToPcEnabled = true)
}

@Preview
@Composable
private fun AttachmentsSheetPrintingPreview() {
    // Shows the loader in place of the print label and the hidden printer icon, with print
    // disabled during printing.
    AttachmentsSheetPreview(selectedIndex = 1, isPrinting = true, isSendToPcEnabled = true)
}

@Preview
@Composable
private fun AttachmentsSheetSingleFilePreview() {
    // With one file the radio buttons are hidden, so the selection is preset to show enabled
    // actions.
    AttachmentsSheetPreview(files = listOf(AttachmentFile(fileName = "Список адресов.pdf")), selectedIndex = 0)
}
