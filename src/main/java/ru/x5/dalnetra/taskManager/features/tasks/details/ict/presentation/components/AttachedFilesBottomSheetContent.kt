/*
 * Renders a modal bottom sheet that lists a task's attached files, where the user picks one file
 * and then prints it or sends it to a PC. SheetContent holds no selection state of its own. It
 * reads selectedIndex from the caller, works out an effective selection, and reports picks through
 * onSelectedIndexChange, so the caller must pass the new index back in for the radio buttons to
 * move. Each row is drawn by MessageAttachmentContent and the bottom row by FixedButtonGroup,
 * whose enabled flags come from the plain helpers canSendToPc and canPrint. isSending and
 * isPrinting also come from outside and swap button labels for loaders.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_bottom_sheet_button
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_bottom_sheet_file_size
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_bottom_sheet_title
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_attached_files_send_to_pc_button

import coil3.compose.AsyncImage

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.document
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Side of the square that holds a file's thumbnail or document icon.
 */
private val FileTypeWrapperSize = 40.dp
/**
 * Fixed height of the title row, so the title never grows with the text.
 */
private val TitleHeight = 32.dp
private val AttachmentCardCorner = 16.dp
private val FileTypeWrapperCorner = 8.dp
/**
 * Size of the loader that replaces a button label while an action runs.
 */
private val ActionButtonLoaderSize = 20.dp
private val ActionButtonLoaderStroke = 2.dp

/**
 * Вложенные файлы заявки.
 *
 * @param files                   Список вложений.
 * @param selectedIndex           Индекс выбранного файла (`null` — не выбран; единственный файл выбирается сам).
 * @param onSelectedIndexChange   Коллбек выбора файла.
 * @param onOkButtonClick         Коллбек нажатия на «Печать».
 * @param onSendToPcClick         Коллбек нажатия на «Отправить на ПК».
 * @param onDismiss               Коллбек закрытия листа.
 * @param onOpenFileClick         Коллбек нажатия на строку файла.
 * @param isSending               Идёт отправка файла на ПК — кнопка «Отправить на ПК» задизейблена и показывает спиннер.
 * @param isPrinting              Идёт печать — кнопка «Печать» задизейблена и показывает спиннер.
 * @param isSendToPcEnabled       Флаг доступности отправки файла на ПК.
 */
@Composable
fun SheetContent(
    modifier: Modifier = Modifier,
    files: List<AttachedFile> = emptyList(),
    selectedIndex: Int? = null,
    onSelectedIndexChange: (Int) -> Unit = {},
    onOkButtonClick: (Int) -> Unit = {},
    onSendToPcClick: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onOpenFileClick: (AttachedFile) -> Unit = {},
    isSending: Boolean = false,
    isPrinting: Boolean = false,
    isSendToPcEnabled: Boolean = true,
    snackbarHost: @Composable () -> Unit = {},
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Radio buttons appear only when there is a choice to make, so with zero or one file they are
    // hidden.
    val showRadioButtons = files.size > 1
    // A lone file counts as selected even when the caller passes null: one file and null gives 0,
    // while three files and null select nothing. A non-null selectedIndex is used as given.
    val effectiveSelectedIndex = selectedIndex ?: if (files.size == 1) 0 else null
    // getOrNull turns an out-of-range index into no selection. For example, selectedIndex 5 with
    // three files leaves selectedAttachedFile null, which disables both buttons.
    val selectedAttachedFile = effectiveSelectedIndex?.let { files.getOrNull(it) }
    // Both flags are recomputed on each recomposition from the current arguments, so the caller
    // drives them by changing selectedIndex, isSending and isPrinting.
    val isSendEnabled = canSendToPc(isSendToPcEnabled, selectedAttachedFile, isSending)
    val isPrintEnabled = canPrint(selectedAttachedFile, isSending, isPrinting)

    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = modifier,
    ) {
        // The outer Box lets the snackbar host be layered over the column instead of taking space
        // inside it.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Title(
                    count = files.size,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(TitleHeight)
                        .padding(
                            horizontal = HaloTheme.spacings.m8
                        )
                )
                Spacer(Modifier.height(HaloTheme.spacings.m4))
                // weight with fill = false lets the list take at most the height left after the
                // title and buttons. A long list then scrolls inside while the button row stays
                // visible, and a short list keeps its natural height.
                Column(
                    modifier = Modifier
                        .weight(weight = 1f, fill = false)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                ) {
                    // Row positions match list indices, and the selection and button callbacks
                    // report those same indices.
                    files.forEachIndexed { index, file ->
                        val selected = effectiveSelectedIndex == index
                        // The row's own open callback hands back a URL, but the lambda passed here
                        // ignores it and reports the whole AttachedFile instead.
                        MessageAttachmentContent(
                            fileName = file.fileName,
                            size = file.size,
                            imageUrl = file.imageUrl,
                            fileUrl = file.fileUrl,
                            isPreviewable = file.isPreviewable,
                            isXls = file.isXls,
                            showRadioButton = showRadioButtons,
                            isSelected = selected,
                            onSelectedChange = { isSelected ->
                                if (isSelected) {
                                    // Only a selection is forwarded. Tapping an already selected
                                    // radio reports false, which is dropped here, so the choice
                                    // can be changed but not cleared from this sheet.
                                    onSelectedIndexChange(index)
                                }
                            },
                            onOpenFileClick = { onOpenFileClick(file) },
                        )
                    }
                }
                // The click handlers check the index for null again; when it is null the matching
                // button is already disabled, so the check only narrows the type. Send visibility
                // follows the feature flag alone, while its enabled state also needs a selection
                // and no send in progress.
                FixedButtonGroup(
                    isSendVisible = isSendToPcEnabled,
                    isSendEnabled = isSendEnabled,
                    isPrintEnabled = isPrintEnabled,
                    isSending = isSending,
                    isPrinting = isPrinting,
                    onSendToPcClick = {
                        if (effectiveSelectedIndex != null) onSendToPcClick(effectiveSelectedIndex)
                    },
                    onPrintClick = {
                        if (effectiveSelectedIndex != null) onOkButtonClick(effectiveSelectedIndex)
                    },
                )
            }

            // Snackbar — поверх нижней зоны с кнопками.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = HaloTheme.spacings.m6),
            ) {
                // Placed after the column inside the Box, so it draws over the lower part of the
                // list and the buttons.
                snackbarHost()
            }
        }
    }
}

