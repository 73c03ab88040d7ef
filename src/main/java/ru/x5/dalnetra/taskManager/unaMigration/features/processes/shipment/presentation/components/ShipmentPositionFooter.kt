/*
 * Renders the footer of a shipment position screen in Compose. ShipmentPositionFooter wraps
 * everything in a Surface and picks one block composable from the concrete UiShipmentPosition
 * subtype; for simple positions it also looks at the unit and the kind of counted quantity. Each
 * block shows the quantity to be shipped, formatted with the weight formatter for KG and the
 * quantity formatter otherwise, and forwards button clicks to the caller's lambdas. The four
 * marking and alcohol blocks share InnerBox for their title, subtitle and right-hand value layout.
 * The manual counting block keeps the typed text in its own state, parses it with
 * parseFormattedValue and reports the Float through onQuantityChange, while the caller owns the
 * counted quantity that is passed back in.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__alcohol_sets_to_be_shipped
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ready
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ready_state
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__sum
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__correction
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__select_marks
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_be_shipped
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_scan_alcohol_stamps
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_scan_alcohol_stamps_from_set
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_scan_datamatrix
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.ic_scan
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTextButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scan
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

private const val MAX_INT_NUMBER = 999L

private const val OPEN_KEYBOARD_DELAY = 500L

// Footer composable, which picks the block to show for each kind of position.
@Deprecated(
    "",
)

/**
 * A simple position goes to the auto block only when its unit is KG and countedQuantity is
 * CountedQuantity.Auto. A null counted quantity, or any other CountedQuantity subtype, falls back
 * to manual counting. The manual blocks receive only countedQuantity?.value, so the block itself
 * cannot tell automatic from manual values. requestFocus reaches only the manual blocks, and
 * onEditClick reaches only the internal marking block.
 */
@Composable
fun ShipmentPositionFooter(
    position: UiShipmentPosition,
    countedQuantity: CountedQuantity?,
    modifier: Modifier = Modifier,
    onInheritQuantityClick: () -> Unit,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onEditClick: () -> Unit,
    requestFocus: Boolean = false,
) {
    // The Surface paints the whole footer in the theme's onPrimary color with an m4 shadow
    // elevation, whichever block is chosen below.
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.onPrimary,
        shadowElevation = HaloTheme.spacings.m4,
    ) {
        // Each branch passes only the callbacks its block uses. For example, the alcohol blocks
        // never receive onQuantityChange or onEditClick.
        when (position) {
            is UiShipmentPosition.UiVeterinaryRiskPosition -> {
                // Veterinary-risk positions without stacks are always counted by hand, whatever
                // their unit or counted-quantity kind.
                ManualCountingPositionBlock(
                    position = position,
                    countedQuantity = countedQuantity?.value,
                    onInheritQuantityClick = onInheritQuantityClick,
                    onQuantityChange = onQuantityChange,
                    onCorrectionClick = onCorrectionClick,
                    onSumClick = onSumClick,
                    requestFocus = requestFocus,
                )
            }
            is UiShipmentPosition.UiSimplePosition -> {
                // Example: a KG position with CountedQuantity.Auto(1.25f) takes the auto branch.
                // An ST position with the same Auto value fails the unit check and is shown with
                // the manual block instead.
                if (position.product.unit == ProductUnit.KG && countedQuantity is CountedQuantity.Auto) {
                    AutoCountingPositionBlock(
                        position = position,
                        countedQuantity = countedQuantity.value,
                        onInheritQuantityClick = onInheritQuantityClick,
                        onReadyClick = onReadyClick,
                        onScanClick = onScanClick,
                    )
                } else {
                    ManualCountingPositionBlock(
                        position = position,
                        countedQuantity = countedQuantity?.value,
                        onInheritQuantityClick = onInheritQuantityClick,
                        onQuantityChange = onQuantityChange,
                        onCorrectionClick = onCorrectionClick,
                        onSumClick = onSumClick,
                        requestFocus = requestFocus,
                    )
                }
            }
            is UiShipmentPosition.UiUnmarkedAlcoholPosition,
            is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks,
            -> {
                // Unmarked alcohol and veterinary-risk positions with stacks share the
                // non-counting block. It shows only the planned quantity and a ready action, so no
                // scan or quantity callbacks are passed.
                NonCountingBlock(position = position, onReadyClick = onReadyClick)
            }
            is UiShipmentPosition.UiExternalMarkingPosition -> {
                // External marking positions get a scan action and a ready action but no quantity
                // input, because the quantity is shown read-only.
                ExternalMarkingPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }
            is UiShipmentPosition.UiInternalMarkingPosition -> {
                // This is the only branch that forwards onEditClick, which is wired to the pencil
                // button next to the quantity.
                InternalMarkingPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                    onEditClick = onEditClick,
                )
            }
            is UiShipmentPosition.UiAlcoholPosition -> {
                AlcoholPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }
            is UiShipmentPosition.UiAlcoholSetPosition -> {
                AlcoholSetPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }
        }
    }
}

