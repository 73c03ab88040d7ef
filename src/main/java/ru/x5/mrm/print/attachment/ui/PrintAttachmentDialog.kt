/*
 * Shows a full-screen dialog where the user picks one printer for a given attachment and sends a
 * print request to a view model. `rememberPrintAttachmentDialogState` builds a saveable state
 * object around a `FullScreenDialogState`, and `PrintAttachmentDialog` reads it for visibility,
 * the attachment and hiding. On entry the content posts a `Load` event for the attachment and
 * shows the printers from the view model's UI state as a radio list. The print button posts a
 * `Print` event with the local selection. The view model answers through a route listener:
 * `Printed` reports the result to the caller, then hides the dialog.
 */
package ru.x5.mrm.print.attachment.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.attachment.AttachmentItem
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialog
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState
import ru.x5.mrm.composeUiComponents.dialog.rememberFullScreenDialogState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentRouteEvent
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentUIEvent
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentUIState
import ru.x5.mrm.resources.R

const val PRINT_ATTACHMENT_DI_KEY = "printAttachment"

/**
 * `rememberSaveable` is keyed on `fullScreenDialogState`, so passing a different instance discards
 * the saved object and builds a new one. The saver gets the same instance, so a restored state
 * wraps the caller's current dialog state rather than a fresh one.
 */
@Composable
fun rememberPrintAttachmentDialogState(
    fullScreenDialogState: FullScreenDialogState = rememberFullScreenDialogState()
): PrintAttachmentDialogState =
    rememberSaveable(
        fullScreenDialogState,
        saver = PrintAttachmentDialogState.Saver(fullScreenDialogState)
    ) {
        PrintAttachmentDialogState(fullScreenDialogState)
    }

@Deprecated("use PrintAttachmentScreen", ReplaceWith("PrintAttachmentScreen"))
@Composable
fun PrintAttachmentDialog(
    printAttachmentDialogState: PrintAttachmentDialogState,
    onPrinted: (id: Int, message: String, printer: String) -> Unit
) {
    // Back presses are intercepted only while the dialog is expanded, and they hide it. When the
    // dialog is collapsed, the handler is disabled and back goes to whatever handles it next.
    BackHandler(printAttachmentDialogState.fullScreenDialogState.isExpanded()) {
        printAttachmentDialogState.hideDialog()
    }

    FullScreenDialog(fullScreenDialogState = printAttachmentDialogState.fullScreenDialogState) {
        // `viewModel()` returns the same instance for the current `ViewModelStoreOwner` across
        // recompositions, so the loaded printers and the selection state survive recomposition.
        val viewModel =
            viewModel<PrintAttachmentViewModel>()
        // This call runs on every recomposition of the dialog content, so the listener it passes
        // always captures the current `onPrinted` and dialog state.
        viewModel.setRouteListener {
            when (it) {
                is PrintAttachmentRouteEvent.Printed -> {
                    // The caller is notified before the dialog is hidden. The attachment's file
                    // name is passed as the `message` argument.
                    onPrinted(it.attachmentId, it.filename, it.printerName)
                    printAttachmentDialogState.hideDialog()
                }
                is PrintAttachmentRouteEvent.Back -> Unit
            }
        }
        // Content is composed only while `attachmentData` is non-null. With no attachment the
        // dialog body stays empty and no `Load` event is posted.
        printAttachmentDialogState.attachmentData?.let { attachment ->
            PrintAttachmentContent(
                attachment = attachment,
                viewModel = viewModel,
                onNavigationIconClick = { printAttachmentDialogState.hideDialog() }
            )
        }
    }
}

