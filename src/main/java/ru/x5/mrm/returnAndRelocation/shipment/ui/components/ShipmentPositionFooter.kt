/*
 * Renders the bottom part of a shipment position card. ShipmentPositionFooter picks one footer
 * layout from the position's subtype and, for simple positions, from the unit and the counting
 * mode, and hands the caller's callbacks down to that layout. The manual counting layout keeps its
 * own text state for the counted quantity. That state is reseeded whenever the incoming counted
 * value changes, and each edit is reported back as a parsed Float or null. The auto counting
 * layout only displays the counted value it receives. The marking and alcohol layouts share
 * InnerBox for their title, subtitle and quantity row, and only the manual layout acts on the
 * requestFocus flag.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import ru.x5.mrm.core.ktx.toStringOrDummy
import java.text.DecimalFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.utils.weightFormatter

/**
 * Delay in milliseconds that ManualCountingPositionBlock waits before asking focus for its counted
 * quantity field, and only when requestFocus is set.
 */
private const val OPEN_KEYBOARD_DELAY = 500L

/**
 * Themed, elevated container whose content depends only on the position subtype. Each branch
 * passes on just the callbacks its block uses. countedQuantity is unwrapped to its value here, so
 * the counting blocks only ever see a plain Float?. Unmarked alcohol positions and veterinary risk
 * positions with stacks share the non-counting block, which offers only the ready action.
 */
@Composable
internal fun ShipmentPositionFooter(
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
    Surface(
        modifier = modifier,
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.large,
    ) {
        // Veterinary risk positions always get manual counting, whatever their unit or counting
        // mode.
        when (position) {
            is UiShipmentPosition.UiVeterinaryRiskPosition -> {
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

            is UiShipmentPosition.UiSimplePosition -> when {
                // Auto counting is chosen only when the unit is KG and countedQuantity is
                // CountedQuantity.Auto. Any other unit, a null countedQuantity or a non-Auto value
                // falls back to manual entry. For example, a piece product with an Auto value
                // still gets the manual block. The else branch is reached only when
                // countedQuantity is Auto, so it is non-null there and its value is read without a
                // safe call.
                position.product.unit != ProductUnit.KG || countedQuantity !is CountedQuantity.Auto -> ManualCountingPositionBlock(
                    position = position,
                    countedQuantity = countedQuantity?.value,
                    onInheritQuantityClick = onInheritQuantityClick,
                    onQuantityChange = onQuantityChange,
                    onCorrectionClick = onCorrectionClick,
                    onSumClick = onSumClick,
                    requestFocus = requestFocus,
                )
                else -> AutoCountingPositionBlock(
                    position = position,
                    countedQuantity = countedQuantity.value,
                    onInheritQuantityClick = onInheritQuantityClick,
                    onReadyClick = onReadyClick,
                    onScanClick = onScanClick,
                )
            }

            is UiShipmentPosition.UiUnmarkedAlcoholPosition,
            is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks -> NonCountingBlock(
                position = position,
                onReadyClick = onReadyClick,
            )

            is UiShipmentPosition.UiExternalMarkingPosition -> {
                // External marking positions show the quantity with a datamatrix-scan prompt and
                // offer scan and ready, but no edit.
                ExternalMarkingPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }

            is UiShipmentPosition.UiInternalMarkingPosition -> {
                // Internal marking positions are the only ones given onEditClick.
                InternalMarkingPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                    onEditClick = onEditClick,
                )
            }

            is UiShipmentPosition.UiAlcoholPosition -> {
                // Whether the stamp scan button appears is decided inside the block from the
                // position itself, not here.
                AlcoholPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }

            is UiShipmentPosition.UiAlcoholSetPosition -> {
                // Alcohol sets get a separate block so the subtitle can show a per-set stamp
                // counter.
                AlcoholSetPositionBlock(
                    position = position,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            }
        }
    }
}

// Content of the internal marking position block: a row with the
// formatted quantity text and the edit icon button.
@Composable
private fun internalMarkingPositionBlockContent(
    quantityFormatter: DecimalFormat,
    position: UiShipmentPosition.UiInternalMarkingPosition,
    onEditClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The formatter comes from the caller, so the instance remembered in the block is reused
        // and not rebuilt on every recomposition.
        Text(
            text = quantityFormatter.format(position.quantity),
            style = AppTheme.typography.h4,
            color = AppTheme.colors.textPrimary
        )

        IconButton(
            onClick = onEditClick
        ) {
            // A null contentDescription gives the edit icon no accessibility label of its own.
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null
            )
        }
    }
}