/**
 * Lays out the internal marking footer. The top part is an InnerBox with the "to be shipped"
 * title, a datamatrix scan prompt in the error color and, on the right, the quantity with an edit
 * button. Below it come a divider and a row holding the scan icon button and a ready button that
 * stretches over the rest of the width.
 */
@Composable
internal fun InternalMarkingPositionBlock(
    position: UiShipmentPosition.UiInternalMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // remember keeps a single formatter for as long as this block stays in the composition,
    // instead of building a new one on every recomposition.
    val quantityFormatter = remember { quantityFormatter() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The bottom slot is empty here. The end padding is m4 rather than the m8 used by the
        // other InnerBox callers, and the start padding comes from InnerBox itself.
        InnerBox(
            title = stringResource(Res.string.features_shipment__to_be_shipped),
            subtitle = stringResource(Res.string.features_shipment__to_scan_datamatrix),
            rightBox = {
                InternalMarkingPositionContent(quantityFormatter, position, onEditClick)
            },
            bottomBox = {},
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m4,
            ),
            subtitleColor = HaloTheme.colors.error,
        )
        LegacyContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The scan button uses the ic_scan drawable with no content description. The click is
            // forwarded unchanged to onScanClick.
            HaloIconButton(
                onClick = { onScanClick() },
                modifier = Modifier,
            ) {
                Icon(painter = painterResource(Res.drawable.ic_scan), contentDescription = null)
            }
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            // weight(1f) lets the ready button take whatever width is left after the icon button
            // and the m8 spacer.
            HaloPrimaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(Res.string.features_shipment__ready))
            }
        }
    }
}

// Content of the internal marking block: a row with the formatted quantity
// and an edit button.
@Composable
internal fun BoxScope.InternalMarkingPositionContent(
    quantityFormatter: DecimalFormat,
    position: UiShipmentPosition.UiInternalMarkingPosition,
    onEditClick: () -> Unit,
) {
    // The BoxScope receiver only allows this to be called from InnerBox's rightBox slot; the Row
    // itself uses no box-specific modifiers.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shows position.quantity through the formatter passed in by the caller, so its formatting
        // matches the caller's remembered quantityFormatter.
        Text(
            text = quantityFormatter.format(position.quantity),
            style = HaloTheme.typography.headlineLarge,
            color = HaloTheme.colors.onSurface,
        )
        // This Material 3 IconButton calls onEditClick directly, and the Edit icon has no content
        // description.
        IconButton(
            onClick = onEditClick,
            content = { Icon(Icons.Filled.Edit, null) }
        )
    }
}

