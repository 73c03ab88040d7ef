/*
 * Draws the markdown creation screen for one MarkdownCreator taken from the component's State. The
 * screen has an item info card, a quantity and price card, a bottom bar with create and scan
 * actions, and the printer and price bottom sheets. Data flows one way: each composable reads
 * fields of state.creator and reports user actions only through lambdas, which Content turns into
 * MarkdownCreationComponent intents with postIntent. Sheet visibility, loading and the create
 * button's enabled flag all come from State, so a sheet closes only through its dismiss intent.
 * The one exception is the cant-scan actions sheet, whose open flag lives inside CreateBar.
 * Markable items get a scan section and scan buttons; other items get a weight field or a piece
 * stepper, chosen by unit code.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import org.koin.compose.koinInject
import ru.x5.aura.mgk.features.markdown.presentation.components.pricedialog.MarkdownPriceBottomSheet
import ru.x5.aura.mgk.features.markdown.presentation.components.print.SelectPrinterBottomSheet
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_creation_create
import brilerel.features.markdown.presentation.generated.resources.md_creation_group
import brilerel.features.markdown.presentation.generated.resources.md_creation_group_value
import brilerel.features.markdown.presentation.generated.resources.md_creation_plu
import brilerel.features.markdown.presentation.generated.resources.md_creation_stock
import brilerel.features.markdown.presentation.generated.resources.md_creation_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import androidx.compose.foundation.clickable
import brilerel.features.markdown.presentation.generated.resources.md_creation_markdown_price
import brilerel.features.markdown.presentation.generated.resources.md_creation_min_price
import brilerel.features.markdown.presentation.generated.resources.md_creation_regular_price
import brilerel.features.markdown.presentation.generated.resources.md_creation_selling_price
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import androidx.compose.foundation.layout.width
import brilerel.features.markdown.presentation.generated.resources.md_creation_quantity
import ru.x5.aura.mgk.common.presentation.MgkDimens
import ru.x5.aura.mgk.common.presentation.extensions.isWeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.minusCircledFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plusCircled
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Question
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.qrCode
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionColors
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.rememberModalBottomSheetState
import dev.icerock.moko.resources.compose.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import androidx.compose.runtime.MutableState
import brilerel.features.markdown.presentation.generated.resources.md_actions_title
import brilerel.features.markdown.presentation.generated.resources.md_creation_cant_scan
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

private const val WEIGHT_MAX_FALLBACK = 9_999_999.999

/**
 * Screen entry point as an extension on the component, so every lambda below can post intents
 * through this@Content. It reads the current State once per recomposition and passes plain values
 * and callbacks down to the private composables in this file.
 */