/**
 * Нижняя часть карточки позиции
 */
@Composable
private fun ExternalMarkingPositionBlock(
    position: UiShipmentPosition.UiExternalMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit
) {

    // remember keeps a single DecimalFormat for the lifetime of this block instead of building one
    // on every recomposition.
    val quantityFormatter = remember {
        quantityFormatter()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val offset = AppTheme.dimens.offset

        // There is no start padding here because InnerBox already pads its title row at the start.
        // The subtitle is always present for this position type and uses the negative color. The
        // bottom slot is left empty.
        InnerBox(
            title = stringResource(R.string.to_be_shipped),
            subtitle = stringResource(R.string.to_scan_datamatrix),
            modifier = Modifier.padding(
                top = offset.dp12,
                end = offset.side,
                bottom = offset.dp12
            ),
            subtitleColor = AppTheme.colors.negative,
            rightBox = {
                Text(
                    text = quantityFormatter.format(position.quantity),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.h4
                )
            },
            bottomBox = {}
        )

        // Separates the quantity summary from the action row below it.
        ContentDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Icon-only button that triggers the scan action.
            AppTextButton(
                modifier = Modifier,
                icon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plus),
                        contentDescription = ""
                    )
                },
                onClick = { onScanClick() }
            )

            Spacer(Modifier.width(AppTheme.dimens.offset.side))

            // weight(1f) gives the ready button whatever row width is left after the scan button
            // and the spacer.
            AppPrimaryButton(
                text = stringResource(id = R.string.ready_state),
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f)
            )
        }
    }

}

