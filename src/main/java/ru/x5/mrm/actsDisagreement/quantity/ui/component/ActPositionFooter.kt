/*
 * Draws the bottom panel of an act position screen and picks its layout from the position's
 * subtype. Marking positions get a counted total, an editable quantity field and scan, correction
 * and sum buttons. Tobacco positions get a counted total, an optional scan prompt and scan and
 * ready buttons. Any other subtype gets an empty surface. Every user action goes out through a
 * callback, and the only local state is the marking field's text, which is rebuilt whenever the
 * counted quantity or its formatter changes.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiPosition
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.pieceQuantityFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.weightQuantityFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R

/**
 * Dispatches on the runtime type of position. countedQuantity, isEnabled, onCountChange,
 * onCorrectionClick and onSumClick reach only the Marking block, onReadyClick reaches only the
 * Tobacco block, and onScanClick reaches both.
 */
@Composable
fun ActPositionFooter(
    position: UiPosition,
    countedQuantity: Float?,
    isEnabled: Boolean,
    onCountChange: (Float?) -> Unit,
    onReadyClick: () -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.large
    ) {
        // The else branch covers subtypes other than Marking and Tobacco: the Surface with its
        // shadow is still drawn at full width, but it holds no content.
        when (position) {
            is UiPosition.Marking -> MarkingPositionBlock(
                position = position,
                countedQuantity = countedQuantity,
                isEnabled = isEnabled,
                onQuantityChange = onCountChange,
                onCorrectionClick = onCorrectionClick,
                onSumClick = onSumClick,
                onScanClick = onScanClick
            )

            is UiPosition.Tobacco -> TobaccoPositionBlock(
                position = position,
                onReadyClick = onReadyClick,
                onScanClick = onScanClick
            )

            else -> Unit
        }
    }
}

/**
 * Shows the counted total through InnerBox, then a row with an icon-only scan button and a ready
 * button that takes the rest of the width.
 */