// Footer block for a position with external marking: the quantity to be shipped,
// a scan button and a ready button.
@Composable
internal fun ExternalMarkingPositionBlock(
    position: UiShipmentPosition.UiExternalMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // The formatter is remembered per block instance, as in the other blocks of this file.
    val quantityFormatter = remember { quantityFormatter() }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Unlike the alcohol blocks, the datamatrix scan prompt is always shown here, because its
        // subtitle does not depend on any flag of the position.
        InnerBox(
            title = stringResource(Res.string.features_shipment__to_be_shipped),
            subtitle = stringResource(Res.string.features_shipment__to_scan_datamatrix),
            rightBox = {
                Text(
                    text = quantityFormatter.format(position.quantity),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.headlineLarge,
                )
            },
            bottomBox = {},
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6,
            ),
            subtitleColor = HaloTheme.colors.error,
        )
        LegacyContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
        ) {
            // The scan icon is the design-system scannerBarcodeRay glyph tinted with the primary
            // color, where the internal marking block uses the ic_scan drawable.
            HaloIconButton(
                modifier = Modifier,
                onClick = { onScanClick() },
            ) {
                Icon(HaloIcons.X24.scannerBarcodeRay, tint = HaloTheme.colors.primary)
            }
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            // The ready button uses the ready_state string rather than the plain ready string used
            // by the internal marking and alcohol blocks.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = { onReadyClick() },
            ) {
                Text(text = stringResource(Res.string.features_shipment__ready_state))
            }
        }
    }
}

/**
 * Alcohol position footer. A single flag, canBeAddedAlcoholStamp, controls both the red
 * scan-stamps subtitle and the scan button. When the flag is false, the subtitle is null and the
 * ready button is alone in the action row.
 */
@Composable
internal fun AlcoholPositionBlock(
    position: UiShipmentPosition.UiAlcoholPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // The formatter is passed down to AlcoholPositionQuantity so the right-hand slot does not
    // build its own.
    val formatter = remember { quantityFormatter() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InnerBox(
            modifier = Modifier.padding(
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6,
            ),
            title = stringResource(Res.string.features_shipment__to_be_shipped),
            subtitle = if (position.canBeAddedAlcoholStamp) {
                stringResource(Res.string.features_shipment__to_scan_alcohol_stamps)
            } else {
                null
            },
            rightBox = {
                AlcoholPositionQuantity(formatter, position)
            },
            bottomBox = {},
            subtitleColor = HaloTheme.colors.error
        )

        LegacyContentDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The spacer is emitted together with the scan button. Without the scan button, the
            // ready button starts right at the row's padding edge rather than after an empty gap.
            if (position.canBeAddedAlcoholStamp) {
                HaloIconButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                ) {
                    Icon(painter = painterResource(Res.drawable.ic_scan), contentDescription = null)
                }
                Spacer(Modifier.width(HaloTheme.spacings.m8))
            }

            // The ready button is always shown and enabled, whether or not more stamps can still
            // be added.
            HaloPrimaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(Res.string.features_shipment__ready)
                )
            }
        }
    }
}

// Formatted quantity of an alcohol position, vertically centered in a row inside its box.
@Composable
private fun BoxScope.AlcoholPositionQuantity(formatter: DecimalFormat, position: UiShipmentPosition.UiAlcoholPosition) {
    // Must be called from InnerBox's rightBox slot because of its BoxScope receiver. Its Row holds
    // a single Text, vertically centered.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        val quantity = position.quantity
        Text(
            text = formatter.format(quantity),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.headlineLarge,
        )
    }
}

