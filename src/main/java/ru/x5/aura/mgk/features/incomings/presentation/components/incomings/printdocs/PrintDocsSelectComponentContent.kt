/*
 * Draws the print-document selection bottom sheet for a receipt: a list of checkable documents, a
 * copy-count field and Cancel/Print buttons. Content reads the component's current State and turns
 * each user action into a PrintDocsSelectComponent.Intent through postIntent, so no selection or
 * count is kept here except the text field's own value. PrintDocsBottomSheet wraps
 * PrintDocsContent in a modal sheet. PrintDocsContent picks between loading placeholders, an error
 * banner and the document list from the State flags. Four previews render the loaded,
 * initial-loading, error-without-docs and error-with-docs states using the no-op default
 * callbacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDocAffordance
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.action_cancel
import brilerel.features.incomings.presentation.generated.resources.action_print
import brilerel.features.incomings.presentation.generated.resources.action_retry
import brilerel.features.incomings.presentation.generated.resources.base_unknown_error
import brilerel.features.incomings.presentation.generated.resources.copy_count_error
import brilerel.features.incomings.presentation.generated.resources.print_docs_select_copy_count
import brilerel.features.incomings.presentation.generated.resources.print_docs_select_title
import brilerel.features.incomings.presentation.generated.resources.txt_error

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloListSelectDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Entry point on the component: wires every callback to one intent, so this layer decides nothing
 * about selection, validation or printing.
 */
@Composable
fun PrintDocsSelectComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(this) {
        // Taken here so the print and retry callbacks can close the keyboard before the intent is
        // sent.
        val focusManager = LocalFocusManager.current
        val state = uiState.value

        PrintDocsBottomSheet(
            state = state,
            modifier = modifier,
            onDismiss = { postIntent(PrintDocsSelectComponent.Intent.Back) },
            onDocClick = { doc -> postIntent(PrintDocsSelectComponent.Intent.UpdateItem(doc)) },
            onCopyCountChange = { count ->
                postIntent(PrintDocsSelectComponent.Intent.UpdateCopyCount(count))
            },
            onPrintClick = {
                focusManager.clearFocus()
                postIntent(PrintDocsSelectComponent.Intent.Print)
            },
            onRetryClick = {
                focusManager.clearFocus()
                postIntent(PrintDocsSelectComponent.Intent.LoadDocs)
            }
        )
    }
}

@Composable
private fun PrintDocsBottomSheet(
    state: PrintDocsSelectComponent.State,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onDocClick: (doc: ReceiptPrintDoc) -> Unit = {},
    onCopyCountChange: (copyCount: Int?) -> Unit = {},
    onPrintClick: () -> Unit = {},
    onRetryClick: () -> Unit = {}
) {
    // Skipping the partial state makes the sheet open straight to full height, which leaves room
    // for the list, the field and the keyboard.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    HaloModalBottomSheet(
        modifier = modifier.padding(top = HaloTheme.spacings.m16),
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        PrintDocsContent(
            state = state,
            onDocClick = onDocClick,
            onCopyCountChange = onCopyCountChange,
            onDismiss = onDismiss,
            onPrintClick = onPrintClick,
            onRetryClick = onRetryClick
        )
    }
}

@Composable
private fun PrintDocsContent(
    state: PrintDocsSelectComponent.State,
    onDocClick: (doc: ReceiptPrintDoc) -> Unit = {},
    onCopyCountChange: (copyCount: Int?) -> Unit = {},
    onDismiss: () -> Unit = {},
    onPrintClick: () -> Unit = {},
    onRetryClick: () -> Unit = {}
) {
    // Outer column holds the scrollable body and the pinned BottomBar; tapping anywhere in it
    // drops keyboard focus through removeKeyboardFocusOnTouch.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .removeKeyboardFocusOnTouch(),
        verticalArrangement = Arrangement.spacedBy(
            HaloTheme.spacings.m3
        ),
        horizontalAlignment = Alignment.Start
    ) {
        val scrollState = rememberScrollState()
        val focusManager = LocalFocusManager.current
        // True only while the user is dragging the scroll container, not during fling or
        // programmatic scrolling.
        val isDragged by scrollState.interactionSource.collectIsDraggedAsState()

        // Снимаем фокус с поля ввода, когда пользователь прокручивает список
        LaunchedEffect(isDragged) {
            if (isDragged) {
                focusManager.clearFocus()
            }
        }

        // Only this inner column scrolls, so the title and list can scroll while BottomBar stays
        // fixed under them.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(
                HaloTheme.spacings.m3
            ),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(Res.string.print_docs_select_title),
                style = HaloTheme.typography.titleLarge
            )

            Spacer(Modifier.height(HaloTheme.spacings.m6))

            when {
                // Placeholders appear only on the first load, when there is nothing to show yet;
                // once docs exist, a reload keeps the list visible and uses the dialog below
                // instead.
                state.docsList.isEmpty() && state.isLoading -> LoadingContent()
                else -> {
                    if (state.hasError) {
                        // Falls back to a generic localized message when the flag is set but no
                        // text came with it.
                        val error = state.error ?: stringResource(Res.string.base_unknown_error)
                        // The retry button is offered only when there are no docs; with docs
                        // present (for example after a failed print) the banner shows above the
                        // still-usable list.
                        ErrorContent(error, state.docsList.isEmpty(), onRetryClick)
                    }

                    DocsListAndCopyCountContent(
                        state = state,
                        onDocClick = onDocClick,
                        onCopyCountChange = onCopyCountChange
                    )

                    // Reached only when docs already exist, e.g. during a print request: a
                    // blocking loading dialog covers the list, whose rows and field are also
                    // disabled by isLoading.
                    if (state.isLoading) {
                        HaloDialog(HaloDialogState.loading())
                    }
                }
            }
        }

        // Print is enabled purely by state.isPrintEnabled; this file adds no check of its own on
        // the selection or the count.
        BottomBar(
            state.isPrintEnabled,
            onDismiss,
            onPrintClick
        )
    }
}

