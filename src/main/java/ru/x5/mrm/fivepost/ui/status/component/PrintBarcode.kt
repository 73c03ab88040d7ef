/*
 * Shows a barcode printing screen where the user picks a printer from a list and asks to print on
 * it. PrintBarcode keeps the selected printer as local state, seeded from defaultPrinter, and
 * passes it to the bottom button and to each PrinterItem row. The private AppScaffold wrapper
 * links the caller's MutableState<UiMessage?> to a message host and wraps the library scaffold in
 * LoaderV2. Taps only change the local selection; printing happens only when the button calls
 * onPrintRequest with the current choice.
 */
package ru.x5.mrm.fivepost.ui.status.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.resources.R

@Suppress("LongParameterList")
@Composable
fun PrintBarcode(
    barcode: String,
    printers: List<FivePostPrinter>,
    defaultPrinter: FivePostPrinter?,
    uiMessage: MutableState<UiMessage?>,
    onDismissRequest: () -> Unit,
    isShowLoading: Boolean,
    onPrintRequest: (FivePostPrinter) -> Unit,
) {
    // Keyed on defaultPrinter, so the user's choice is thrown away and reset whenever a default
    // that is not equal to the previous one arrives. A null default leaves nothing selected, and
    // the print button stays disabled until a row is tapped.
    var selectedPrinter: FivePostPrinter? by remember(defaultPrinter) {
        mutableStateOf(defaultPrinter)
    }

    // Resolves to the private wrapper below, because it is the overload that takes isShowLoading
    // and uiMessage.
    AppScaffold(
        isShowLoading = isShowLoading,
        uiMessage = uiMessage,
        topBar = {
            AppTopBar(
                barcode = barcode,
                onBackClicked = onDismissRequest,
            )
        },
        bottomBar = {
            BottomAppBar(
                isButtonEnabled = selectedPrinter != null,
                onPrintButtonClick = {
                    selectedPrinter?.let { onPrintRequest(it) }
                },
            )
        }
    ) { padding ->
        val layoutDirection = LocalLayoutDirection.current
        // The scaffold padding is applied side by side, so start and end follow the layout
        // direction and stay right in RTL. An extra dp8 is added on top and an extra side offset
        // at the bottom, above the bottom bar's inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    PaddingValues(
                        start = padding.calculateStartPadding(layoutDirection),
                        top = padding.calculateTopPadding() + AppTheme.dimens.offset.dp8,
                        end = padding.calculateEndPadding(layoutDirection),
                        bottom = AppTheme.dimens.offset.side + padding.calculateBottomPadding(),
                    )
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.surface,
            ) {}

            // fillMaxSize inside the Column gives the list the height left after the spacer, so a
            // long printer list scrolls instead of pushing the content off screen.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.side)
            ) {
                // Each row is keyed by printer name, so names must be unique within printers,
                // because LazyColumn rejects duplicate keys. A row counts as selected when it
                // equals selectedPrinter by ==. Tapping it only replaces the local selection.
                items(
                    items = printers,
                    key = { printer -> printer.name },
                    contentType = { _ -> "PrinterItem" }
                ) { printer ->
                    PrinterItem(
                        printer = printer,
                        isSelected = printer == selectedPrinter,
                        onClick = { selectedPrinter = printer }
                    )
                }

                item(contentType = "Divider") {}
            }
        }
    }
}

/**
 * Bridges the caller's uiMessage state to the scaffold's message host. A non-null value is shown,
 * and dismissing it writes null back so the caller sees it was consumed.
 */
@Composable
@Suppress("LongParameterList")
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = {
        uiMessage.value = null
    })

    // Restarts whenever uiMessage.value changes. The reset to null from onDismiss also restarts
    // it, but the let below then does nothing, so no empty message is shown.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { data ->
            uiMessageHostState.show(data)
        }
    }
    LoaderV2(isShowLoading) {
        // Resolves to the imported library AppScaffold, the overload that takes appScaffoldState,
        // not to this private function. Because of that, the call does not recurse.
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(
                uiMessageHostState = uiMessageHostState,
            ),
            topBar = topBar,
            bottomBar = bottomBar,
            content = content,
        )
    }
}