// Alcohol-set position: an inner box with the scan progress, a divider and a row
// with the scan action (only while stamps can still be added) and the ready action.
@Composable
internal fun AlcoholSetPositionBlock(
    position: UiShipmentPosition.UiAlcoholSetPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // The formatter is remembered here but not passed to the content below, which builds its
    // counters with toStringOrDummy instead.
    val formatter = remember { quantityFormatter() }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The arguments are positional and follow InnerBox's parameter order: title, subtitle,
        // rightBox, bottomBox, modifier, subtitleColor. Reordering InnerBox's parameters would
        // silently change how this call is read.
        InnerBox(
            stringResource(Res.string.features_shipment__alcohol_sets_to_be_shipped),
            if (position.canBeAddedAlcoholStamp) {
                // Example: with 3 stamps scanned from a set of 6, the subtitle reads "<prompt>
                // (3/6)". A null count is shown as an em dash, as in "(—/6)".
                stringResource(Res.string.features_shipment__to_scan_alcohol_stamps_from_set) +
                    " (" + position.currentScannedStampsSize.toStringOrDummy() + "/" +
                    position.sizeOfAlcoholSet.toStringOrDummy() + ")"
            } else {
                null
            },
            {
                // The headline repeats the same scanned/size pair as the subtitle, but it is shown
                // whether or not stamps can still be added.
                Text(
                    // Whole counts, so the headline reads "3/6" rather than with a fraction.
                    text = position.currentScannedStampsSize.toStringOrDummy() + "/" +
                        position.sizeOfAlcoholSet.toStringOrDummy(),
                    style = HaloTheme.typography.headlineLarge,
                    color = HaloTheme.colors.onSurface
                )
            },
            {},
            Modifier.padding(
                top = HaloTheme.spacings.m6,
                bottom = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m8,
            ),
            HaloTheme.colors.error,
        )
        // The divider separates the information part from the action row, matching the other
        // marking and alcohol blocks.
        LegacyContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8)
        ) {
            // As in the single alcohol block, the scan button and its spacer appear only while
            // canBeAddedAlcoholStamp is true.
            if (position.canBeAddedAlcoholStamp) {
                HaloIconButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_scan),
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            }
            HaloPrimaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f),
            ) {
                Text(text = stringResource(Res.string.features_shipment__ready))
            }
        }
    }
}

// Draws the formatted quantity of an alcohol set position.
@Composable
internal fun AlcoholSetPositionBlock(
    formatter: DecimalFormat,
    position: UiShipmentPosition.UiAlcoholSetPosition
) {
    // This overload is told apart from the three-argument block only by its parameters (formatter,
    // position). It has no BoxScope receiver, so it can be placed anywhere.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the set's total position.quantity, not the scanned/size progress that the
        // three-argument block displays.
        Text(
            text = formatter.format(position.quantity),
            style = HaloTheme.typography.headlineLarge,
            color = HaloTheme.colors.onSurface
        )
    }
}

