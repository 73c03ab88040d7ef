/*
 * Builds the Compose screen for printing discount labels: the user picks a category, a discount
 * and a print count, can choose a mobile printer, and then prints or scans. The component's state
 * flows down from Content through PrintLabelAutoDiscountContent to the form and the bottom sheets.
 * Every user action flows back up as a component intent, except back, which is a route. Which
 * selection sheet is open is decided only by visibility flags in that state, so opening and
 * closing a sheet needs the component to change the flag. The only local UI state is the typed
 * print-count text, the print-count auto-fill tracking, and the choice a sheet holds before Apply
 * is pressed.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.Res
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__precent
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_category
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_count
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_count_uom
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_discount
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_printer
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_print_on_mobile
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_selected
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.qrCode
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_max_count
import kotlinx.coroutines.flow.firstOrNull
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__dprint_layout_auto_discount_action_print
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__dprint_layout_auto_discount_title
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_select_category
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloText
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__dialog_apply
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_select_discount
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_select_mobile_printer
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.runtime.key
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButtonDefaults

// Screen composable: wires the component's state and its intents into the shared screen scaffold.
@Composable
fun PrintLabelAutoDiscountComponent.Content() {
    BaseScreenComponentContent(this) {
        // The state is read once per pass and handed down. None of the callbacks below change UI
        // state themselves; each posts an intent or a route and waits for new state to arrive.
        val state = uiState.value
        // Selection callbacks carry the chosen value: the category name and printer name as
        // String, the discount as Int. The count is an Int that is null when the count field is
        // emptied.
        PrintLabelAutoDiscountContent(
            uiState = state,
            snackbarHost = snackbar,
            onBackClick = { this@Content.route(PrintLabelAutoDiscountComponent.Route.Back) },
            onCategoryClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.OpenCategorySheet) },
            onCategoryClearClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.ClearCategory) },
            onCategorySelect = { category -> this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.CategorySelected(category)) },
            onCategorySheetDismiss = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.DismissCategorySheet) },
            onDiscountClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.OpenDiscountSheet) },
            onDiscountClearClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.ClearDiscount) },
            onDiscountSelect = { discount -> this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.DiscountSelected(discount)) },
            onDiscountSheetDismiss = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.DismissDiscountSheet) },
            onPrintCountChange = { count -> this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.PrintCountChanged(count)) },
            onPrinterClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.OpenPrinterSheet) },
            onPrinterClearClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.ClearPrinter) },
            onPrinterSelect = { printer -> this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.PrinterSelected(printer)) },
            onPrinterSheetDismiss = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.DismissPrinterSheet) },
            onPrintClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.PrintClick) },
            onScanClick = { this@Content.postIntent(PrintLabelAutoDiscountComponent.Intent.ScanClick) },
        )
    }
}

// Screen scaffold: top and bottom bars, scrollable form content and the selection bottom sheets.
@Composable
fun PrintLabelAutoDiscountContent(
    modifier: Modifier = Modifier,
    uiState: PrintLabelAutoDiscountComponent.State,
    snackbarHost: @Composable () -> Unit,
    onBackClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onCategoryClearClick: () -> Unit,
    onCategorySelect: (String) -> Unit,
    onCategorySheetDismiss: () -> Unit,
    onDiscountClick: () -> Unit,
    onDiscountClearClick: () -> Unit,
    onDiscountSelect: (Int) -> Unit,
    onDiscountSheetDismiss: () -> Unit,
    onPrintCountChange: (Int?) -> Unit,
    onPrinterClick: () -> Unit,
    onPrinterClearClick: () -> Unit,
    onPrinterSelect: (String) -> Unit,
    onPrinterSheetDismiss: () -> Unit,
    onPrintClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    // The bar enabling comes straight from isPrintEnabled and isScanEnabled. The scaffold's
    // paddingValues are passed down to the form so its content starts below the top bar and above
    // the bottom bar.
    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            TopBar(
                onBackClick = onBackClick,
            )
        },
        bottomBar = {
            BottomBar(
                printEnabled = uiState.isPrintEnabled,
                scanEnabled = uiState.isScanEnabled,
                onPrintClick = onPrintClick,
                onScanClick = onScanClick,
            )
        },
        snackbarHost = { snackbarHost() },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // The scaffold padding is applied inside the scrolled Box rather than on it, so that
            // spacing scrolls together with the form.
            PrintLabelAutoDiscountScreenContent(
                paddingValues = paddingValues,
                state = uiState,
                onDiscountClearClick = onDiscountClearClick,
                onPrintCountChange = onPrintCountChange,
                onCategoryClearClick = onCategoryClearClick,
                onCategoryClick = onCategoryClick,
                onDiscountClick = onDiscountClick,
                onPrinterClick = onPrinterClick,
                onPrinterClearClick = onPrinterClearClick,
            )
        }
        // A sheet stays composed for as long as its flag is true. Dismissing it only posts the
        // Dismiss intent, so the sheet disappears only once the component clears the flag.
        if (uiState.isCategorySheetVisible) {
            CategoryBottomSheetContent(
                items = uiState.nameCategories,
                selectedItem = uiState.selectedCategoryName,
                onConfirm = onCategorySelect,
                onDismiss = onCategorySheetDismiss
            )
        }
        // Discount values are Ints. The sheet formats each one with the same string resource the
        // discount field uses.
        if (uiState.isDiscountSheetVisible) {
            DiscountBottomSheetContent(
                items = uiState.nameDiscounts,
                selectedItem = uiState.selectedDiscount,
                onConfirm = onDiscountSelect,
                onDismiss = onDiscountSheetDismiss
            )
        }
        // A null printer becomes "" here, and PrinterBottomSheetContent turns "" back into null.
        // So a printer of null or "" both mean that no row starts checked in the sheet.
        if (uiState.isPrinterSheetVisible) {
            PrinterBottomSheetContent(
                items = uiState.namePrinters,
                selectedItem = uiState.selectedPrinter.orEmpty(),
                isLoading = uiState.isPrintersLoading,
                onConfirm = onPrinterSelect,
                onDismiss = onPrinterSheetDismiss,
            )
        }
    }
}

// Screen content: the category, discount and printer selectors and the
// print count field, laid out in a column.
@Composable
private fun PrintLabelAutoDiscountScreenContent(
    state: PrintLabelAutoDiscountComponent.State,
    paddingValues: PaddingValues,
    onCategoryClick: () -> Unit,
    onCategoryClearClick: () -> Unit,
    onDiscountClick: () -> Unit,
    onDiscountClearClick: () -> Unit,
    onPrintCountChange: (Int?) -> Unit,
    onPrinterClick: () -> Unit,
    onPrinterClearClick: () -> Unit,
) {
    // The scaffold padding comes first, then an inner m8 padding, and fields are spaced m4 apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty name counts as "no category". For example, "" gives false, so the trailing
        // button opens the sheet instead of clearing.
        val isCategorySelected = !state.selectedCategoryName.isNullOrEmpty()
        // The field is read-only, since its onValueChange drops any input. Tapping anywhere on it
        // opens the category sheet, but only while the category is enabled.
        HaloTextField(
            value = state.selectedCategoryName.orEmpty(),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable(
                    enabled = state.isCategoryEnabled,
                    onClick = onCategoryClick
                ),
            state = if (state.isCategoryEnabled) {
                // NON_MODIFIABLE shows the value without letting it be edited. DISABLED is used
                // whenever isCategoryEnabled is false.
                HaloTextFieldState.NON_MODIFIABLE
            } else {
                HaloTextFieldState.DISABLED
            },
            label = {
                Text(
                    text = stringResource(Res.string.print__print_label_auto_discount_title_category),
                    style = HaloTheme.typography.bodyLarge
                )
            },
            trailingIcon = {
                val backgroundColor = if (isCategorySelected) {
                    HaloTheme.colors.primaryContainer
                } else {
                    HaloTheme.colors.surfaceContainerHigh
                }
                Box(
                    modifier = Modifier
                        .requiredSize(40.dp)
                        .background(backgroundColor, RoundedCornerShape(HaloTheme.spacings.m8))
                        .clickable(
                            enabled = state.isCategoryEnabled,
                            onClick = {
                                if (isCategorySelected) {
                                    // The trailing button does double duty: it clears an existing
                                    // category, or with none chosen it opens the sheet just like
                                    // tapping the field. It does nothing while the category is
                                    // disabled.
                                    onCategoryClearClick()
                                } else {
                                    onCategoryClick()
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // A close icon marks the clear action and a chevron marks the open action.
                    if (isCategorySelected) {
                        HaloIcons.X16.Close.Icon(
                            contentDescription = null,
                            tint = HaloTheme.colors.onPrimaryContainer
                        )
                    } else {
                        HaloIcons.X16.Chevron1Right.Icon(
                            contentDescription = null,
                            tint = if (state.isCategoryEnabled) {
                                HaloTheme.colors.outlineVariant
                            } else {
                                // The chevron is dimmed to 40% alpha so that a disabled field
                                // looks inactive.
                                HaloTheme.colors.outlineVariant.copy(alpha = 0.4f)
                            }
                        )
                    }
                }
            },
            colors = HaloTextFieldDefaults.colors(
                container = if (isCategorySelected) {
                    // All three container colors depend only on whether a category is chosen, so a
                    // disabled field that holds a category still looks filled.
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                nonModifiableContainer = if (isCategorySelected) {
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                disabledContainer = if (isCategorySelected) {
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                disabledLabelAndHint = HaloTheme.colors.transparent,
                nonModifiableContainerBorder = HaloTheme.colors.transparent
            ),
        )
        // The Box has a minimum height of 60dp. The field fills the Box and a click layer matches
        // its size, so both share one hit area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // This drives whether the clear button appears, together with isDiscountEnabled.
            val isOptionSelected = state.selectedDiscount != null

            // The filled background needs both a discount and the enabled state. The disabled
            // container below is always the empty color.
            val isSelectedEnabled = state.selectedDiscount != null && state.isDiscountEnabled
            val backgroundColor = if (isSelectedEnabled) {
                HaloTheme.colors.surfaceVariant
            } else {
                HaloTheme.colors.surfaceContainerLow
            }

            // A chosen discount, for example 15, is shown through the selected-format string with
            // 15 as its argument. A null discount shows an empty value, so the placeholder appears
            // instead.
            HaloTextField(
                value = state.selectedDiscount?.let {stringResource(Res.string.print__print_label_auto_discount_title_selected, it) }.orEmpty(),
                onValueChange = {},
                modifier = Modifier.fillMaxSize(),
                state = if (state.isDiscountEnabled) {
                    HaloTextFieldState.NON_MODIFIABLE
                } else {
                    HaloTextFieldState.DISABLED
                },
                label = {
                    Text(
                        text = stringResource(Res.string.print__print_label_auto_discount_title_discount),
                        style = HaloTheme.typography.bodyLarge
                    )
                },
                placeholder = {
                    if (state.selectedDiscount == null) {
                        // The placeholder is only shown while no discount is chosen.
                        Text(text = stringResource(Res.string.print__precent))
                    }
                },
                trailingIcon = {
                    if (isOptionSelected && state.isDiscountEnabled) {
                        // The clear button appears only when a discount is chosen and discounts
                        // are enabled. Tapping it posts the ClearDiscount intent.
                        Box(
                            modifier = Modifier
                                .requiredSize(40.dp)
                                .background(HaloTheme.colors.primaryContainer, RoundedCornerShape(HaloTheme.spacings.m8))
                                .clickable(onClick = onDiscountClearClick),
                            contentAlignment = Alignment.Center
                        ) {
                            HaloIcons.X16.Close.Icon(
                                contentDescription = null,
                                tint = HaloTheme.colors.onPrimaryContainer
                            )
                        }
                    }
                },
                colors = HaloTextFieldDefaults.colors(
                    container = backgroundColor,
                    nonModifiableContainer = backgroundColor,
                    disabledContainer = HaloTheme.colors.surfaceContainerLow,
                    disabledLabelAndHint = HaloTheme.colors.transparent,
                    nonModifiableContainerBorder = HaloTheme.colors.transparent
                )
            )

            // This empty layer is drawn after the field, so it lies over the field's area and
            // opens the discount sheet on tap while discounts are enabled. While they are disabled
            // it ignores taps.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(
                        enabled = state.isDiscountEnabled,
                        onClick = onDiscountClick
                    )
            )
        }
        // isDiscountSelected lets the count field notice the moment a discount is first picked,
        // and fill in a default count when that happens.
        PrintLabelAutoDiscountTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.printCount,
            onValueChange = onPrintCountChange,
            maxValue = state.printCountMax,
            enabled = state.isPrintCountEnabled,
            isDiscountSelected = state.selectedDiscount != null
        )
        // The section header over the mobile printer field, which its print-on-mobile title labels.
        Text(
            text = stringResource(Res.string.print__print_label_auto_discount_title_printer),
            modifier = Modifier.padding(top = HaloTheme.spacings.m6),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium
        )
        // Unlike the category and discount fields, the printer field has no enabled flag. It is
        // always NON_MODIFIABLE and always opens the printer sheet on tap.
        HaloTextField(
            value = state.selectedPrinter.orEmpty(),
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .clickable(onClick = onPrinterClick),
            state = HaloTextFieldState.NON_MODIFIABLE,
            label = {
                Text(
                    text = stringResource(Res.string.print__print_label_auto_discount_title_print_on_mobile),
                    style = HaloTheme.typography.bodyLargeCompact,
                )
            },
            trailingIcon = {
                val isSelected = !state.selectedPrinter.isNullOrEmpty()
                val backgroundColor = if (isSelected) {
                    HaloTheme.colors.primaryContainer
                } else {
                    HaloTheme.colors.surfaceContainerHigh
                }

                Box(
                    modifier = Modifier
                        .requiredSize(40.dp)
                        .background(backgroundColor, RoundedCornerShape(HaloTheme.spacings.m8))
                        .clickable(
                            enabled = true,
                            onClick = if (isSelected) onPrinterClearClick else onPrinterClick
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // As with the category field, the close icon means that a tap clears the
                    // printer and the chevron means that a tap opens the sheet. Here the button is
                    // always enabled.
                    if (isSelected) {
                        HaloIcons.X16.Close.Icon(
                            contentDescription = null,
                            tint = HaloTheme.colors.onPrimaryContainer
                        )
                    } else {
                        HaloIcons.X16.Chevron1Right.Icon(
                            contentDescription = null,
                            tint = HaloTheme.colors.outlineVariant
                        )
                    }
                }
            },
            colors = HaloTextFieldDefaults.colors(
                nonModifiableContainer = HaloTheme.colors.surfaceContainerLow,
                nonModifiableContainerBorder = HaloTheme.colors.transparent
            )
        )
    }
}

// Numeric text field for the label print count. It keeps the entered text,
// shows the maximum-count hint when enabled and, when a discount gets selected
// while the field is empty, fills in "1", focuses the field and opens the keyboard.
@Composable
private fun PrintLabelAutoDiscountTextField(
    modifier: Modifier = Modifier,
    value: Int?,
    onValueChange: (Int?) -> Unit,
    maxValue: Int,
    enabled: Boolean,
    isDiscountSelected: Boolean,
) {
    // The effect at the end of the function uses this to focus the field after it auto-fills a
    // count.
    val printCountFocusRequester = remember { FocusRequester() }
    // The Done keyboard action uses this to drop focus from the field.
    val focusManager = LocalFocusManager.current
    // Keyed on value: whenever the parent reports a new number, the typed text is replaced by its
    // plain form. For example, typing "007" reports 7 and the field then shows "7". Empty text is
    // reported as null. Non-numeric text is never reported, so it stays as typed and the parent
    // keeps its last number.
    val textState = remember(value) {
        mutableStateOf(value?.toString() ?: "")
    }
    // Only a number above maxValue is an error. For example, with a max of 50, "51" is an error
    // while "50", "" and "abc" are not. A digit string too long for Int also parses to null and
    // counts as no error.
    val isError = textState.value.toIntOrNull()?.let { it > maxValue } ?: false

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HaloTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .focusRequester(printCountFocusRequester),
            value = textState.value,
            colors = HaloTextFieldDefaults.colors(
                container = if (textState.value.isNotEmpty()) {
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                disabledContainer = if (textState.value.isNotEmpty()) {
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                disabledLabelAndHint = HaloTheme.colors.surfaceContainerLow,
                containerBorder = HaloTheme.colors.transparent,
                leadingTrailingIcon = HaloTheme.colors.transparent,
            ),
            onValueChange = { newStringValue ->
                textState.value = newStringValue
                if (newStringValue.isEmpty()) onValueChange(null) else newStringValue.toIntOrNull()?.let { onValueChange(it) }
            },
            state = when {
                // Disabled takes priority over error: a disabled field that holds a count above
                // the max shows DISABLED, not ERROR.
                !enabled -> HaloTextFieldState.DISABLED
                isError -> HaloTextFieldState.ERROR
                else -> HaloTextFieldState.DEFAULT
            },
            label = { Text(stringResource(Res.string.print__print_label_auto_discount_title_count)) },
            placeholder = { Text(stringResource(Res.string.print__print_label_auto_discount_title_count_uom)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            onKeyboardAction = remember(focusManager) {
                // The handler is remembered for each focus manager so that the same instance is
                // reused across recompositions.
                KeyboardActionHandler {
                    focusManager.clearFocus()
                }
            },
        )
        // The max-count hint is shown only while the field is enabled. It turns to the error color
        // when the typed number exceeds the max.
        if (enabled) {
            Text(
                text = stringResource(
                    Res.string.print__print_label_auto_discount_title_max_count,
                    maxValue,
                ),
                color = if (isError) HaloTheme.colors.error else HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
                modifier = Modifier.padding(
                    vertical = HaloTheme.spacings.m2,
                ),
            )
        }
    }
    // This holds the isDiscountSelected value the effect last saw, so the effect can detect a
    // change from false to true. It starts at the current value, so a discount that is already
    // selected when the field first appears does not trigger the auto-fill.
    val wasDiscountSelectedState = remember { mutableStateOf(isDiscountSelected) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val windowInfo = LocalWindowInfo.current
    // The effect runs once on first composition and again on every change of isDiscountSelected.
    // If it changes while the effect is suspended below, the old run is cancelled and the new run
    // both re-checks the condition and stores the new flag.
    LaunchedEffect(isDiscountSelected) {
        // The auto-fill needs three things: no discount before, a discount now, and an empty
        // field. For example, an empty field with a newly picked discount becomes "1", while a
        // field where "3" was already typed is left alone.
        if (!wasDiscountSelectedState.value && isDiscountSelected && textState.value.isEmpty()) {
            textState.value = "1"
            // The parent is told about the 1, so its value becomes 1. The remember(value) above
            // then rebuilds the text as "1", which matches what is already shown.
            onValueChange(1)
            printCountFocusRequester.requestFocus()
            // The keyboard is only shown once the window has focus.
            snapshotFlow { windowInfo.isWindowFocused }.firstOrNull { it }
            // The wait suspends until the window reports focus, and then the keyboard is shown. If
            // no keyboard controller is present, nothing is shown.
            keyboardController?.show()
        }
        // The flag is updated on every completed run, whether or not the auto-fill happened.
        wasDiscountSelectedState.value = isDiscountSelected
    }
}

/**
 * Shows the screen title and a back arrow that calls onBackClick.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.print__dprint_layout_auto_discount_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                HaloIcon(
                    icon = HaloIcons.X24.ChevronLeft,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Shows a square scan button and a print button that takes all the remaining width, each enabled
 * by its own flag.
 */