@Composable
fun MarkdownCreationComponent.Content(
    modifier: Modifier = Modifier,
) {

    BaseScreenComponentContent(this) {

        // The cast assumes uiState always holds a MarkdownCreationComponent.State; any other value
        // type throws ClassCastException here.
        val state = (uiState.value as MarkdownCreationComponent.State)

        val focusManager = LocalFocusManager.current
        val scrollState = rememberScrollState()
        // The flag is copied into a local so it can serve as the LaunchedEffect key, which
        // restarts the effect both when a scroll starts and when it stops.
        val isScrolling = scrollState.isScrollInProgress
        // Drop the keyboard focus once the user starts scrolling
        LaunchedEffect(isScrolling) {
            // This is re-read inside the effect because the effect also restarts when scrolling
            // stops, and only the start of a scroll should clear focus.
            if (scrollState.isScrollInProgress) {
                focusManager.clearFocus()
            }
        }

        // The top and bottom bars are fixed Scaffold slots. Create is enabled from
        // state.createEnabled, and the cant-scan button depends on
        // creator.canCreateWithoutDatamatrix.
        Scaffold(
            modifier = modifier.removeKeyboardFocusOnTouch(),
            topBar = {
                TopBar(onBackClick = { this@Content.postIntent(MarkdownCreationComponent.Intent.BackClick) })
            },
            bottomBar = {
                CreateBar(
                    enabled = state.createEnabled,
                    isMarkable = state.creator.isMarkable,
                    showCantScan = state.creator.canCreateWithoutDatamatrix,
                    onCreate = { this@Content.postIntent(MarkdownCreationComponent.Intent.Create) },
                    onScan = { this@Content.postIntent(MarkdownCreationComponent.Intent.ScanClick) },
                    onCantScan = { this@Content.postIntent(MarkdownCreationComponent.Intent.CantScanClick) }
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surfaceContainerLow
        ) { paddings ->

            val auraDevice = koinInject<AuraDevice>()
            // Hardware-button hints show only when both conditions hold. For example, a markable
            // item on a device that is not a terminal keeps both FakeHardwareButtons hidden.
            // AuraDevice is resolved from Koin on each composition of this slot.
            val showHint = state.creator.isMarkable && auraDevice.isTerminalDevice()

            // The Box stacks three layers in order: the scrolling form, the hint row over it, then
            // the loader over both, because later children draw on top of earlier ones.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
            ) {

                // verticalScroll uses the scrollState watched above, so scrolling this column is
                // what clears focus. The padding comes after verticalScroll, so it sits inside the
                // scrolled content and moves with it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(HaloTheme.spacings.m4),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
                ) {

                    InfoCard(creator = state.creator)

                    // Quantity callbacks map one-to-one to intents. Typed text arrives as a
                    // nullable Double, so an empty or unparsable field is sent as
                    // QuantityChanged(null).
                    QuantityCard(
                        creator = state.creator,
                        isCisScanInProgress = state.isCisScanInProgress,
                        onDecrement = { this@Content.postIntent(MarkdownCreationComponent.Intent.QuantityDecrement) },
                        onIncrement = { this@Content.postIntent(MarkdownCreationComponent.Intent.QuantityIncrement) },
                        onQuantityChange = { this@Content.postIntent(MarkdownCreationComponent.Intent.QuantityChanged(it)) },
                        onMarkdownPriceClick = { this@Content.postIntent(MarkdownCreationComponent.Intent.PriceClick) }
                    )
                }

                // The weighted Spacer takes the remaining width, which pushes the left hint to the
                // start edge and the right hint to the end edge, over the top of the form.
                Row {

                    // The two hints use mirrored alignments, End for the left one and Start for
                    // the right one, so they expand and shrink symmetrically when showHint
                    // changes.
                    AnimatedVisibility(
                        visible = showHint,
                        enter = expandHorizontally(expandFrom = Alignment.End),
                        exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                    ) { FakeHardwareButton() }

                    Spacer(modifier = Modifier.weight(1f))

                    AnimatedVisibility(
                        visible = showHint,
                        enter = expandHorizontally(expandFrom = Alignment.Start),
                        exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
                    ) { FakeHardwareButton(isLeftButton = false) }
                }

                // The loader is drawn last and fills the Box, so it covers the centre of the form
                // while state.isLoading is true. The form stays composed underneath.
                if (state.isLoading) {

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        HaloLoader()
                    }
                }
            }
        }

        // The printer sheet sits outside the Scaffold and is shown only while State says so.
        // Confirm, open-settings and dismiss each post a distinct intent, and the sheet never
        // hides itself.
        if (state.isPrinterSheetVisible) {
            SelectPrinterBottomSheet(
                printers = state.printers,
                onConfirm = { this@Content.postIntent(MarkdownCreationComponent.Intent.PrinterSelected(it)) },
                onOpenSettings = { this@Content.postIntent(MarkdownCreationComponent.Intent.OpenPrintSettings) },
                onDismiss = { this@Content.postIntent(MarkdownCreationComponent.Intent.DismissPrinterSheet) }
            )
        }

        // The price sheet receives the current, minimum and maximum markdown prices from the
        // creator. The applied price goes back as MarkdownPriceChanged, and closing is left to the
        // component through DismissPriceSheet.
        if (state.isPriceSheetVisible) {
            MarkdownPriceBottomSheet(
                currentPrice = state.creator.markdownPrice,
                minPrice = state.creator.minMarkdownPrice,
                maxPrice = state.creator.maxMarkdownPrice,
                onApply = { price -> this@Content.postIntent(MarkdownCreationComponent.Intent.MarkdownPriceChanged(price)) },
                onDismiss = { this@Content.postIntent(MarkdownCreationComponent.Intent.DismissPriceSheet) }
            )
        }
    }
}

/**
 * App bar with the creation title and a back arrow. The arrow has no content description, and
 * pressing it only calls onBackClick.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.md_creation_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Read-only item summary. The name is capped at two lines with an ellipsis, PLU and stock share
 * one row in equal halves, and the group takes its own full-width line.
 */