// Draws the manual counting block of a shipment position: a quantity field, the inherit
// and correction actions, and the sum action.
@Composable
internal fun ManualCountingPositionBlock(
    position: UiShipmentPosition,
    countedQuantity: Float?,
    onInheritQuantityClick: () -> Unit,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    requestFocus: Boolean
) {
    // The m8 padding is applied once to the whole column, so neither the field row nor the button
    // row below adds its own outer padding.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The focus manager is captured here so that the Done action and every button can clear
        // focus before acting.
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }

        // When requestFocus is true, the effect starts once as it enters the composition. If
        // requestFocus becomes false before the delay ends, the effect leaves the composition and
        // its coroutine is cancelled, so no focus request is made.
        if (requestFocus) {
            LaunchedEffect(Unit) {
                // Waits 500 ms before asking for focus. The requester is attached to the editable
                // quantity field through its modifier further down.
                delay(500)
                focusRequester.requestFocus()
            }
        }

        val weightFormatter = remember { weightFormatter() }
        val quantityFormatter = remember { quantityFormatter() }
        // The typed text is keyed on countedQuantity. Whenever the caller passes a different
        // value, the state is rebuilt from its formatted form and replaces what was typed. If the
        // same value comes back, the key is unchanged and the user's text is kept. A null counted
        // quantity starts the text as null.
        val quantityTextState = remember(countedQuantity) {
            mutableStateOf(
                if (position.product.unit == ProductUnit.KG)
                    countedQuantity?.let { weightFormatter.format(it) }
                else
                    countedQuantity?.let { quantityFormatter.format(it) }
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The left field is read-only and shows the planned position.quantity. Its
            // onValueChange does nothing.
            HaloTextField(
                state = HaloTextFieldState.NON_MODIFIABLE,
                value = remember(position.quantity) {
                    if (position.product.unit == ProductUnit.KG)
                        weightFormatter().format(position.quantity)
                    else
                        quantityFormatter().format(position.quantity)
                },
                onValueChange = {},
                modifier = Modifier.widthIn(max = 104.dp),
                label = {
                    Text(text = stringResource(Res.string.features_shipment__to_be_shipped))
                },
                suffix = {
                    Text(
                        text = position.product.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            )

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

            // This is the only editable field. The focusRequester is attached here, so the delayed
            // focus request lands on it.
            HaloTextField(
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                label = {
                    Text(text = stringResource(Res.string.features_shipment__quantity))
                },
                value = quantityTextState.value ?: "",
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (position.product.unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                onKeyboardAction = remember(focusManager) {
                    // The handler is remembered per focusManager, so the same instance is reused
                    // across recompositions. Pressing Done only clears focus and does not call any
                    // callback.
                    KeyboardActionHandler {
                        focusManager.clearFocus()
                    }
                },
                onValueChange = { newValue ->
                    quantityTextState.value = newValue
                    val parsedValue = if (newValue.isNotEmpty()) {
                        // Non-empty text is parsed with parseFormattedValue. For example, "12,5"
                        // on a KG position gives 12.5f, while "1500" on an ST position reports
                        // 999f even though the field still shows "1500". Text that cannot be
                        // parsed, such as "1-2", also reports null, exactly like an empty field.
                        parseFormattedValue(newValue, position.product.unit)
                    } else null
                    onQuantityChange(parsedValue)
                },
                suffix = {
                    Text(
                        text = position.product.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = HaloTheme.typography.bodyMedium,
                    )
                },
                trailingIcon = {
                    Box(
                        modifier = Modifier
                            .size(HaloTheme.spacings.m12)
                            .clip(HaloTheme.shapes.small)
                            .background(HaloTheme.colors.primary)
                            .clickable(onClick = onInheritQuantityClick),
                        contentAlignment = Alignment.Center
                    ) {
                        // The arrow icon sits in an m12 box filled with the primary color. Taps
                        // are handled by the enclosing clickable Box, which calls
                        // onInheritQuantityClick, so the icon has no handler of its own.
                        Icon(
                            HaloIcons.X16.arrowDown,
                            tint = HaloTheme.colors.onPrimary
                        )
                    }
                }
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // When the planned quantity is exactly 0f, only a full-width sum button is shown.
        // Otherwise, correction and sum buttons share the row. Every button is enabled only while
        // the typed text is non-empty; for example, a lone "-" enables them even though it parses
        // to 0f.
        if (position.quantity == 0f) {
            HaloPrimaryLargeButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = remember(focusManager, onSumClick) {{
                    focusManager.clearFocus()
                    onSumClick()
                }},
                enabled = quantityTextState.value.isNullOrEmpty().not(),
                content = {
                    Text(
                        text = stringResource(Res.string.features_shipment__sum),
                        maxLines = 1
                    )
                })
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The correction button clears focus before calling onCorrectionClick. It uses the
                // same text-based enabled rule as the sum buttons.
                HaloSecondaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = remember(focusManager, onCorrectionClick) {{
                        focusManager.clearFocus()
                        onCorrectionClick()
                    }},
                    enabled = quantityTextState.value.isNullOrEmpty().not(),
                    content = {
                        Text(
                            text = stringResource(Res.string.features_shipment__correction),
                            maxLines = 1
                        )
                    })
                // The m8 spacer plus equal weights on both buttons split the row into two equal
                // halves.
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                // This is the same sum action as the zero-quantity branch, but here it takes half
                // the row next to the correction button.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = remember(focusManager, onSumClick) {{
                        focusManager.clearFocus()
                        onSumClick()
                    }},
                    enabled = quantityTextState.value.isNullOrEmpty().not(),
                    content = {
                        Text(
                            text = stringResource(Res.string.features_shipment__sum),
                            maxLines = 1
                        )
                    })
            }
        }
    }
}

// This part shows the auto-counting position block: the footer that lays out the
// counted quantity, the position quantity, the input field and the action buttons.