/**
 * Shows the localized title followed by the total file count in a muted colour, for example 6 for
 * six attachments. Only the title text is ellipsized.
 */
@Composable
private fun Title(
    count: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.ict_attached_files_bottom_sheet_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.width(HaloTheme.spacings.m4))
        Text(
            text = count.toString(),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleLarge,
            maxLines = 1
        )
    }
}

/**
 * Блок кнопок внизу листа. «Отправить на ПК» показывается только когда [isSendVisible];
 * «Печать» — всегда. Кнопки делят ширину поровну: с отправкой — по 50% каждая,
 * без отправки — «Печать» на всю ширину.
 */
@Composable
private fun FixedButtonGroup(
    isSendVisible: Boolean,
    isSendEnabled: Boolean,
    isPrintEnabled: Boolean,
    isSending: Boolean,
    isPrinting: Boolean,
    onSendToPcClick: () -> Unit,
    onPrintClick: () -> Unit,
) {
    // Both buttons use weight 1f. With the send button shown, each gets half of the width minus
    // the m2 gap; without it, the print button takes the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6
            ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        if (isSendVisible) {
            // The disabled colours keep the same container and only fade the content, so a
            // disabled button keeps its look and footprint.
            HaloPrimaryLargeButton(
                onClick = onSendToPcClick,
                modifier = Modifier.weight(1f),
                enabled = isSendEnabled,
                colors = HaloPrimaryLargeButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                    disabledContainerColor = HaloTheme.colors.surfaceContainerLow,
                    disabledContentColor = HaloTheme.colors.surfaceContainerHighest,
                ),
                contentPadding = HaloLargeButtonDefaults.compact,
            ) {
                // While isSending is true the label becomes a loader; the button is already
                // disabled then, because canSendToPc requires that no send is running.
                ActionButtonLabel(
                    isLoading = isSending,
                    text = stringResource(Res.string.ict_attached_files_send_to_pc_button),
                )
            }
        }
        HaloSecondaryLargeButton(
            onClick = onPrintClick,
            modifier = Modifier.weight(1f),
            enabled = isPrintEnabled,
            colors = HaloSecondaryLargeButtonDefaults.colors(
                disabledContainerColor = HaloTheme.colors.surfaceContainer,
                disabledContentColor = HaloTheme.colors.surfaceContainerHighest,
            ),
            contentPadding = HaloLargeButtonDefaults.compact,
        ) {
            // Print is disabled during sending as well as printing, but its loader shows only
            // while printing.
            ActionButtonLabel(
                isLoading = isPrinting,
                text = stringResource(Res.string.ict_attached_files_bottom_sheet_button),
            )
        }
    }
}

/**
 * True only when the feature is on, a file is selected and no send is running. Printing does not
 * block sending, so true, a file and false give true even while isPrinting is set.
 */
