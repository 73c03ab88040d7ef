/*
 * Shows a screen for picking a printer and a copy count, then asks the caller to print. PrintAct
 * keeps the chosen printer and the count as its own Compose state. It feeds them to the stateless
 * CopiesCount and PrinterItem rows and reads them back through callbacks. The bottom bar's button
 * hands both values to onPrintRequest, but only when a printer is selected. A private AppScaffold
 * links the caller-owned uiMessage state to a message host and wraps the screen in LoaderV2. The
 * system back action and the top bar arrow both go to onDismissRequest.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component

import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.custom.AppMinusButton
import ru.x5.mrm.composeUiComponents.button.custom.AppPlusButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.resources.R

/**
 * Copy count shown when the screen first appears; it lies inside the MIN_COUNT..MAX_COUNT range
 * that the stepper buttons enforce.
 */
private const val DEFAULT_COUNT = 2
/**
 * Upper bound for copies; the plus button is disabled once the count reaches it.
 */
private const val MAX_COUNT = 9
private const val MIN_COUNT = 1

@Composable
fun PrintAct(
    printers: List<FivePostPrinter>,
    uiMessage: MutableState<UiMessage?>,
    onDismissRequest: (() -> Unit)? = null,
    isShowLoading: Boolean,
    onPrintRequest: (count: Int, printer: FivePostPrinter) -> Unit,
) {
    // Keyed on printers, so a list that is not equal to the previous one resets the choice to its
    // first default printer. If no printer is flagged default, the selection starts as null and
    // the print button does nothing until a row is tapped.
    var selectedPrinter by remember(printers) { mutableStateOf(printers.firstOrNull(FivePostPrinter::isDefaultPrinter)) }

    // Not keyed, so the count survives changes to the printer list, but as plain remember state it
    // starts over at DEFAULT_COUNT if the composition is recreated.
    var copiesCount by remember { mutableIntStateOf(DEFAULT_COUNT) }

    // Enabled whenever composed, so system back is consumed even when onDismissRequest is null; in
    // that case it simply does nothing.
    BackHandler { onDismissRequest?.invoke() }

    AppScaffold(
        isShowLoading = isShowLoading,
        uiMessage = uiMessage,
        topBar = {
            AppTopBar(onBackClicked = onDismissRequest)
        },
        bottomBar = {
            BottomAppBar(
                onPrintButtonClick = {
                    val printer = selectedPrinter
                    if (printer != null) {
                        // Receives the current count, for example 2 on first show or 3 after one
                        // plus tap.
                        onPrintRequest(copiesCount, printer)
                    }
                }
            )
        }
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current

        // Start and end insets are resolved for the current layout direction. The top inset gets
        // an extra dp8 and the bottom inset an extra side offset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    PaddingValues(
                        start = paddingValues.calculateStartPadding(layoutDirection),
                        top = paddingValues.calculateTopPadding() + AppTheme.dimens.offset.dp8,
                        end = paddingValues.calculateEndPadding(layoutDirection),
                        bottom = AppTheme.dimens.offset.side + paddingValues.calculateBottomPadding()
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // CopiesCount holds no state of its own; each stepper tap reports the new value here,
            // and this block writes it back into copiesCount.
            CopiesCount(
                count = copiesCount,
                onChange = { copiesCount = it }
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.surface,
            ) {

            }

            LazyColumn(
                contentPadding = PaddingValues(
                    bottom = AppTheme.dimens.offset.side
                ),
            ) {
                // Rows are keyed by printer name, so names in the list must be unique; a lazy list
                // does not accept duplicate keys. Selection is compared with ==, not by the name
                // key.
                items(
                    items = printers,
                    key = FivePostPrinter::name,
                    contentType = { "PrinterItem" }
                ) { printer ->
                    PrinterItem(
                        printer = printer,
                        isSelected = selectedPrinter == printer,
                    ) {
                        selectedPrinter = printer
                    }
                }

                // A single divider follows the last printer row and gets its own content type so
                // it is not reused as a printer row.
                item(contentType = "Divider") {
                    Divider()
                }
            }
        }
    }
}

/**
 * Each new uiMessage value is shown through a message host, and closing the message sets the
 * shared state back to null. The call at 163 goes to the library AppScaffold, because it passes
 * appScaffoldState, which this overload lacks.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Clearing the state on dismiss lets the next message set by the caller change the key below
    // and be shown.
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = {
            uiMessage.value = null
        }
    )

    // The effect restarts whenever the message value changes. A change to null restarts it without
    // showing anything, and setting a value equal to the current one does not restart it.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { uiMessageHostState.show(it) }
    }

    LoaderV2(isShowLoading) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = topBar,
            content = content,
            bottomBar = bottomBar,
        )
    }
}

/**
 * The navigation icon is left out entirely when onBackClicked is null, so the bar shows only the
 * title.
 */