@Composable
internal fun AutoCountingPositionBlock(
    position: UiShipmentPosition,
    countedQuantity: Float?,
    onInheritQuantityClick: () -> Unit,
    onReadyClick: () -> Unit,
    onScanClick: () -> Unit
) {
    // The focusRequester is attached to the planned-quantity field below, and this block never
    // calls requestFocus on it itself.
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val weightFormatter = remember { weightFormatter() }
    val quantityFormatter = remember { quantityFormatter() }

    // quantityString is a plain remembered value rather than mutable state, because neither field
    // here can be edited. It is rebuilt whenever countedQuantity changes. A null counted quantity
    // gives null, which shows as an empty field and disables the ready button.
    val quantityString = remember(countedQuantity) {
        if (position.product.unit == ProductUnit.KG) {
            countedQuantity?.let { weightFormatter.format(it) }
        } else {
            countedQuantity?.let { quantityFormatter.format(it) }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This call passes text and onTextChange, where the other fields pass value and
            // onValueChange. The unit label goes in the trailingIcon slot instead of the suffix
            // slot.
            HaloTextField(
                text = remember(position.quantity) {
                    // Fresh formatters here: the local formatter values shadow the factory functions
                    if (position.product.unit == ProductUnit.KG) {
                        ru.x5.dalnetra.platform.core.formatting.text.weightFormatter().format(position.quantity)
                    } else {
                        ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter().format(position.quantity)
                    }
                },
                onTextChange = { },
                modifier = Modifier
                    .widthIn(max = 104.dp)
                    .focusRequester(focusRequester),
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = {
                    Text(text = stringResource(Res.string.features_shipment__to_be_shipped))
                },
                trailingIcon = {
                    Text(
                        text = position.product.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
            )

            // The counted quantity is shown read-only. There is no spacer between it and the
            // planned-quantity field. The keyboard options and the Done handler only matter if
            // this field ever takes focus.
            HaloTextField(
                value = quantityString.orEmpty(),
                onValueChange = { },
                state = HaloTextFieldState.NON_MODIFIABLE,
                modifier = Modifier.weight(1F),
                label = {
                    Text(text = stringResource(Res.string.features_shipment__quantity))
                },
                suffix = {
                    Text(
                        text = position.product.unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                trailingIcon = {
                    Box(
                        modifier = Modifier
                            .size(HaloTheme.spacings.m8)
                            .clip(HaloTheme.shapes.small)
                            .background(HaloTheme.colors.primary)
                            .clickable(onClick = onInheritQuantityClick),
                        contentAlignment = Alignment.Center
                    ) {
                        // This inherit box is m8 in size, smaller than the m12 box in the manual
                        // block. Its clickable forwards to onInheritQuantityClick.
                        Icon(
                            HaloIcons.X16.arrowDown,
                            tint = HaloTheme.colors.onPrimary,
                            contentDescription = null
                        )
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (position.product.unit == ProductUnit.KG)
                        KeyboardType.Decimal
                    else KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() }
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The scan button forwards to onScanClick and uses the design-system X24 scan icon
            // without a content description.
            HaloIconButton(onClick = { onScanClick() }, modifier = Modifier) {
                Icon(HaloIcons.X24.scan, contentDescription = null)
            }

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

            // fillMaxWidth, used here instead of weight, takes the rest of the row after the icon
            // and the spacer. The button is enabled only when quantityString is non-empty, so it
            // stays disabled until a counted quantity exists.
            HaloPrimaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.fillMaxWidth(),
                enabled = quantityString.isNullOrEmpty().not(),
            ) {
                Text(text = stringResource(Res.string.features_shipment__ready_state))
            }
        }
    }
}

// Non-counting block: a row with a read-only quantity field and a ready button.
@Composable
internal fun NonCountingBlock(position: UiShipmentPosition, onReadyClick: () -> Unit) {
    // Formatted once per planned quantity: weight formatting for KG, quantity formatting for every
    // other unit.
    val positionQuantity = remember(position.quantity) {
        if (position.product.unit == ProductUnit.KG) weightFormatter().format(position.quantity)
        else quantityFormatter().format(position.quantity)
    }

    // spacedBy(m8) inserts the gap between the two children, so no explicit spacer is needed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field and the button both use weight(1f), so they split the row in half.
        HaloTextField(
            value = positionQuantity,
            onValueChange = {},
            modifier = Modifier
                .weight(1f),
            state = HaloTextFieldState.NON_MODIFIABLE,
            label = {
                Text(text = "Количество")
            },
            suffix = {
                Text(
                    text = position.product.unit.string(),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        )

        HaloPrimaryLargeButton(
            onClick = { onReadyClick() },
            modifier = Modifier
                .weight(1f),
        ) {
            // The button caption and the field label above are literal strings, not string
            // resources like those in the other blocks.
            Text(text = "Позиция готова к отгрузке")
        }
    }
}

// Title with an optional subtitle and a right-hand box in one row, with a bottom box below.
@Composable
internal fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = HaloTheme.colors.onSurfaceVariant,
    ) {
    // The caller's modifier is applied to the outer column. That is how each block sets its top,
    // bottom and end padding.
    Column(
        modifier = modifier
    ) {
        // The start padding of m8 is fixed here, which is why the callers pass only top, bottom
        // and end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title column all the width left over after the right-hand box,
            // which keeps its own content size.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface
                )
                // A null subtitle emits no Text at all, so the row's height then depends only on
                // the title and the right-hand box.
                subtitle?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        style = HaloTheme.typography.bodySmall,
                        color = subtitleColor
                    )
                }
            }
            // The right-hand slot is wrapped in a Box so callers get a BoxScope. Its content
            // aligns to the top start of that box.
            Box(contentAlignment = Alignment.TopStart) { rightBox() }
        }
        // The bottom slot spans the full width under the title row. Every caller in this file
        // passes an empty lambda for it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            bottomBox()
        }
    }
}