@Composable
private fun TobaccoPositionBlock(
    position: UiPosition.Tobacco,
    onReadyClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The subtitle appears only when position.canBeAddedCis is true and uses the negative
        // colour, while the bottom slot stays empty. The end padding is set here because InnerBox
        // pads only the start of its row.
        InnerBox(
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.dp4
            ),
            title = stringResource(R.string.counted),
            subtitle = if (position.canBeAddedCis) stringResource(R.string.to_scan_datamatrix) else null,
            rightBox = {
                Row(verticalAlignment = Alignment.CenterVertically,) {
                    // A null quantity shows "0". Otherwise it is formatted with quantityFormatter,
                    // whatever the product unit is.
                    Text(
                        text = position.quantity?.let { quantityFormatter().format(it) } ?: "0",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4
                    )
                }
            },
            bottomBox = {},
            subtitleColor = AppTheme.colors.negative,
        )
        Row(
            modifier = Modifier.Companion.padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.Top,
        ) {
            // The scan button has no weight, so it keeps its natural width. The primary button's
            // weight(1f) then fills the rest of the row.
            AppTextButton(
                modifier = Modifier,
                icon = {
                    Icon(
                        painter = painterResource(id = ru.x5.mrm.resources.R.drawable.ic_scan),
                        contentDescription = "Scan",
                        tint = AppTheme.colors.textSecondary
                    )
                },
                onClick = onScanClick
            )
            AppPrimaryButton(
                text = stringResource(R.string.ready_state),
                onClick = onReadyClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Keeps a text state for the quantity field, reports each edit as a parsed Float, and enables
 * correction and sum only while that text is non-empty.
 */
@Composable
private fun MarkingPositionBlock(
    position: UiPosition.Marking,
    countedQuantity: Float?,
    isEnabled: Boolean,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onScanClick: () -> Unit
) {

    // Read here so the keyboard's Done action can clear focus from the quantity field.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.side)
    ) {
        val rowVAlignment = Alignment.CenterVertically
        // A product in KG gets weightFormatter; every other unit gets quantityFormatter. The
        // choice is remembered per unit, and this one object formats both the counted total and
        // the field's start value and also parses typed input.
        val formatter = remember(position.product.unit) {
            position.product.unit
                .takeIf { it == ProductUnit.KG }
                ?.let { weightFormatter() }
                ?: quantityFormatter()
        }

        // The state is keyed on countedQuantity and formatter. When the parent passes a different
        // countedQuantity, the typed text is dropped and the field shows that value formatted
        // instead. A null countedQuantity gives an empty field, which also disables the correction
        // and sum buttons.
        var text by remember(countedQuantity, formatter) {
            mutableStateOf(countedQuantity?.toDouble()?.let { formatter.format(it) }.orEmpty())
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp32),
            verticalAlignment = rowVAlignment,
        ) {
            Column(
                modifier = Modifier.Companion
            ) {
                Text(
                    text = stringResource(R.string.counted),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
                // Recomputed only when position.quantity changes. A null quantity is shown as "0".
                val quantityString = remember(position.quantity) {
                    position.quantity?.let {
                        formatter.format(it)
                    } ?: "0"
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // alignByBaseline lines up the h6 number with the smaller body2 unit label on
                    // their text baselines rather than their tops.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = quantityString,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h6
                    )
                    Text(
                        text =  position.product.unit.string(),
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = AppTheme.dimens.offset.dp4),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2
                    )
                }
            }

            // onTextChanged stores the raw input first, so the field shows exactly what was typed,
            // and then reports a value. Empty input reports null. Otherwise the text goes through
            // formatter.parse and toFloat, and input that parses to null also reports null.
            AppTextField(
                modifier = Modifier.Companion.fillMaxWidth(),
                enabled = isEnabled,
                onTextChanged = { input ->
                    text = input
                    onQuantityChange(
                        input.takeIf { it.isNotEmpty() }?.let { formatter.parse(it)?.toFloat() }
                    )
                },
                text = text,
                placeholderText = stringResource(R.string.quantity),
                suffixText = position.product.unit.string(),
                textFormatter = remember(position.product.unit) {
                    // Shapes the input while it is typed, separate from the display formatter
                    // above. It uses the same KG rule: weightQuantityFormatter for KG and
                    // pieceQuantityFormatter for every other unit. It is remembered per unit.
                    if (position.product.unit == ProductUnit.KG) {
                        weightQuantityFormatter()
                    } else {
                        pieceQuantityFormatter()
                    }
                },
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
            )
        }
        Row(
            modifier = Modifier.Companion.padding(top = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.Top,
        ) {
            // The scan button ignores isEnabled and text, so it stays clickable even while the
            // quantity field is disabled.
            AppTextButton(
                modifier = Modifier,
                icon = {
                    Icon(
                        painter = painterResource(id = ru.x5.mrm.resources.R.drawable.ic_scan),
                        contentDescription = "Scan",
                        tint = AppTheme.colors.textSecondary
                    )
                },
                onClick = onScanClick
            )
            // Both action buttons follow the raw field text, not isEnabled and not whether the
            // text parsed. Any typed character enables them, and clearing the field disables them.
            AppSecondaryButton(
                text = stringResource(R.string.correction),
                onClick = onCorrectionClick,
                modifier = Modifier.weight(1f),
                enabled = text.isNotEmpty()
            )
            AppPrimaryButton(
                text = stringResource(R.string.sum),
                enabled = text.isNotEmpty(),
                onClick = onSumClick,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * A top row holds the title and an optional subtitle in a weighted column that takes the free
 * width, with rightBox at its natural width to the right. bottomBox sits full width beneath that
 * row. Only the top row gets start padding, so callers add any end or vertical padding through
 * modifier.
 */
@Composable
private fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = AppTheme.colors.textSecondary
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )
                // A null subtitle leaves out the Text entirely, so no empty line takes up height
                // under the title.
                subtitle?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        color = subtitleColor,
                        style = AppTheme.typography.caption
                    )
                }
            }
            Box {
                rightBox()
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            bottomBox()
        }
    }
}

/**
 * Wraps an empty Box in the theme on the surface colour. No footer is composed, so the preview
 * shows only the background.
 */
@Preview
@Composable
private fun ActPositionMarkingFooterPreview() {
    AppTheme {
        Box(
            Modifier.background(AppTheme.colors.surface)
        ) {
        }
    }
}