@Composable
private fun AppTopBar(
    barcode: String,
    onBackClicked: () -> Unit,
) {
    // Calls the imported AppTopBar overload with title and subtitle, which sets the screen title
    // and shows the barcode as the subtitle.
    AppTopBar(
        title = stringResource(R.string.five_post_status_print_barcode_title),
        subtitle = barcode,
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                // The cross icon works as a close button and routes straight to onBackClicked,
                // which PrintBarcode wires to onDismissRequest.
                Icon(icon = AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
            }
        },
    )
}

@Composable
private fun BottomAppBar(
    isButtonEnabled: Boolean,
    onPrintButtonClick: () -> Unit,
) {
    Surface(
        color = AppTheme.colors.surface,
        shadowElevation = AppTheme.elevations.small,
    ) {
        // The button's enabled state is all that blocks printing without a choice. The onClick
        // passed in also ignores a null selection.
        AppPrimaryButton(
            onClick = onPrintButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            enabled = isButtonEnabled,
            text = stringResource(R.string.five_post_print_act_print),
        )
    }
}

/**
 * Draws one tappable printer row. isSelected switches the name to the medium text style and adds a
 * check icon at the end of the row.
 */
@Composable
internal fun PrinterItem(
    printer: FivePostPrinter,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Surface(
        color = AppTheme.colors.surface,
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.offset.side,
                vertical = AppTheme.dimens.offset.dp24,
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            AppTheme.icons.x24.printer.Icon(
                tint = AppTheme.colors.iconAdditional,
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp24))
            // weight(1f) makes the name fill the free width, which pushes the check icon to the
            // end edge. Long names take up the space without moving the icon.
            Text(
                text = printer.name,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = if (isSelected) AppTheme.typography.body1Medium else AppTheme.typography.body1,
            )
            // The spacer and check are only added for the selected row, so unselected rows keep
            // their text flush with the end padding.
            if (isSelected) {
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                AppTheme.icons.x24.check.Icon(
                    tint = AppTheme.colors.accent,
                )
            }
        }
    }
}

//region PREVIEW

@Composable
@Preview("PrintBarcode")
private fun PrintBarcodePreview() {
    AppTheme {
        Surface(
            color = MaterialTheme.colorScheme.background,
        ) {
            // Preview with a single printer that is also the default, so its row renders as
            // selected and the print button is enabled.
            PrintBarcode(
                barcode = "BR 1234567890",
                printers = listOf(
                    FivePostPrinter("Принтер 1", FivePostPrinter.Type.SYSTEM, isDefaultPrinter = true),
                ),
                defaultPrinter = FivePostPrinter("Принтер 1", FivePostPrinter.Type.SYSTEM, isDefaultPrinter = true),
                uiMessage = mutableStateOf(null),
                onDismissRequest = {},
                isShowLoading = false,
                onPrintRequest = {},
            )
        }
    }
}

@Composable
@Preview("PrintAct_ManyPrinters", heightDp = 1000)
private fun PrintActManyPrintersPreview() {
    AppTheme {
        Surface(
            color = MaterialTheme.colorScheme.background,
        ) {
            // Taller preview with six printers to check list layout and scrolling. Only the first
            // printer matches the default.
            PrintBarcode(
                barcode = "BR 1234567890",
                defaultPrinter = FivePostPrinter("Принтер 1", FivePostPrinter.Type.SYSTEM, isDefaultPrinter = true),

                printers = listOf(
                    FivePostPrinter("Принтер 1", FivePostPrinter.Type.SYSTEM, isDefaultPrinter = true),
                    FivePostPrinter("Принтер 2", FivePostPrinter.Type.SYSTEM, isDefaultPrinter = false),
                    FivePostPrinter("Принтер 3", FivePostPrinter.Type.SYSTEM, isDefaultPrinter = false),
                    FivePostPrinter("Принтер 4", FivePostPrinter.Type.SYSTEM, isDefaultPrinter = false),
                    FivePostPrinter("Принтер 5", FivePostPrinter.Type.SYSTEM, isDefaultPrinter = false),
                    FivePostPrinter("Принтер 6", FivePostPrinter.Type.SYSTEM, isDefaultPrinter = false),
                ),
                uiMessage = mutableStateOf(null),
                onDismissRequest = { },
                isShowLoading = false,
                onPrintRequest = {},
            )
        }
    }
}

//endregion PREVIEW