@Composable
private fun ShipmentRequestPositionFooterPreview(
) {
    HaloTheme {
    }
}

/**
 * Returns the decimal string of a non-null Int and an em dash for null. For example, 6 gives "6"
 * and null gives "—".
 */
fun Int?.toStringOrDummy() : String {
    return this?.toString() ?: "\u2014"
}

/**
 * Turns the user's text into a Float. Empty text gives null, and a few half-typed inputs give 0f.
 * Otherwise, spaces are dropped, a comma becomes a dot, and any characters other than digits, dots
 * and minus signs are removed. Values for ST are capped at 999; other units are not capped.
 */
fun parseFormattedValue(text: String, unit: ProductUnit): Float? {
    // This is the only path that returns null for empty text; the manual block also checks for
    // emptiness before calling.
    if (text.isEmpty()) return null

    // Only the ordinary space character is removed. For example, "1 250" becomes "1250".
    val cleanText = text.replace(" ", "")

    // Incomplete input while typing is treated as zero
    if (cleanText == "-") return 0f
    // A lone dot and "-." are also treated as zero. A lone comma is not matched here, because
    // commas are replaced only later; it becomes "." and then fails to parse, so it returns null.
    if (cleanText == ".") return 0f
    if (cleanText == "-.") return 0f

    // Replacing the comma lets "12,5" parse as 12.5.
    val replacedComma = cleanText.replace(",", ".")

    // Letters and other symbols are removed, so "12.5kg" becomes "12.5". Repeated separators are
    // kept, so "1.2.3" stays as it is and fails to parse.
    val cleanNumber = replacedComma.replace(Regex("[^\\d.-]"), "")

    // Malformed numbers such as "1.2.3", "--1" or "1-2" give null here.
    val value = cleanNumber.toFloatOrNull()

    // The cap applies only to ST values above 999; for example, 1500 becomes 999f. Negative values
    // and values for KG or other units are returned unchanged, so "-5" gives -5f.
    return if (value != null && unit == ProductUnit.ST && value > 999) {
        999f
    } else {
        value
    }
}