internal fun canSendToPc(
    isFeatureEnabled: Boolean,
    selectedFile: AttachedFile?,
    isSending: Boolean,
) = isFeatureEnabled && selectedFile != null && !isSending

/**
 * Stricter than canSendToPc: the file must also be printable, and neither a send nor a print may
 * be running. A selected file with isPrintable false keeps print disabled while send stays
 * enabled. The null check comes first so that isPrintable can be read through a smart cast.
 */
internal fun canPrint(
    selectedFile: AttachedFile?,
    isSending: Boolean,
    isPrinting: Boolean,
) = selectedFile != null
        && selectedFile.isPrintable
        && !isSending
        && !isPrinting

/**
 * Содержимое кнопки действия: во время загрузки — лоадер заданного размера, иначе — подпись.
 */
@Composable
private fun ActionButtonLabel(
    isLoading: Boolean,
    text: String,
) {
    // The loader replaces the text instead of sitting beside it, and the button's width comes from
    // its weight, so the swap does not resize it.
    if (isLoading) {
        HaloLoader(
            modifier = Modifier.size(ActionButtonLoaderSize),
            color = HaloTheme.colors.onSurfaceVariant,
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

/**
 * Draws one attachment card: a thumbnail or icon, the name with its extension, a localized size
 * line and an optional radio button. Tapping the card reports fileUrl, which may be null. The
 * radio reports the opposite of isSelected, and nothing happens when onSelectedChange is null.
 */
@Composable
fun MessageAttachmentContent(
    fileName: String,
    size: Int,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    fileUrl: String? = null,
    isPreviewable: Boolean = true,
    isXls: Boolean = false,
    showRadioButton: Boolean = false,
    isSelected: Boolean = false,
    onSelectedChange: ((Boolean) -> Unit)? = null,
    onOpenFileClick: (url: String?) -> Unit,
) {
    val shape = RoundedCornerShape(AttachmentCardCorner)
    // clip comes before clickable so the press ripple follows the rounded corners. The padding is
    // added later in Row, so the padded area is still part of the tap target.
    val modifier = modifier
        .clip(shape)
        .background(
            color = HaloTheme.colors.surfaceContainerLow,
            shape = shape
        )
        .fillMaxWidth()
        .clickable { onOpenFileClick(fileUrl) }
    Row(
        modifier = modifier.padding(
            start = HaloTheme.spacings.m5,
            top = HaloTheme.spacings.m5,
            end = HaloTheme.spacings.m8,
            bottom = HaloTheme.spacings.m5,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(FileTypeWrapperSize)
                .clip(RoundedCornerShape(FileTypeWrapperCorner))
                .background(HaloTheme.colors.surface),
            contentAlignment = Alignment.Center,
        ) {
            // Превью картинкой, если есть imageUrl и превью разрешено; иначе иконка документа:
            // для XLS — цветом primary
            if (!imageUrl.isNullOrBlank() && isPreviewable) {
                // Crop fills the whole 40 dp square and cuts off whatever does not fit its aspect
                // ratio.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Icon(
                    imageVector = HaloIcons.X16.document,
                    contentDescription = null,
                    modifier = Modifier.size(HaloTheme.spacings.m8),
                    tint = if (isXls) {
                        HaloTheme.colors.primary
                    } else {
                        HaloTheme.colors.outlineVariant
                    },
                )
            }
        }
        Spacer(Modifier.width(HaloTheme.spacings.m4))
        // weight(1f) gives the text column all the width left between the icon and the radio
        // button, which lets FileName ellipsize instead of pushing the radio out of view.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FileName(fileName = fileName)
            // The size is put into the localized format string as an integer argument, and no unit
            // conversion happens here.
            Text(
                text = stringResource(Res.string.ict_attached_files_bottom_sheet_file_size, size),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // With the radio hidden, the row's selected state can come only from the caller's
        // selectedIndex.
        if (showRadioButton) {
            HaloRadioButton(
                selected = isSelected,
                onClick = { onSelectedChange?.invoke(!isSelected) },
            )
        }
    }
}

@Composable
private fun FileName(fileName: String, modifier: Modifier = Modifier) {
    // Splits at the last dot, so report.v2.pdf gives report.v2 and .pdf. A leading dot (dotIndex
    // 0, as in .hidden) or no dot at all (-1) keeps the whole name with an empty extension, and a
    // trailing dot leaves just the dot as the extension.
    val (baseName, extension) = fileName.lastIndexOf('.').let { dotIndex ->
        when {
            dotIndex > 0 -> fileName.substring(0, dotIndex) to fileName.substring(dotIndex)
            else -> fileName to ""
        }
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Имя файла (кроме расширения) может быть длинным — обрезаем его с многоточием.
        Text(
            text = baseName,
            modifier = Modifier.weight(weight = 1f, fill = false),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Расширение — всегда целиком, длину имени оно не ограничивает.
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


// Превью

private fun previewFiles(): List<AttachedFile> {
    // Builds the last three entries with one fixed set of positional flags; the first three rely
    // on the constructor defaults after the fourth argument.
    fun xls(name: String) = AttachedFile(name, 1, null, null, false, false, true)
    return listOf(
        AttachedFile("Алгоритм кассира.pdf", 1, null, null),
        AttachedFile("Инструкция.pdf", 1, null, null),
        AttachedFile("Памятка.pdf", 1, null, null),
        xls("Товары с ОСГ.xlsx"),
        xls("Пятка товары на списание.xlsx"),
        xls("Матрица поставок.xlsx"),
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewSingleFile() = HaloTheme {
    // One file with sending turned off: no radio button, the file is selected automatically, and
    // only the print button shows, at full width.
    SheetContent(files = listOf(AttachedFile("Алгоритм кассира.pdf", 1, null, null)), isSendToPcEnabled = false)
}

@Preview(showBackground = true)
@Composable
private fun PreviewSingleXlsFile() = HaloTheme {
    // One spreadsheet: its icon is tinted primary, it is selected automatically, and the send
    // button shows because isSendToPcEnabled defaults to true.
    SheetContent(files = listOf(AttachedFile("Товары с ОСГ.xlsx", 1, null, null, isXls = true)))
}

@Preview(showBackground = true)
@Composable
private fun PreviewNothingSelected() = HaloTheme {
    // Six files and no selection, so the radios show and both buttons are disabled.
    SheetContent(files = previewFiles(), selectedIndex = null)
}

@Preview(showBackground = true)
@Composable
private fun PreviewXlsSelected() = HaloTheme {
    // Index 3 selects the first spreadsheet entry built by the xls helper.
    SheetContent(files = previewFiles(), selectedIndex = 3)
}

@Preview(showBackground = true)
@Composable
private fun PreviewSendToPcDisabled() = HaloTheme {
    // Three printable files with index 0 selected and the feature flag at its default, so both
    // buttons are enabled.
    SheetContent(
        files = listOf(
            AttachedFile("Алгоритм кассира.pdf", 1, null, null, isPreviewable = false, isPrintable = true),
            AttachedFile("Инструкция.jpg", 1, null, null, isPreviewable = false, isPrintable = true),
            AttachedFile("Памятка.png", 1, null, null, isPreviewable = false, isPrintable = true),
        ),
        selectedIndex = 0,
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewSendToPcDisabledXlsSelected() = HaloTheme {
    // The selected spreadsheet has isPrintable false, so canPrint disables print while send stays
    // enabled.
    SheetContent(
        files = listOf(
            AttachedFile("Алгоритм кассира.pdf", 1, null, null, isPreviewable = false, isPrintable = true),
            AttachedFile("Товары с ОСГ.xlsx", 1, null, null, isPreviewable = false, isPrintable = false, isXls = true),
        ),
        selectedIndex = 1,
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewPdfSelected() = HaloTheme {
    // Index 0 selects the first PDF in the shared preview list.
    SheetContent(files = previewFiles(), selectedIndex = 0)
}

@Preview(
    name = "Sending",
    showBackground = true,
)
@Composable
private fun PreviewSendingToPc() = HaloTheme {
    // isSending makes the send button show a loader and disables both buttons, since canPrint also
    // checks for a running send.
    SheetContent(files = previewFiles(), selectedIndex = 0, isSending = true)
}

@Preview(
    name = "Printing",
    showBackground = true,
)
@Composable
private fun PreviewWithImages() = HaloTheme {
    // Three files with nothing selected, so the radios show and both buttons are disabled. The
    // first entry has an image address but isPreviewable false, so it still draws the document
    // icon, tinted primary because isXls is true.
    SheetContent(
        files = listOf(
            AttachedFile(
                fileName = "Экран терминала.png",
                size = 125,
                fileUrl = null,
                imageUrl = "https://example.com/photo.jpg",
                isPreviewable = false,
                isXls = true,
            ),
            AttachedFile(
                fileName = "Таблица с ошибкой.xlsx", // нет imageUrl → иконка XLS (primary)
                size = 44,
                fileUrl = null,
                imageUrl = null,
                isXls = true,
            ),
            AttachedFile(
                fileName = "Инструкция.pdf", // нет imageUrl → дефолтная иконка (outlineVariant)
                size = 120,
                fileUrl = null,
                imageUrl = null,
            ),
        ),
    )
}