@Composable
private fun InfoCard(creator: MarkdownCreator) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surface)
            .padding(
                horizontal = HaloTheme.spacings.m10,
                vertical = HaloTheme.spacings.m8,
            ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = creator.itemName,
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            LabeledValue(
                value = creator.plu,
                label = stringResource(Res.string.md_creation_plu),
                modifier = Modifier.weight(1f),
            )
            // Stock is formatted by the item's unit code, and the unit name is passed as a format
            // argument into the stock label.
            LabeledValue(
                value = creator.uomCode.formatValue(creator.stock),
                label = stringResource(Res.string.md_creation_stock, creator.uomCode.getName()),
                modifier = Modifier.weight(1f),
            )
        }

        // The group line combines groupId and groupName through the md_creation_group_value format
        // string, and a fixed label is placed under it.
        LabeledValue(
            value = stringResource(
                Res.string.md_creation_group_value,
                creator.groupId,
                creator.groupName,
            ),
            label = stringResource(Res.string.md_creation_group),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

// Price card: the quantity section or markable scan section,
// then the regular and selling prices, then the minimum and markdown prices.
@Composable
internal fun QuantityCard(
    creator: MarkdownCreator,
    isCisScanInProgress: Boolean,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    onQuantityChange: (Double?) -> Unit,
    onMarkdownPriceClick: () -> Unit,
) {
    // One price formatter is obtained per composition and reused for all four prices below.
    val priceFormat = priceFormatter()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surface)
            .padding(horizontal = HaloTheme.spacings.m10, vertical = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Markable items replace the quantity controls with the scan section, which also receives
        // the CIS-scan flag. Non-markable items get the quantity input, so only that branch uses
        // the three quantity callbacks.
        if (creator.isMarkable) {
            MarkableScanSection(
                creator = creator,
                isCisScanInProgress = isCisScanInProgress,
            )
        } else {
            QuantityInputSection(
                creator = creator,
                onDecrement = onDecrement,
                onIncrement = onIncrement,
                onQuantityChange = onQuantityChange,
            )
        }
        // Prices are laid out two per row in equal halves: regular and selling first, then minimum
        // and markdown.
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            PriceValue(
                value = priceFormat.format(creator.regularPrice),
                label = stringResource(Res.string.md_creation_regular_price),
                modifier = Modifier.weight(1f),
            )

            PriceValue(
                value = priceFormat.format(creator.sellingPrice),
                label = stringResource(Res.string.md_creation_selling_price),
                modifier = Modifier.weight(1f),
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            PriceValue(
                value = priceFormat.format(creator.minMarkdownPrice),
                label = stringResource(Res.string.md_creation_min_price),
                modifier = Modifier.weight(1f),
            )

            // Only the markdown price is clickable, and it is tinted with the primary colour. Its
            // click goes to onMarkdownPriceClick, which Content maps to PriceClick; the sheet
            // itself is driven by state.isPriceSheetVisible.
            PriceValue(
                value = priceFormat.format(creator.markdownPrice),
                label = stringResource(Res.string.md_creation_markdown_price),
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        onClick = onMarkdownPriceClick,
                    ),
                valueColor = HaloTheme.colors.primary,
            )
        }
    }
}

// Quantity input row of the creation form: a label with the unit name,
// and either a weight field or a piece stepper.
@Composable
private fun QuantityInputSection(
    creator: MarkdownCreator,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    onQuantityChange: (Double?) -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.md_creation_quantity, creator.uomCode.getName()),
            modifier = Modifier.weight(1f),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall
        )

        // Without a positive stock the quantity is capped only by a large upper bound
        val maxAvailableQuantity = if (creator.stock > 0.0) creator.stock else 9999999.999

        // Weight units get a fixed-width free-form field, and other units get the stepper. Both
        // are capped by maxAvailableQuantity. For example, a stock of 12.5 caps input at 12.5,
        // while a stock of 0.0 or below falls back to 9999999.999.
        if (creator.uomCode.isWeight()) WeightQuantityField(
            modifier = Modifier.width(MgkDimens.weightFieldWidth),
            uomCode = creator.uomCode,
            quantity = creator.quantity,
            maxQuantity = maxAvailableQuantity,
            onValueChange = onQuantityChange,
        ) else
            PieceStepper(
                modifier = Modifier.weight(1f),
                uomCode = creator.uomCode,
                quantity = creator.quantity,
                maxQuantity = maxAvailableQuantity,
                onDecrement = onDecrement,
                onIncrement = onIncrement,
                onQuantityChange = onQuantityChange
            )
    }
}

