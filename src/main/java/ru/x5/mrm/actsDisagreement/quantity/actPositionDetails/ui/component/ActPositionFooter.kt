/*
 * Shows the footer of an act position details screen: a read-only counted amount, an editable
 * quantity field and action buttons, all driven by a UiActPositionDetails value. The product unit
 * decides the behaviour in several places: kilograms get a decimal keyboard, a float formatter and
 * weight formatting, while other units get a number keyboard, an integer formatter and quantity
 * formatting. Text typed in the field is parsed back into a Float and passed up through
 * onChangeCountListener. The field itself displays data.count, so what it shows comes from the
 * data passed in. Which buttons appear depends on data.isSaveEnabled, and data.isButtonsEnabled
 * enables or disables every button.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R

/**
 * Milliseconds to wait after the first composition before the quantity field requests focus.
 */
private const val OPEN_KEYBOARD_DELAY = 500L

@Composable
fun ActPositionFooter(
    data: UiActPositionDetails,
    onChangeCountListener: (count: Float?) -> Unit = {},
    onSaveClicked: () -> Unit = {},
    onCorrectionClicked: () -> Unit = {},
    onSumClicked: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current

    // Remembered so the same requester survives recomposition; it is handed to AppTextField below,
    // which lets the LaunchedEffect focus that field.
    val focusRequester = remember { FocusRequester() }

    // Focus the count field once, after a short delay, so the keyboard opens
    LaunchedEffect(key1 = Unit) {
        delay(OPEN_KEYBOARD_DELAY)
        focusRequester.requestFocus()
    }

    // Rebuilt only when the unit changes. For KG the field accepts positive decimals up to
    // 9999.999; for any other unit it accepts positive integers up to 9999.
    val formatter :TextFieldValueFormatter = remember (data.unit){
        if (data.unit == ProductUnit.KG) PositiveFloatTextFieldValueFormatter(max = 9999.999f)
        else PositiveIntTextFieldValueFormatter(max = 9999)
    }

    Surface(
        shadowElevation = AppTheme.elevations.largest,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
        ) {

            // Keyed on data.alreadyCounted, so a new value resets the text. A null value shows
            // "0", and a KG value is formatted as a weight rather than a quantity.
            val countedState = remember(data.alreadyCounted) {
                mutableStateOf(data.alreadyCounted?.let {
                    if (data.unit == ProductUnit.KG) weightFormatter().format(it)
                    else quantityFormatter().format(it)
                } ?: "0")
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {


                Column() {
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.counted),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary
                    )
                    // The number and its unit label are aligned by baseline, so their different
                    // text styles (h6 and body2) share one text line.
                    Row(verticalAlignment = Alignment.Top) {
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            text = countedState.value,
                            style = AppTheme.typography.h6,
                            color = AppTheme.colors.textPrimary
                        )
                        Text(
                            modifier = Modifier
                                .alignByBaseline()
                                .padding(start = AppTheme.dimens.offset.dp4),
                            text = data.unit.string(), style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary
                        )
                    }
                }
                // The field takes the remaining row width through weight(1f), after the counted
                // column and a 32dp start padding.
                AppTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = AppTheme.dimens.offset.dp32),
                    text = stringByUnit(data.count, data.unit),
                    onTextChanged = remember(data, onChangeCountListener) {
                        { it: String ->
                            val newCount =
                                if (it.isNotEmpty()) {
                                    // Text is parsed with the same formatter family used for
                                    // display, and a result the formatter cannot parse becomes
                                    // null. Cleared text also gives null, so the listener receives
                                    // null rather than 0.
                                    if (data.unit == ProductUnit.KG) weightFormatter().parse(it)?.toFloat()
                                        else quantityFormatter().parse(it)?.toFloat()
                                } else null
                            // The callback is remembered against both data and the listener, so a
                            // new lambda is created only when either of them changes.
                            onChangeCountListener(newCount)
                        }
                    },
                    labelText = stringResource(R.string.quantity_short),
                    selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                    trailingBox = {
                        Text(
                            text = data.unit.string(), style = AppTheme.typography.caption,
                            color = AppTheme.colors.textSecondary
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = if (data.unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    textFormatter = formatter,
                    focusRequester = focusRequester,
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(top = AppTheme.dimens.offset.side)
            ) {
                // When saving is enabled, a single Save button fills the row. Otherwise Correction
                // and Sum are shown side by side.
                when {
                    data.isSaveEnabled -> {
                        AppPrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onSaveClicked,
                            enabled = data.isButtonsEnabled,
                            text = stringResource(R.string.save)
                        )
                    }
                    else -> {
                        // Correction and Sum each use weight(1f), so they split the row width
                        // equally around the spacer.
                        AppSecondaryButton(
                            modifier = Modifier.weight(1f),
                            onClick = onCorrectionClicked,
                            enabled = data.isButtonsEnabled,
                            text = stringResource(R.string.correction)
                        )
                        // The gap between the two buttons equals the side offset, which the column
                        // also uses as its padding.
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        AppPrimaryButton(
                            modifier = Modifier
                                .weight(1f),
                            onClick = onSumClicked,
                            enabled = data.isButtonsEnabled,
                            text = stringResource(R.string.sum)
                        )
                    }
                }
            }
        }
    }
}