// Footer block of an alcohol position: the quantity to ship, the optional
// stamp-scan button and the ready button.
@Composable
private fun AlcoholPositionBlock(
    position: UiShipmentPosition.UiAlcoholPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // One remembered DecimalFormat for this block, used for the quantity text in the right-hand
    // slot.
    val formatter = remember { quantityFormatter() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The arguments are positional in InnerBox's order: title, subtitle, rightBox, bottomBox,
        // modifier, subtitleColor. The subtitle is null when no stamp can be added, so InnerBox
        // then draws only the title.
        InnerBox(
            stringResource(R.string.to_be_shipped),
            if (position.canBeAddedAlcoholStamp) stringResource(R.string.to_scan_alcohol_stamps) else null,
            {
                // Unlike the other marking blocks, the unit name is appended to the formatted
                // quantity in the same text.
                Text(text = "${formatter.format(position.quantity)} ${position.product.unit.string()}")
            },
            {},
            Modifier.padding(top = AppTheme.dimens.offset.dp12, end = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp12),
            AppTheme.colors.negative,
        )
        ContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The scan button and its trailing spacer exist only while stamps can be added.
            // Otherwise the weighted ready button takes the whole row.
            if (position.canBeAddedAlcoholStamp) {
                // The label is kept to one line and ellipsized so a long string cannot push the
                // ready button out of the row.
                AppTextButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                    label = {
                        Text(
                            stringResource(R.string.to_scan_alcohol_stamps),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
            }
            AppPrimaryButton(
                onClick = { onReadyClick() },
                text = stringResource(R.string.ready_state),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

// Content of the inner box of an alcohol position block: the formatted quantity.
@Composable
private fun BoxScope.AlcoholPositionQuantity(
    formatter: DecimalFormat,
    position: UiShipmentPosition.UiAlcoholPosition,
) {
    // The BoxScope receiver gives this function the same shape as InnerBox's rightBox slot.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = formatter.format(position.quantity),
            style = AppTheme.typography.h4,
            color = AppTheme.colors.textPrimary,
        )
    }
}

// Inner box content of the alcohol set position block: the formatted quantity in a row.
@Composable
private fun BoxScope.AlcoholSetPositionBlockInnerBox(
    formatter: DecimalFormat,
    position: UiShipmentPosition.UiAlcoholSetPosition
) {
    // The BoxScope receiver matches the type of InnerBox's rightBox slot.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = formatter.format(position.quantity),
            style = AppTheme.typography.h4,
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * Manual entry of the counted quantity next to a read-only quantity to be shipped, followed by
 * action buttons. Typed text lives in local state. Each change is parsed with the formatter that
 * matches the unit and sent through onQuantityChange. The inherit button only calls back, and any
 * new value has to arrive through countedQuantity. The action buttons stay disabled while the
 * field is empty.
 */
@Composable
private fun ManualCountingPositionBlock(
    position: UiShipmentPosition,
    countedQuantity: Float?,
    onInheritQuantityClick: () -> Unit,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    requestFocus: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Used to drop focus when Done is pressed and before any action callback runs.
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        // Because the effect sits inside the condition, it leaves the composition when
        // requestFocus turns false, which also cancels a pending delay. It starts again each time
        // requestFocus turns true.
        if (requestFocus) {
            LaunchedEffect(Unit) {
                delay(OPEN_KEYBOARD_DELAY)
                focusRequester.requestFocus()
            }
        }
        // remember has no key, so the input formatter is chosen by unit on first composition only.
        // KG products accept positive decimals up to 999.999, and all other units accept positive
        // integers up to 999.
        val formatter = remember<TextFieldValueFormatter> {
            if (position.product.unit == ProductUnit.KG) {
                PositiveFloatTextFieldValueFormatter(999.999f)
            } else {
                PositiveIntTextFieldValueFormatter(999, true)
            }
        }
        val weightFormatter = remember { weightFormatter() }
        val quantityFormatter = remember { quantityFormatter() }

        // Keyed on countedQuantity, so a new incoming value replaces whatever was typed. Between
        // such changes, typed text survives recomposition. A null count gives null text, which the
        // field shows as empty through orEmpty and which disables every action button.
        var countedQuantityTextValue by remember(countedQuantity) {
            mutableStateOf(
                if (position.product.unit == ProductUnit.KG) {
                    countedQuantity?.let { weightFormatter.format(it) }
                } else {
                    countedQuantity?.let { quantityFormatter.format(it) }
                }
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The read-only value is recomputed only when position.quantity changes. A fresh
            // formatter of the matching kind is built for that. Its width is capped at 104dp so
            // the editable field gets the rest of the row.
            AppTextFieldNonEditable(
                text = remember(position.quantity) {
                    if (position.product.unit == ProductUnit.KG) {
                        weightFormatter().format(position.quantity)
                    } else {
                        quantityFormatter().format(position.quantity)
                    }
                },
                modifier = Modifier.widthIn(max = 104.dp),
                labelText = stringResource(R.string.to_be_shipped),
                textStyle = AppTheme.typography.h6,
                trailingBox = {
                    Text(
                        text = position.product.unit.string(),
                        maxLines = 1,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                        overflow = TextOverflow.Ellipsis
                    )
                },
            )
            // Each edit first stores the raw text and then reports a value. Non-empty text is
            // parsed with a formatter matching the unit and converted to Float, while empty text
            // reports null. For example, clearing the field sends onQuantityChange(null) and at
            // once disables the buttons below.
            AppTextField(
                text = countedQuantityTextValue.orEmpty(),
                onTextChanged = {
                    countedQuantityTextValue = it
                    val quantityValue = if (it.isNotEmpty()) {
                        if (position.product.unit == ProductUnit.KG) {
                            weightFormatter().parse(it)?.toFloat()
                        } else {
                            quantityFormatter().parse(it)?.toFloat()
                        }
                    } else null
                    onQuantityChange(quantityValue)
                },
                textFormatter = formatter,
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.quantity),
                trailingBox = {
                    Text(
                        text = position.product.unit.string(),
                        maxLines = 1,
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                leadingBox = {
                    Box(
                        modifier = Modifier
                            .size(AppTheme.dimens.size.icon)
                            .clip(AppTheme.shapes.small)
                            .background(AppTheme.colors.accent)
                            .clickable { onInheritQuantityClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Arrow-down icon on an accent square. The whole square is clickable and
                        // calls onInheritQuantityClick.
                        Icon(
                            icon = AppTheme.icons.x16.arrowDown,
                            tint = AppTheme.colors.iconWhite
                        )
                    }

                },
                selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                focusRequester = focusRequester,
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (position.product.unit == ProductUnit.KG) {
                        // KG products get a decimal keyboard, and every other unit gets a number
                        // keyboard, in line with the float or integer input formatter.
                        KeyboardType.Decimal
                    } else {
                        KeyboardType.Number
                    },
                    imeAction = ImeAction.Done
                )
            )
        }
        // Vertical gap between the quantity row and the buttons.
        Spacer(Modifier.height(AppTheme.dimens.offset.side))

        // The exact comparison with 0f picks the layout. When nothing is to be shipped, there is a
        // single Save button that calls onSumClick. Otherwise Correction and Sum share the row.
        // Each of these buttons clears focus before its callback runs.
        if (position.quantity == 0f) {
            AppPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    focusManager.clearFocus()
                    onSumClick()
                },
                enabled = countedQuantityTextValue.isNullOrEmpty().not(),
                text = stringResource(R.string.save)
            )
        } else {
            // Two equally weighted buttons split the row width around the spacer.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                // Enabled only while the field text is neither null nor empty.
                AppSecondaryButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        focusManager.clearFocus()
                        onCorrectionClick()
                    },
                    enabled = countedQuantityTextValue.isNullOrEmpty().not(),
                    text = stringResource(R.string.correction)
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
                // Has the same enabled rule as Correction, so both turn on and off together.
                AppPrimaryButton(
                    enabled = countedQuantityTextValue.isNullOrEmpty().not(),
                    modifier = Modifier.weight(1f),
                    onClick = {
                        focusManager.clearFocus()
                        onSumClick()
                    },
                    text = stringResource(R.string.sum)
                )
            }
        }


    }

}

/**
 * Auto counting for weight products. The counted value is display-only, because typed input is
 * dropped and only a new countedQuantity from the caller changes it. The caller is also the one
 * that can act on the inherit, scan and ready actions. Ready stays disabled until a counted value
 * exists.
 */
@Composable
private fun AutoCountingPositionBlock(
    position: UiShipmentPosition,
    countedQuantity: Float?,
    onInheritQuantityClick: () -> Unit,
    onReadyClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clears focus when the keyboard's Done action fires.
        val focusManager = LocalFocusManager.current
        val countedQuantityFocusRequester = remember { FocusRequester() }
        // Chosen by unit once on first composition, because remember has no key. It limits KG
        // input to 999.999 and other units to integers up to 999.
        val quantityFieldValueFormatter = remember {
            if (position.product.unit == ProductUnit.KG) {
                PositiveFloatTextFieldValueFormatter(max = 999.999F)
            } else {
                PositiveIntTextFieldValueFormatter(999, true)
            }
        }

        val weightFormatter = remember { weightFormatter() }
        val quantityFormatter = remember { quantityFormatter() }
        // Recomputed only when countedQuantity changes. A null count stays null, and that null is
        // what keeps Ready disabled.
        val countedQuantityString = remember(countedQuantity) {
            when (position.product.unit) {
                ProductUnit.KG -> countedQuantity?.let { weightFormatter.format(it) }
                else -> countedQuantity?.let { quantityFormatter.format(it) }
            }
        }

        //region Quantity field in counting mode
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            //region ToBeShipped non editable
            val quantity = remember(position.quantity) {
                // Shown as read-only text and rebuilt only when position.quantity changes.
                when (position.product.unit) {
                    ProductUnit.KG -> weightFormatter().format(position.quantity)
                    else -> quantityFormatter().format(position.quantity)
                }
            }
            // Capped at 104dp so the counted field takes the remaining width.
            AppTextFieldNonEditable(
                text = quantity,
                modifier = Modifier.widthIn(max = 104.dp),
                labelText = stringResource(id = R.string.to_be_shipped),
                trailingBox = {
                    Text(
                        text = position.product.unit.string(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                textStyle = AppTheme.typography.h6,
            )
            //endregion

            //region CountedQuantity
            AppTextField(
                text = countedQuantityString,
                onTextChanged = { /* typed input is ignored */ },
                modifier = Modifier.weight(1f),
                labelText = stringResource(id = R.string.quantity),
                readOnly = false,
                error = false,
                selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                trailingBox = {
                    Box(
                        modifier = Modifier
                            .size(size = AppTheme.dimens.size.icon)
                            .clip(AppTheme.shapes.small)
                            .background(color = AppTheme.colors.accent)
                            .clickable(onClick = onInheritQuantityClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Arrow-down icon on an accent square. A click on the square calls
                        // onInheritQuantityClick.
                        Icon(
                            icon = AppTheme.icons.x16.arrowDown,
                            tint = AppTheme.colors.iconWhite,
                        )
                    }
                },
                suffixText = position.product.unit.string(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (position.product.unit == ProductUnit.KG) {
                        // The keyboard type still follows the unit even though typed text is
                        // ignored here.
                        KeyboardType.Decimal
                    } else {
                        KeyboardType.Number
                    },
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                ),
                textFormatter = quantityFieldValueFormatter,
                focusRequester = countedQuantityFocusRequester,
            )
            //endregion
        }
        //endregion Quantity field in counting mode

        Spacer(Modifier.height(height = AppTheme.dimens.offset.side))

        //region Counting mode buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Text button that hands scanning to the caller.
            AppTextButton(
                onClick = onScanClick,
                modifier = Modifier,
                label = {
                    Text(text = stringResource(id = R.string.scan))
                },
            )

            Spacer(Modifier.width(width = AppTheme.dimens.offset.side))

            // Ready is enabled only for a non-null, non-empty counted string. A null
            // countedQuantity therefore always leaves it disabled.
            val readyEnabled = when (countedQuantityString) {
                null -> false
                "" -> false
                else -> true
            }
            // fillMaxWidth here takes the row width left after the scan button and the spacer.
            AppPrimaryButton(
                onClick = onReadyClick,
                enabled = readyEnabled,
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.ready_state),
            )
        }
        //endregion Counting mode buttons
    }
}

// Lays out the quantity field and the ready button in a row for a shipment position.
@Composable
private fun NonCountingBlock(position: UiShipmentPosition, onReadyClick: () -> Unit) {
    // Weight products get the weight format, everything else the plain quantity format
    val positionQuantity = remember(position.quantity) {
        // Recomputed only when position.quantity changes.
        when (position.product.unit) {
            ProductUnit.KG -> weightFormatter().format(position.quantity)
            else -> quantityFormatter().format(position.quantity)
        }
    }
    // spacedBy puts a fixed gap between the two children. Both children have weight(1f), so they
    // split the remaining width equally.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read-only total with the unit name as a trailing text. There is no editable field,
        // because this block only confirms the position.
        AppTextFieldNonEditable(
            text = positionQuantity,
            labelText = stringResource(R.string.to_be_shipped_total),
            textStyle = AppTheme.typography.h6,
            modifier = Modifier.weight(1f),
            dimensions = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.NONE.dimensions() },
            trailingBox = {
                Text(
                    text = position.product.unit.string(),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )

        // The only action for these position types.
        AppPrimaryButton(
            text = stringResource(R.string.ready_state),
            onClick = onReadyClick,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Footer block of an internal marking position (as its piece .2 lays it out): the quantity to ship
 * with its edit button, then the scan and ready buttons.
 */
@Composable
private fun InternalMarkingPositionBlock(
    position: UiShipmentPosition.UiInternalMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // One DecimalFormat is remembered and passed into the right-hand slot content.
    val quantityFormatter = remember { quantityFormatter() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The right slot shows the quantity together with the edit button. The datamatrix-scan
        // subtitle is always shown in the negative color. The start padding again comes from
        // InnerBox itself.
        InnerBox(
            title = stringResource(R.string.to_be_shipped),
            subtitle = stringResource(R.string.to_scan_datamatrix),
            rightBox = { internalMarkingPositionBlockContent(quantityFormatter, position, onEditClick) },
            bottomBox = {},
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.dp12,
            ),
            subtitleColor = AppTheme.colors.negative,
        )
        // Divides the summary from the action row.
        ContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Icon-only scan button with the accent tint.
            AppTextButton(
                modifier = Modifier,
                icon = { Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent) },
                onClick = { onScanClick() },
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // Takes the row width left after the scan button and the spacer.
            AppPrimaryButton(
                text = stringResource(R.string.ready_state),
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Footer block of an alcohol set position (as its piece .7 lays it out): the sets to ship with the
 * stamps of the current set counted, then the scan and ready buttons.
 */
@Composable
private fun AlcoholSetPositionBlock(
    position: UiShipmentPosition.UiAlcoholSetPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // A single remembered DecimalFormat for the set quantity in the right-hand slot.
    val formatter = remember { quantityFormatter() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InnerBox(
            title = stringResource(R.string.alcohol_sets_to_be_shipped),
            // The stamp counter is shown only while stamps can still be added to the set
            subtitle = if (position.canBeAddedAlcoholStamp) {
                // Appends a counter in the form (scanned/set size) after the prompt, separated by
                // a space. It is built from the position's current scanned stamp count and set
                // size.
                stringResource(R.string.to_scan_alcohol_stamps_from_set) + " " +
                    "(${position.currentScannedStampsSize.toStringOrDummy()}/${position.sizeOfAlcoholSet.toStringOrDummy()})"
            } else {
                null
            },
            rightBox = { AlcoholSetPositionBlockInnerBox(formatter, position) },
            bottomBox = {},
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.dp12
            ),
            subtitleColor = AppTheme.colors.negative
        )
        ContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The scan button and its spacer appear only while stamps can be added. Otherwise the
            // ready button fills the row.
            if (position.canBeAddedAlcoholStamp) {
                AppTextButton(
                    onClick = onScanClick,
                    modifier = Modifier,
                    icon = { Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent) }
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            }
            AppPrimaryButton(
                text = stringResource(R.string.ready_state),
                onClick = onReadyClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

// Lays out a title with an optional subtitle beside a right-hand box,
// with a bottom box below them.
@Composable
private fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = AppTheme.colors.textSecondary,
) {
    // The caller's modifier carries the outer top, end and bottom padding. The start padding is
    // added on the inner row below.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This start padding is the only one on the title side, which is why the callers leave
        // start out of their own padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title column take all the width left after the right-hand box,
            // which is sized to its content.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )
                // With a null subtitle, only the title line is drawn.
                subtitle?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        color = subtitleColor,
                        style = AppTheme.typography.caption,
                    )
                }
            }
            // Holds the right-hand slot content, aligned to its top-start corner.
            Box(
                content = rightBox,
                contentAlignment = Alignment.TopStart,
            )

        }
        // Full-width slot below the title row. Every block in this file passes an empty lambda
        // here, so it adds nothing visible.
        Box(
            modifier = Modifier.fillMaxWidth(),
            content = bottomBox,
            contentAlignment = Alignment.TopStart,
        )
    }
}