// Piece stepper: a decrement icon, a quantity text field and an increment icon in a row.
// A non-positive quantity is shown as an empty field.
@Composable
private fun PieceStepper(
    modifier: Modifier = Modifier,
    uomCode: UomCode,
    quantity: Double,
    maxQuantity: Double,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    onQuantityChange: (Double?) -> Unit,
) {
    // The decrement icon, the field and the increment icon sit in one row. The icons only forward
    // onDecrement and onIncrement; the changed quantity comes back through the quantity parameter.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = HaloIcons.X24.minusCircledFilled,
            contentDescription = null,
            modifier = Modifier
                .size(MgkDimens.stepperIconSize)
                .clickable { onDecrement() },
            tint = HaloTheme.colors.primary,
        )
        // The display truncates to a whole number. For example, 3.0 shows "3", 2.7 shows "2", and
        // 0.5 or 0.0 shows an empty field with the "0" placeholder.
        val textValue = if (quantity.toInt() > 0) quantity.toInt().toString() else ""
        // The text shown comes only from quantity, so a keystroke appears only after the component
        // sends back a new quantity. "12" is reported as 12.0 and an empty field as null. The
        // input transformation applies the unit's rules and the maximum before onValueChange runs.
        HaloTextField(
            value = textValue,
            onValueChange = { onQuantityChange(it.toDoubleOrNull()) },
            modifier = Modifier.width(MgkDimens.pieceFieldWidth),
            state = HaloTextFieldState.DEFAULT,
            placeholder = { Text(text = "0") },
            inputTransformation = uomCode.quantityInputTransformation(maxQuantity),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
        )
        Icon(
            imageVector = HaloIcons.X24.plusCircled,
            contentDescription = null,
            modifier = Modifier
                .size(MgkDimens.stepperIconSize)
                .clickable { onIncrement() },
            tint = HaloTheme.colors.primary,
        )
    }
}

/**
 * Unlike PieceStepper, this field keeps its own text, so partial input such as "1." stays on
 * screen while 1.0 is reported. Because remember has no key, quantity seeds the text only on the
 * first composition; later quantity changes do not rewrite what the user typed.
 */
@Composable
private fun WeightQuantityField(
    uomCode: UomCode,
    quantity: Double,
    maxQuantity: Double,
    onValueChange: (Double?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The unit-specific formatter is remembered and used both for the seeded text and for the zero
    // placeholder.
    val format = uomCode.rememberUomCodeFormatter()
    // A non-positive quantity starts as an empty field.
    var field by remember {
        mutableStateOf(
            value = quantity
                .takeIf { it > 0.0 }
                ?.let { format.format(it).replaceCommaToPoint().removeSpace() }
                .orEmpty(),
        )
    }
    HaloTextField(
        value = field,
        modifier = modifier,
        onValueChange = remember(onValueChange) {
            { text: String -> field = text; onValueChange(text.toDoubleOrNull()) }
        },
        state = HaloTextFieldState.DEFAULT,
        suffix = {
            Text(uomCode.getName())
        },
        placeholder = {
            Text(format.format(0.0))
        },
        inputTransformation = uomCode.quantityInputTransformation(maxQuantity),
        keyboardOptions = KeyboardOptions(
            keyboardType = uomCode.getKeyboardType(),
            imeAction = ImeAction.Done,
        ),
    )
}

/**
 * Shared value-over-label block. The value is the title and the label is the description; both are
 * capped at two lines. The description is always bodySmall in onSurfaceVariant, and only the
 * value's style and colour can be changed.
 */
@Composable
internal fun LabeledValue(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    valueStyle: TextStyle = HaloTheme.typography.bodyMedium,
    valueColor: Color = HaloTheme.colors.onSurface,
) {
    ValueDescriptionText(
        modifier = modifier,
        title = value,
        description = label,
        titleStyle = valueStyle,
        descriptionStyle = HaloTheme.typography.bodySmall,
        colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
            titleColors = valueColor,
            descriptionColor = HaloTheme.colors.onSurfaceVariant,
        ),
        titleMaxLines = 2,
        descriptionMaxLines = 2,
    )
}

/**
 * LabeledValue with the value in bodyLarge, so prices stand out from the info card's bodyMedium
 * values. Only the value colour can be overridden.
 */
@Composable
private fun PriceValue(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    valueColor: Color = HaloTheme.colors.onSurface,
) = LabeledValue(
    value = value,
    label = label,
    modifier = modifier,
    valueStyle = HaloTheme.typography.bodyLarge,
    valueColor = valueColor,
)