@Composable
private fun PrintAttachmentContent(
    attachment: UiAttachmentItemData,
    viewModel: BaseScreenViewModelInterface<PrintAttachmentUIEvent, PrintAttachmentUIState>,
    onNavigationIconClick: () -> Unit
) {
    // `remember` with no key captures the view model's state holders once. Reading through `by`
    // still subscribes to their values, so state changes drive recomposition.
    val uiState by remember { viewModel.uiState }
    val uiLoadingState by remember { viewModel.uiLoadingState }
    // This is kept as the holder, not a delegated value, because the dismiss callback below writes
    // `null` back into it.
    val uiMessageState = remember { viewModel.uiMessageState }

    // Clearing the message on dismiss lets the view model raise the same message again later,
    // since the effect below restarts only when the value changes.
    val uiMessageHostState =
        rememberUiMessageHostState(
            onDismiss = { uiMessageState.value = null },
        )

    // The effect is keyed on the message value. Each change to a non-null message shows it once,
    // and a change to null does nothing.
    LaunchedEffect(uiMessageState.value) {
        if (uiMessageState.value != null) {
            uiMessageHostState.show(uiMessageState.value!!)
        }
    }

    // The constant key runs the load once per entry into composition. A different `attachment`
    // passed while the content stays composed does not trigger a reload.
    LaunchedEffect(true) {
        viewModel.postEvent(
            PrintAttachmentUIEvent.Load(
                attachmentId = attachment.attachmentId
            )
        )
    }


    // Local selection, reset whenever the selected printer in the UI state changes
    val selectedPrinterState = remember(uiState.selectedPrinter) { mutableStateOf(uiState.selectedPrinter) }


    // The loader wraps the whole scaffold and follows `uiLoadingState`, which covers the loading
    // step triggered by the `Load` event above.
    LoaderV2(isShowLoading = uiLoadingState) {
        AppScaffold(
            modifier = Modifier,
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = {
                AppTopBar(
                    navigationIcon = {
                        IconButton(onClick = onNavigationIconClick) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null
                            )
                        }
                    },
                    title = stringResource(R.string.print_attachment))
            },
            bottomBar = {
                AppFooterBar(
                    collapsedContent = {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The button is enabled only when a printer is selected, so the `!!`
                            // in `onClick` is reached only with a non-null name. Example: before
                            // any row is tapped, or when the state's `selectedPrinter` is null,
                            // the button stays disabled.
                            AppPrimaryButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = AppTheme.dimens.offset.side),
                                onClick = {
                                    viewModel.postEvent(
                                        PrintAttachmentUIEvent.Print(
                                            printerName = selectedPrinterState.value!!
                                        )
                                    )
                                },
                                enabled = selectedPrinterState.value != null,
                                text = stringResource(R.string.to_print)
                            )
                        }
                    }
                )
            },
            backgroundColor = AppTheme.colors.background5
        ) { innerPadding ->

            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                // The list shows a header item with the attachment, followed by one row per
                // printer name.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = rememberLazyListState()
                ) {
                    // The header keeps the list row height and surface color, with a bottom gap
                    // separating it from the printers.
                    item {
                        Box(
                            modifier = Modifier
                                .padding(bottom = AppTheme.dimens.offset.dp8)
                                .fillMaxWidth()
                                .height(AppTheme.dimens.size.listItemMinHeight)
                                .background(AppTheme.colors.surface)
                                .padding(horizontal = AppTheme.dimens.offset.side),

                            ) {
                            // The attachment's width is capped at the toolbar title offset minus
                            // the side padding and one icon size. For example, with values of 300,
                            // 16 and 24 dp, the cap would be 260 dp.
                            AttachmentItem(
                                modifier = Modifier.align(alignment = Alignment.CenterStart)
                                    .widthIn(max = AppTheme.dimens.offset.toolbarTitle - AppTheme.dimens.offset.side - AppTheme.dimens.size.icon),
                                data = attachment
                            )
                        }
                    }

                    // Printers are plain names and the index is ignored. Selection is decided by
                    // equality, so two identical names would both appear selected.
                    itemsIndexed(uiState.printers) { _, printer ->

                        val isSelected = printer == selectedPrinterState.value

                        // The whole row is the selectable target, with the radio-button role for
                        // accessibility. Tapping anywhere in the row changes only the local
                        // selection until Print is pressed.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppTheme.dimens.size.listItemMinHeight)
                                .background(AppTheme.colors.surface)
                                .selectable(
                                    selected = isSelected,
                                    onClick = {
                                        selectedPrinterState.value = printer
                                    },
                                    role = Role.RadioButton
                                )
                                .padding(horizontal = AppTheme.dimens.offset.side),
                        ) {

                            Text(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                text = printer,
                                style = AppTheme.typography.body1,
                                color = AppTheme.colors.textPrimary
                            )

                            // The weighted spacer takes all leftover width, which pushes the radio
                            // button to the row's end.
                            Spacer(modifier = Modifier.weight(1.0f))

                            // `onClick` is null, so the radio button only shows the selection.
                            // Taps fall through to the row's `selectable` modifier.
                            RadioButton(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                selected = isSelected,
                                onClick = null
                            )

                        }
                    }
                }
            }
        }
    }


}