@Composable
private fun AppTopBar(onBackClicked: (() -> Unit)?) {
    AppTopBar(
        title = stringResource(id = R.string.five_post_print_act_title),
        navigationIcon = onBackClicked?.let {
            {
                IconButton(onClick = onBackClicked) {
                    Icon(
                        icon = AppTheme.icons.x24.arrowBack,
                        tint = AppTheme.colors.iconPrimary,
                    )
                }
            }
        }
    )
}

/**
 * The print button is always enabled; with no printer selected, the click reaches PrintAct, which
 * ignores it.
 */
@Composable
private fun BottomAppBar(onPrintButtonClick: () -> Unit) {
    Surface(
        color = AppTheme.colors.surface,
        shadowElevation = AppTheme.elevations.small,
    ) {
        AppPrimaryButton(
            text = stringResource(id = R.string.five_post_print_act_print),
            onClick = onPrintButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
        )
    }
}

/**
 * A stepper that only reports count − 1 or count + 1 through onChange. Because each button is
 * disabled at its bound, a count that starts in range stays within 1..9. For example, at 9 the
 * plus button is disabled and minus reports 8.
 */
@Composable
private fun CopiesCount(
    count: Int,
    onChange: (count: Int) -> Unit,
) {
    Surface(
        color = AppTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.offset.side,
                vertical = AppTheme.dimens.offset.dp12,
            ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.five_post_print_act_copies_count),
                modifier = Modifier.weight(1f)
            )

            AppMinusButton(
                onClick = { onChange(count - 1) },
                enabled = count > MIN_COUNT
            )

            // Read-only and its change callback is ignored, so the count can change only through
            // the two buttons; 40dp is sized for a single digit.
            AppTextField(
                text = count.toString(),
                onTextChanged = {},
                modifier = Modifier.width(40.dp),
                readOnly = true,
            )

            AppPlusButton(
                onClick = { onChange(count + 1) },
                enabled = count < MAX_COUNT
            )
        }
    }
}

/**
 * The whole row is clickable through the Surface's onClick. A selected row shows its name in
 * medium weight with an accent check icon.
 */
@Composable
private fun PrinterItem(
    printer: FivePostPrinter,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Surface(
        color = AppTheme.colors.surface,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.offset.side,
                vertical = AppTheme.dimens.offset.dp24
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                icon = AppTheme.icons.x24.printer,
                tint = AppTheme.colors.iconAdditional,
            )

            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp24))

            Text(
                text = printer.name,
                modifier = Modifier.weight(1f),
                style = if (isSelected) AppTheme.typography.body1Medium else AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary,
            )

            // The spacer and check appear only when the row is selected; otherwise the weighted
            // name fills the row to its end padding.
            if (isSelected) {
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                Icon(
                    icon = AppTheme.icons.x24.check,
                    tint = AppTheme.colors.accent,
                )
            }
        }
    }
}

/**
 * No printer here is flagged default, so the preview opens with nothing selected.
 */
@Preview
@Composable
private fun PrintActPreview() = AppTheme {
    PrintAct(
        printers = listOf(
            FivePostPrinter(
                name = "Printer #1",
                type = FivePostPrinter.Type.SYSTEM,
                isDefaultPrinter = false
            )
        ),
        uiMessage = remember { mutableStateOf(null) },
        isShowLoading = false,
        onDismissRequest = { },
        onPrintRequest = { _, _ -> }
    )
}

/**
 * The third printer is flagged default, so it opens preselected with the check shown.
 */
@Preview
@Composable
private fun PrintActManyPrintersPreview() = AppTheme {
    PrintAct(
        printers = listOf(
            FivePostPrinter(
                name = "Printer #1",
                type = FivePostPrinter.Type.SYSTEM,
                isDefaultPrinter = false
            ),
            FivePostPrinter(
                name = "Printer #2",
                type = FivePostPrinter.Type.SYSTEM,
                isDefaultPrinter = false
            ),
            FivePostPrinter(
                name = "Printer #3",
                type = FivePostPrinter.Type.SYSTEM,
                isDefaultPrinter = true
            ),
        ),
        uiMessage = remember { mutableStateOf(null) },
        isShowLoading = false,
        onDismissRequest = { },
        onPrintRequest = { _, _ -> }
    )
}
