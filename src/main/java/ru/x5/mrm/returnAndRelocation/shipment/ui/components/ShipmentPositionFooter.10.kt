package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

/**
 * Footer for counting one position: the read-only amount to ship, the counted amount, and the Scan
 * and Ready actions. All changes go out through the callbacks.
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
        // Used by the Done action to drop focus and close the keyboard.
        val focusManager = LocalFocusManager.current
        // Remembered so the field keeps the same requester across recompositions.
        val countedQuantityFocusRequester = remember { FocusRequester() }
        // Keyed on nothing, so the formatter picked on first composition stays for this call site.
        // KG allows fractions up to 999.999; other units allow whole numbers up to 999. Both
        // accept an empty field.
        val quantityFieldValueFormatter = remember {
            if (position.product.unit == ProductUnit.KG) {
                PositiveFloatTextFieldValueFormatter(max = 999.999F, allowEmpty = true)
            } else {
                PositiveIntTextFieldValueFormatter(999, true)
            }
        }

        val weightFormatter = remember { weightFormatter() }
        val quantityFormatter = remember { quantityFormatter() }
        // Recomputed only when countedQuantity changes. A null quantity stays null here, which
        // keeps Ready disabled.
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
                // Same unit split as countedQuantityString, so both fields format KG as weight and
                // other units as counts.
                when (position.product.unit) {
                    ProductUnit.KG -> weightFormatter().format(position.quantity)
                    else -> quantityFormatter().format(position.quantity)
                }
            }
            // Capped at 104.dp so the weighted counted field takes the rest of the row.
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
                singleLine = true,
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
                        // The arrow box is the tap target for onInheritQuantityClick. The clip
                        // comes before background and clickable so both the fill and the ripple
                        // follow the rounded shape.
                        Icon(
                            icon = AppTheme.icons.x16.arrowDown,
                            tint = AppTheme.colors.iconWhite,
                        )
                    }
                },
                suffixText = {
                    Text(
                        text = position.product.unit.string(),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (position.product.unit == ProductUnit.KG) {
                        // KG needs a decimal separator, which matches the float formatter above.
                        KeyboardType.Decimal
                    } else {
                        // Other units are whole counts, which matches the int formatter.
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
            AppTextButton(
                onClick = onScanClick,
                modifier = Modifier,
                label = {
                    Text(text = stringResource(id = R.string.scan))
                },
            )

            Spacer(Modifier.width(width = AppTheme.dimens.offset.side))

            // Ready needs a formatted count. A null or empty string means nothing has been counted
            // yet.
            val readyEnabled = when (countedQuantityString) {
                null -> false
                "" -> false
                else -> true
            }
            // fillMaxWidth lets Ready take the width left after the Scan button and spacer.
            AppPrimaryButton(
                onClick = onReadyClick,
                enabled = readyEnabled,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.ready_state),
            )
        }
        //endregion Counting mode buttons
    }
}