@Composable
private fun DocsListAndCopyCountContent(
    state: PrintDocsSelectComponent.State,
    onDocClick: (doc: ReceiptPrintDoc) -> Unit = {},
    onCopyCountChange: (copyCount: Int?) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(
            HaloTheme.spacings.m4
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // Every doc gets a row, printable or not; rows that cannot be printed are shown but
        // disabled.
        state.docsList.forEach { item ->
            DocItemRow(
                doc = item,
                enabled = item.canBePrinted && !state.isLoading && !state.isRequestCompleted,
                onClick = { onDocClick(item) }
            )
        }

        // Uses the same loading/completed lock as the rows, so nothing can be edited once printing
        // has started or finished.
        CopyCountInput(
            count = state.copyCount,
            enabled = !state.isLoading && !state.isRequestCompleted,
            isError = state.copyCountErrorVisible,
            onCountChange = onCopyCountChange
        )

        // Takes the height of the on-screen keyboard inset, so the field can scroll above the
        // keyboard instead of being covered.
        Spacer(Modifier.imePadding())
    }
}

@Composable
private fun DocItemRow(
    doc: ReceiptPrintDoc,
    enabled: Boolean,
    onClick: () -> Unit = {}
) {
    // The new checked value is ignored; the row only reports a click and the component decides the
    // new isChecked.
    HaloCheckboxListSelect(
        onCheckedChange = { onClick() },
        checked = doc.isChecked,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth(),
        titleContent = {
            Text(
                text = doc.name,
                style = HaloTheme.typography.bodyLarge
            )
        }
    )
}

@Composable
private fun CopyCountInput(
    count: Int?,
    enabled: Boolean,
    isError: Boolean,
    onCountChange: (Int?) -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    // Holds the field's own value, seeded from count on first composition; remember has no key, so
    // later changes to count in State do not overwrite what is typed.
    var countStr by remember { mutableStateOf(count) }

    // An empty value renders as "" so the "1" placeholder shows through.
    HaloTextField(
        value = countStr?.toString().orEmpty(),
        onValueChange = {
            countStr = it.toIntOrNull()
            onCountChange(countStr)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m3),
        state = when {
            // Disabled wins over error: while loading or after completion the field shows DISABLED
            // even if copyCountErrorVisible is true.
            !enabled -> HaloTextFieldState.DISABLED
            isError -> HaloTextFieldState.ERROR
            else -> HaloTextFieldState.DEFAULT
        },
        hint = {
            HintText(isError)
        },
        placeholder = {
            Text("1")
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        inputTransformation = InputTransformation.nonFloatingNumber(0L, 99L),
        onKeyboardAction = remember(focusManager) {
            KeyboardActionHandler {
                // The Done key just hides the keyboard; it does not trigger printing.
                focusManager.clearFocus()
            }
        }
    )
}

@Composable
private fun HintText(isError: Boolean) {
    // The hint line doubles as the error message: the same slot shows either the copy-count label
    // or the copy-count error.
    Text(
        text = stringResource(
            if (isError) {
                Res.string.copy_count_error
            } else {
                Res.string.print_docs_select_copy_count
            }
        )
    )
}

@Composable
private fun LoadingContent() {
    // Three placeholder rows stand in for the document list during the first load.
    repeat(3) {
        InitLoadPlaceholder()
    }
}

@Composable
private fun ErrorContent(
    error: String,
    showRetryButton: Boolean,
    onRetryClick: () -> Unit = {},
) {
    // The banner is always titled with the generic error string; the specific text goes into the
    // description.
    HaloAttentionBanner(
        title = stringResource(Res.string.txt_error),
        description = error,
        modifier = Modifier.fillMaxWidth(),
        trailingContent = {
            if (showRetryButton) {
                // Minimum size m1 and padding m0 shrink the button so it fits in the banner's
                // trailing slot.
                TextButton(
                    modifier = Modifier.defaultMinSize(
                        minWidth = HaloTheme.spacings.m1,
                        minHeight = HaloTheme.spacings.m1
                    ),
                    contentPadding = PaddingValues(HaloTheme.spacings.m0),
                    onClick = onRetryClick,
                    content = { Text(stringResource(Res.string.action_retry)) }
                )
            }
        }
    )
}

@Composable
private fun InitLoadPlaceholder(
    modifier: Modifier = Modifier
) {
    // Uses the list-select colors so the placeholder matches the look of the real checkbox rows.
    val colors = HaloListSelectDefaults.colors()
    val buttonShape = HaloTheme.shapes.large
    val buttonColors = ButtonDefaults.filledTonalButtonColors(
        containerColor = colors.containerColor,
        disabledContainerColor = colors.disabledContainerColor
    )

    // A tonal button is used only for its shape, colors and padding; onClick is a no-op, and
    // enabled stays true so the normal container color applies.
    FilledTonalButton(
        modifier = modifier.fillMaxWidth(),
        enabled = true,
        onClick = {},
        shape = buttonShape,
        colors = buttonColors,
        contentPadding = PaddingValues(HaloTheme.spacings.m8),
        content = {
            HaloAnimatedShimmerBox(
                modifier = Modifier
                    .size(
                        height = HaloTheme.spacings.m12,
                        width = HaloTheme.spacings.m12
                    )
            )

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

            HaloAnimatedShimmerBox(
                modifier = Modifier
                    .weight(1f)
                    .height(HaloTheme.spacings.m6)
            )
        }
    )
}

@Composable
private fun BottomBar(
    printEnabled: Boolean,
    onCancelClick: () -> Unit = {},
    onPrintClick: () -> Unit = {},
) {
    // Each button gets weight 1f, so Cancel and Print split the bar width evenly.
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
        content = {
            HaloSecondaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onCancelClick
            ) {
                // Cancel is not disabled during loading, so the sheet can always be closed via
                // Intent.Back.
                Text(stringResource(Res.string.action_cancel))
            }
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                enabled = printEnabled,
                onClick = onPrintClick
            ) {
                Text(stringResource(Res.string.action_print))
            }
        }
    )
}