@Composable
private fun BottomBar(
    printEnabled: Boolean,
    scanEnabled: Boolean,
    onPrintClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
    ) {
        // IntrinsicSize.Min sets the row height from its tallest child, which is the print button.
        // The scan button then fills that height and uses aspectRatio(1) to become square.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top
        ) {
            HaloCardIconButton(
                onClick = onScanClick,
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = if (scanEnabled) HaloTheme.colors.onSurface else HaloTheme.colors.onSurfaceVariant
                ),
                enabled = scanEnabled,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
            ) {
                HaloIcon(
                    icon = HaloIcons.X24.qrCode,
                    contentDescription = null,
                )
            }

            HaloPrimaryLargeButton(
                onClick = onPrintClick,
                enabled = printEnabled,
                modifier = Modifier.weight(1f)
            ) {
                HaloText(
                    text = stringResource(Res.string.print__dprint_layout_auto_discount_action_print)
                )
            }
        }
    }
}

// region Category Bottom Sheet

@Composable
private fun CategoryBottomSheetContent(
    items: List<String>,
    selectedItem: String?,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Category names serve as both the item values and their labels.
    CommonBottomSheetContent(
        title = stringResource(Res.string.print__print_label_auto_discount_title_select_category),
        items = items,
        selectedItem = selectedItem,
        itemText = { it },
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

// endregion

@Composable
private fun DiscountBottomSheetContent(
    items: List<Int>,
    selectedItem: Int?,
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Each discount Int is labelled through the same format string as the discount field, so the
    // sheet and the field read alike.
    CommonBottomSheetContent(
        title = stringResource(Res.string.print__print_label_auto_discount_title_select_discount),
        items = items,
        selectedItem = selectedItem,
        itemText = { discount ->
            stringResource(Res.string.print__print_label_auto_discount_title_selected, discount)
        },
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

@Composable
private fun CategoryBottomSheetContent(
    items: List<String>,
    selectedItem: String,
    isLoading: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    CommonBottomSheetContent(
        title = stringResource(Res.string.print__print_label_auto_discount_title_category),
        items = items,
        selectedItem = selectedItem,
        itemText = { it },
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        isLoading = isLoading,
    )
}

/**
 * An empty selectedItem becomes null, so no printer row starts checked. The loading flag disables
 * the rows and the Apply button while printers are being fetched.
 */
@Composable
private fun PrinterBottomSheetContent(
    items: List<String>,
    selectedItem: String,
    isLoading: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    CommonBottomSheetContent(
        title = stringResource(Res.string.print__print_label_auto_discount_title_select_mobile_printer),
        items = items,
        selectedItem = selectedItem.ifEmpty { null },
        itemText = { it },
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        isLoading = isLoading,
    )
}

/**
 * Holds a pending choice inside the sheet. Tapping a row only changes that choice, and only Apply
 * passes it to onConfirm. Dismissing the sheet calls onDismiss and throws the pending choice away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <T> CommonBottomSheetContent(
    title: String,
    items: List<T>,
    selectedItem: T?,
    itemText: @Composable (T) -> String,
    onConfirm: (T) -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean = false,
    buttonText: String = stringResource(Res.string.print__dialog_apply),
) {
    // Skipping the partial state means the sheet opens straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Local choice is reset whenever the caller's selection changes.
    var localSelectedItem by remember(selectedItem) {
        mutableStateOf(selectedItem)
    }

    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
    ) {

        Text(
            text = title,
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge
        )
        // The loader sits between the title and the list. Any items already present stay visible
        // but are disabled.
        if (isLoading) {
            HaloLoader(modifier = Modifier.align(Alignment.CenterHorizontally))
        }


        LazyColumn(
            modifier = Modifier.padding(bottom = 16.dp),
        ) {
            // A row is checked when its item == the pending choice, so equal duplicate items would
            // all show as checked. Taps are ignored while loading, through both the enabled flag
            // and the check inside the click handler.
            itemsIndexed(items) { _, item ->
                SelectionItemContent(
                    text = itemText(item),
                    isChecked = item == localSelectedItem,
                    onClick = {
                        if (!isLoading) {
                            localSelectedItem = item
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
                    enabled = !isLoading,
                )
            }
        }

        HaloFixedButtonBar {
            // Apply is enabled whenever nothing is loading. With no choice made yet, a tap does
            // nothing, because onConfirm only receives a non-null choice.
            HaloPrimaryLargeButton(
                enabled = !isLoading,
                onClick = { localSelectedItem?.let(onConfirm) },
                modifier = Modifier.weight(1f),
            ) {
                Text(text = buttonText)
            }
        }
    }
}

// Body of the bottom sheet: the scrollable list of selectable items with the optional loader,
// and the fixed confirm button bar.
@Composable
internal fun <T> ColumnScope.CommonBottomSheetContent(
    title: String,
    isLoading: Boolean,
    items: List<T>,
    onConfirm: (T) -> Unit,
    itemText: @Composable (T) -> String,
    buttonText: String,
    initialSelectedItem: T? = null
) {
    // The state is remembered without a key, so initialSelectedItem is read only on first
    // composition. A later change to it does not reset the pending choice.
    var localSelectedItem by remember { mutableStateOf(initialSelectedItem) }

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The weight with fill set to false lets a long list take the free space and scroll under
        // a fixed button bar. A short list keeps only its own height, so the bar sits right below
        // it.
        Column(
            modifier = Modifier
                .weight(1f, false)
                .verticalScroll(scrollState)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10)
        ) {
            Text(
                text = title,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.titleLarge
            )

            Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
                // Each row is keyed by its item value, so a row's composition follows its item
                // when the list order changes.
                items.forEach { category ->
                    key(category) {
                        val itemText = itemText(category)
                        val isCurrentSelected = localSelectedItem == category

                        SelectionItemContent(
                            text = itemText,
                            isChecked = isCurrentSelected,
                            onClick = { localSelectedItem = category },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isLoading
                        )
                    }
                }
            }

            // Here the loader is placed below the items rather than above them.
            if (isLoading) {
                HaloLoader(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = HaloTheme.spacings.m8)
                )
            }
        }

        HaloFixedButtonBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = HaloTheme.colors.surface
        ) {
            // Unlike the modal sheet above, this button stays disabled until an item is chosen, as
            // well as while loading.
            Button(
                onClick = { localSelectedItem?.let { onConfirm(it) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading && localSelectedItem != null
            ) {
                Text(text = buttonText)
            }
        }
    }
}

private fun <T> selectItem(
    item: T,
    localSelectedItem: MutableState<T?>,
) {
    localSelectedItem.value = item
}

// Confirm button of the bottom sheet: enabled once an item is selected and nothing is loading.
@Composable
private fun <T> RowScope.CommonBottomSheetConfirmButton(
    localSelectedItem: MutableState<T?>,
    isLoading: Boolean,
    onConfirm: (T) -> Unit,
    buttonText: String,
) {
    HaloPrimaryLargeButton(
        modifier = Modifier
            .weight(1f),
        onClick = remember(localSelectedItem, onConfirm) {
            {
                confirmSelection(localSelectedItem, onConfirm)
            }
        },
        enabled = localSelectedItem.value != null && !isLoading,
    ) {
        Text(text = buttonText)
    }
}

private fun <T> confirmSelection(
    localSelectedItem: MutableState<T?>,
    onConfirm: (T) -> Unit,
) {
    localSelectedItem.value?.let(onConfirm)
}

/**
 * Shows one selectable row: the label on the left and a radio button on the right. The whole row
 * is the tap target.
 */
@Composable
private fun SelectionItemContent(
    text: String,
    isChecked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {

    // Disabled takes priority over checked. For example, a checked row shows onSurfaceVariant
    // while loading.
    val textColor = when {
        !enabled -> HaloTheme.colors.onSurfaceVariant
        isChecked -> HaloTheme.colors.ext.color2Highest
        else -> HaloTheme.colors.onSurface
    }
    // This is remembered so the clickable keeps one interaction source. Passing indication = null
    // below turns off the press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.large,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = textColor,
            style = HaloTheme.typography.titleMedium,
        )

        // The radio's onClick is null, so taps go only to the row. Its selected color is copied
        // from the text color so the radio matches the label.
        HaloRadioButton(
            selected = isChecked,
            onClick = null,
            enabled = enabled,
            colors = HaloRadioButtonDefaults.colors().copy(
                selectedColor = textColor,
            ),
        )
    }
}

@Preview
@Composable
private fun PrintLabelAutoDiscountContentPreview() {
    HaloTheme {
    }
}
