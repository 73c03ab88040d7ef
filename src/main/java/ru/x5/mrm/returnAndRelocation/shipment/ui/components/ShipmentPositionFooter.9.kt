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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

/**
 * Quantity entry for one shipment position: a read-only "to be shipped" value beside an editable
 * counted quantity, with action buttons below. KG positions use weights with decimals; all other
 * units use whole numbers.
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
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        if (requestFocus) {
            // Keyed on Unit, so this runs once per entry into composition while requestFocus is
            // true. If the block leaves composition within the 500 ms wait, the effect is
            // cancelled and no focus request is made.
            LaunchedEffect(Unit) {
                delay(500)
                focusRequester.requestFocus()
            }
        }
        // Not keyed, so the formatter is chosen once from the unit at first composition. KG input
        // is capped at 999.999 and other units at 999.
        val formatter = remember<TextFieldValueFormatter> {
            if (position.product.unit == ProductUnit.KG) {
                PositiveFloatTextFieldValueFormatter(999.999f, moveToMax = true)
            } else {
                PositiveIntTextFieldValueFormatter(999, true)
            }
        }
        val weightFormatter = remember { weightFormatter() }
        val quantityFormatter = remember { quantityFormatter() }

        // Keyed on countedQuantity, so the typed text is kept across recompositions but is
        // replaced by the formatted external value whenever countedQuantity changes.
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
                        text = string(position.product.unit),
                        maxLines = 1,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                        overflow = TextOverflow.Ellipsis
                    )
                },
            )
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
                        text = string(position.product.unit),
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
                        // KG needs a decimal keyboard so a fractional part can be typed. Other
                        // units get digits only.
                        KeyboardType.Decimal
                    } else {
                        KeyboardType.Number
                    },
                    imeAction = ImeAction.Done
                )
            )
        }
        Spacer(Modifier.height(AppTheme.dimens.offset.side))

        // With nothing to ship, only Save is offered, and it triggers the same onSumClick as the
        // Sum button. Otherwise Correction and Sum are shown side by side. In both cases the
        // buttons stay disabled while the field is empty.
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
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                AppSecondaryButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        focusManager.clearFocus()
                        onCorrectionClick()
                    },
                    enabled = countedQuantityTextValue.isNullOrEmpty().not(),
                    textValue = stringResource(R.string.correction)
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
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