/**
 * Loaded state: three docs with mixed affordances and checks, no loading or error, so all rows and
 * the field render in their normal state.
 */
@Preview(showBackground = true)
@Composable
private fun PrintDocsBottomSheetPreview() {
    HaloTheme {
        PrintDocsBottomSheet(
            state = PrintDocsSelectComponent.State(
                receiptId = 1L,
                isLoading = false,
                docsList = listOf(
                    ReceiptPrintDoc(type = ReceiptPrintDoc.PrintDocType.ACCEPTANCE, name = "Документ 1", affordances = listOf(ReceiptPrintDocAffordance.PRINT), isChecked = true),
                    ReceiptPrintDoc(type = ReceiptPrintDoc.PrintDocType.CLAIM, name = "Документ 2", affordances = null, isChecked = true),
                    ReceiptPrintDoc(type = ReceiptPrintDoc.PrintDocType.TORG2, name = "Документ 3", affordances = listOf(ReceiptPrintDocAffordance.PRINT), isChecked = false),
                ),
                copyCount = 1,
                copyCountErrorVisible = false
            )
        )
    }
}

/**
 * Initial load: empty list with isLoading true, so only the three shimmer placeholders show.
 */
@Preview(showBackground = true)
@Composable
private fun PrintDocsBottomSheetLoadingPreview() {
    HaloTheme {
        PrintDocsBottomSheet(
            state = PrintDocsSelectComponent.State(
                receiptId = 1L,
                isLoading = true,
                docsList = emptyList(),
                copyCount = 1,
                copyCountErrorVisible = false
            )
        )
    }
}

/**
 * Error with an empty list: the banner shows the given text plus the retry button.
 */
@Preview(showBackground = true)
@Composable
private fun PrintDocsBottomSheetErrorPreview() {
    HaloTheme {
        PrintDocsBottomSheet(
            state = PrintDocsSelectComponent.State(
                receiptId = 1L,
                isLoading = false,
                docsList = emptyList(),
                error = "Какая-то ошибка",
                copyCount = 1,
                copyCountErrorVisible = false
            )
        )
    }
}

/**
 * Error with docs: the banner appears above the list without a retry button, since docsList is not
 * empty.
 */
@Preview(showBackground = true)
@Composable
private fun PrintDocsBottomSheetErrorWithDocsPreview() {
    HaloTheme {
        PrintDocsBottomSheet(
            state = PrintDocsSelectComponent.State(
                receiptId = 1L,
                isLoading = false,
                docsList = listOf(
                    ReceiptPrintDoc(type = ReceiptPrintDoc.PrintDocType.ACCEPTANCE, name = "Документ 1", affordances = listOf(ReceiptPrintDocAffordance.PRINT), isChecked = true),
                    ReceiptPrintDoc(type = ReceiptPrintDoc.PrintDocType.CLAIM, name = "Документ 2", affordances = null, isChecked = true),
                    ReceiptPrintDoc(type = ReceiptPrintDoc.PrintDocType.TORG2, name = "Документ 3", affordances = listOf(ReceiptPrintDocAffordance.PRINT), isChecked = false),
                ),
                error = "Какая-то ошибка",
                copyCount = 1,
                copyCountErrorVisible = false
            )
        )
    }
}