/**
 * Bottom action bar. Markable items get an optional cant-scan question button, a scan button and
 * Create; other items get Create alone. Create is disabled whenever enabled is false.
 */
@Composable
private fun CreateBar(
    enabled: Boolean,
    isMarkable: Boolean,
    showCantScan: Boolean,
    onCreate: () -> Unit,
    onScan: () -> Unit,
    onCantScan: () -> Unit,
) {
    // The open flag for the actions sheet is local state, not component state. The sheet state is
    // remembered here so it persists while the sheet is open.
    val menuExpanded = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
        content = {
            if (isMarkable) {
                // IntrinsicSize.Min gives the row the height of its tallest child. fillMaxHeight
                // together with aspectRatio(1f) then turns each icon button into a square as tall
                // as the Create button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The question button appears only when showCantScan is true. It opens the
                    // local actions sheet rather than posting an intent.
                    if (showCantScan) {
                        HaloCardIconButton(
                            onClick = {
                                menuExpanded.value = true
                            },
                            modifier = Modifier
                                .aspectRatio(1f)
                                .fillMaxHeight(),
                            colors = HaloCardIconButtonDefaults.colors(
                                containerColor = HaloTheme.colors.surfaceContainerLow,
                                contentColor = HaloTheme.colors.onSurface,
                            ),
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.Question,
                                contentDescription = null,
                            )
                        }
                    }
                    // The scan button forwards straight to onScan, which Content maps to
                    // ScanClick, and it stays enabled even when Create is disabled.
                    HaloCardIconButton(
                        onClick = onScan,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxHeight(),
                        colors = HaloCardIconButtonDefaults.colors(
                            containerColor = HaloTheme.colors.surfaceContainerLow,
                            contentColor = HaloTheme.colors.onSurface,
                        ),
                    ) {
                        Icon(
                            imageVector = HaloIcons.X24.qrCode,
                            contentDescription = null,
                        )
                    }
                    HaloPrimaryLargeButton(
                        onClick = onCreate,
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                    ) {
                        Text(text = stringResource(Res.string.md_creation_create))
                    }
                }
            } else {
                // The non-markable branch has neither scan nor cant-scan buttons, so onScan and
                // onCantScan are never reachable from here.
                HaloPrimaryLargeButton(
                    onClick = onCreate,
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                ) {
                    Text(text = stringResource(Res.string.md_creation_create))
                }
            }
        },
    )
    // The sheet stays composed while menuExpanded is true. A dismiss gesture only resets the flag
    // and does not call onCantScan.
    if (menuExpanded.value) {
        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = {
                menuExpanded.value = false
            },
        ) {
            // The same MutableState is passed down so the sheet content can close the sheet itself
            // before running the action.
            createBarSheetContent(
                onCantScan = onCantScan,
                menuExpanded = menuExpanded,
            )
        }
    }
}

// Body of the create bar's actions bottom sheet.
@Composable
internal fun ColumnScope.createBarSheetContent(
    onCantScan: () -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
    // Content of the actions sheet: a title and a single "can't scan" menu item.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Text(
            text = stringResource(Res.string.md_actions_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge
        )
        // The click lambda is keyed only on onCantScan. menuExpanded is the same MutableState
        // instance across recompositions of CreateBar, so it does not need to be a key.
        MenuItem(
            text = stringResource(Res.string.md_creation_cant_scan),
            onClick = remember(onCantScan) {
                {
                    // Close the menu before handing over to the cant-scan action
                    menuExpanded.value = false
                    onCantScan()
                }
            }
        )
    }
}

/**
 * The preview shows InfoCard and QuantityCard with two different unit codes, using
 * isCisScanInProgress set to false and no-op callbacks.
 */
@Preview
@Composable
private fun MarkdownCreationPreview() = HaloThemeFlowColumnPreview {
    InfoCard(creator = previewCreator(UomCode.ST))
    QuantityCard(previewCreator(UomCode.KG), false, {}, {}, {}, {})
}

/**
 * Fixed sample MarkdownCreator built with positional arguments, where only the unit code varies
 * between calls. The argument order must match the MarkdownCreator constructor.
 */
internal fun previewCreator(
    uomCode: UomCode,
) = MarkdownCreator(
    "10023",
    "Пиво Grolsch Prem. Pilsner 5% ж/б 0,5 л",
    uomCode,
    268.0,
    "FD0804001",
    "Пиво импортное",
    900.63,
    900.63,
    765.54,
    765.54,
    900.63,
    1.0,
)
