package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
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
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

// Footer of a manual count position: the write-off quantity, the editable
// quantity field and the correction, sum and save buttons.
@Composable
private fun ManualCountPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiManualCountPosition,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Focus the quantity field shortly after the block appears
    LaunchedEffect(Unit) {
        // The delay gives the field time to attach focusRequester before focus is requested. The
        // Unit key runs this once per entry into composition.
        delay(500)
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A product without a unit is treated as ST. It gets the integer formatter and the Number
        // keyboard.
        val unit = data.product.unit ?: ProductUnit.ST
        // Remembered with no key, so the formatter is chosen once, when the block enters
        // composition. KG caps input at 999.999 and other units at 999. Both allow an empty field
        // so the user can clear it.
        val formatter: TextFieldValueFormatter = remember {
            if (unit == ProductUnit.KG) {
                PositiveFloatTextFieldValueFormatter(999.999f, allowEmpty = true)
            } else {
                PositiveIntTextFieldValueFormatter(999, true)
            }
        }
        // Rebuilt only when data.quantity changes. Local typing stays in this state until a
        // different quantity arrives from data. A null quantity shows an empty field.
        var textFieldValue by remember(data.quantity) {
            mutableStateOf(
                if (data.quantity != null) {
                    if (unit == ProductUnit.KG) weightFormatter().format(data.quantity)
                    else quantityFormatter().format(data.quantity)
                } else {
                    ""
                }
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This checks data.product.unit directly rather than the ST fallback. A missing unit
            // still falls to quantityFormatter, so the result is the same. A null counted quantity
            // shows "-".
            val writeOffQuantityText by remember(data.countedQuantity) {
                mutableStateOf(
                    if (data.countedQuantity != null) {
                        if (data.product.unit == ProductUnit.KG) weightFormatter().format(data.countedQuantity)
                        else quantityFormatter().format(data.countedQuantity)
                    } else {
                        "-"
                    }
                )
            }
            // Capped at 104 dp so the editable quantity field, with weight 1f, takes the rest of
            // the row.
            AppTextFieldNonEditable(
                text = writeOffQuantityText,
                modifier = Modifier.widthIn(max = 104.dp),
                labelText = stringResource(R.string.for_write_off),
                trailingBox = {
                    Text(
                        text = unit.string(),
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body2
                    )
                }
            )
            AppTextField(
                text = textFieldValue,
                onTextChanged = { text ->
                    textFieldValue = text
                    val result = if (text.isNotEmpty()) {
                        // Empty text, or text the formatter cannot parse, reaches onQuantityChange
                        // as null. For example, "1,5" in KG is parsed with weightFormatter and
                        // sent as 1.5f.
                        if (unit == ProductUnit.KG) weightFormatter().parse(text)?.toFloat()
                        else quantityFormatter().parse(text)?.toFloat()
                    } else {
                        null
                    }
                    onQuantityChange(result)
                },
                modifier = Modifier.weight(1f),
                selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                labelText = stringResource(R.string.quantity),
                trailingBox = {
                    Text(
                        text = unit.string(),
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body2
                    )
                },
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                textFormatter = formatter,
                focusRequester = focusRequester
            )
        }
        Spacer(Modifier.height(AppTheme.dimens.offset.side))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null positionId means the position is not saved yet, so only Save is offered.
            // Otherwise Correction and Sum share the row equally.
            if (data.positionId == null) {
                // Every button clears focus before its callback, so the keyboard closes first.
                // Buttons are enabled by non-empty text, not by a parsed value, so unparseable
                // text still enables them.
                AppPrimaryButton(
                    onClick = {
                        focusManager.clearFocus()
                        onSaveClick()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = textFieldValue.isEmpty().not(),
                    text = stringResource(R.string.save)
                )
            } else {
                AppSecondaryButton(
                    onClick = {
                        focusManager.clearFocus()
                        onCorrectionClick()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textFieldValue.isEmpty().not(),
                    text = stringResource(R.string.correction)
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
                AppPrimaryButton(
                    onClick = {
                        focusManager.clearFocus()
                        onSumClick()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textFieldValue.isEmpty().not(),
                    text = stringResource(R.string.sum)
                )
            }
        }
    }
}
