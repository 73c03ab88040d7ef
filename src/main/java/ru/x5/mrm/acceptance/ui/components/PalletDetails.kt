/*
 * Renders a pallet's acceptance details form: registry and actual weight, position count,
 * discrepancy, a violations picker and a confirmation checkbox. The single composable reads
 * everything from PalletDetailsData and reports user actions through its three callbacks rather
 * than changing the data itself. Only the actual-weight text is also held in local state, seeded
 * from data.actualWeight on first composition. The checkbox and violations field show whatever the
 * caller passes back in data.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.weightQuantityFormatter
import ru.x5.mrm.resources.R

/**
 * Lays out a two-column row of weight and count fields, then a full-width violations field, a
 * confirmation checkbox and a bottom spacer. isVisibleActualWeight controls both the editable
 * actual-weight field and the discrepancy field together.
 */
@Composable
internal fun PalletDetails(
    modifier: Modifier = Modifier,
    data: PalletDetailsData,
    onActualTextChanged: (String) -> Unit,
    onViolationClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    isVisibleActualWeight: Boolean
) {
    //Сохранение введенного значения фактического веса
    var textState by remember { mutableStateOf(data.actualWeight) }
    // Used only by the Done keyboard action to drop focus from the weight field, which closes the
    // soft keyboard.
    val focusManager = LocalFocusManager.current
    // Outer column paints the surface colour behind the whole form, so the padded gaps between
    // fields share that background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Ряд: "Фактический вес полуп." и "Количество позиций по палете"
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both columns use weight(1f), so the row's width is split evenly between the
                // weight column and the count column.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                //Вес полуп.
                AppTextFieldNonEditable(
                    data.registryWeight,
                    labelText = stringResource(R.string.registry_weight)
                )
                // When false, the column shows only the registry weight, and the matching
                // discrepancy field on the right is hidden too.
                if (isVisibleActualWeight) {
                    //Фактический вес полуп.
                    val formatter = remember { weightQuantityFormatter(9999.999f) }
                        // Each edit is written to textState so the field shows it at once, then
                        // passed to onActualTextChanged. The formatter is remembered, so
                        // recompositions reuse the same instance.
                        AppTextField(
                            modifier = Modifier.fillMaxWidth(),
                            text = textState,
                            onTextChanged = { newValue ->
                                textState = newValue
                                onActualTextChanged(newValue)
                            },
                            labelText = stringResource(R.string.actual_weight_short),
                            suffixText = stringResource(R.string.unit_kg),
                            textFormatter = formatter,
                            keyboardOptions = KeyboardOptions(
                                autoCorrectEnabled = false,
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                }
                            )
                        )
                    }

            }
            // The start padding adds the gap between the two columns; the left column has no end
            // padding of its own.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Количество позиций по палете
                AppTextFieldNonEditable(
                    data.positionsCount,
                    labelText = stringResource(R.string.positions_count)
                )
                // Uses the same flag as the actual-weight field, so discrepancy only appears when
                // an actual weight can be entered.
                if (isVisibleActualWeight) {
                    //Расхождение
                    AppTextFieldNonEditable(
                        data.discrepancy,
                        labelText = stringResource(R.string.discrepancy),
                        colors = AppTextFieldDefaults.run {
                            // The text colour switches to the theme's negative colour when
                            // isDiscrepancyCritical is true and stays textPrimary otherwise. With
                            // the preview data, the discrepancy "1" is drawn in the negative
                            // colour.
                            AppTextFieldDefaults.DecorationType.FILLED.textFieldColors(
                                textColor = if (data.isDiscrepancyCritical) AppTheme.colors.negative else AppTheme.colors.textPrimary
                            )
                        }
                    )
                }
            }
        }
        //Выбор несоответствий по полуп.
        val interactionSource = remember { MutableInteractionSource() }
        // Получение фокуса полем открывает выбор несоответствий
        if (interactionSource.collectIsFocusedAsState().value) onViolationClick()
        // The field is read-only and ignores typed text, so data.violation is its only content.
        // Focus is observed through interactionSource, and while the field is focused,
        // onViolationClick is called from composition on every pass of this function.
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.offset.side
                ),
            text = data.violation,
            labelText = stringResource(R.string.violations),
            onTextChanged = {},
            readOnly = true,
            trailingBox = {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null
                )
            },
            interactionSource = interactionSource
        )
        //Чекбокс подтверждения
        AppCheckboxButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp16),
            paddings = PaddingValues(
                horizontal = AppTheme.dimens.offset.dp16,
                vertical = AppTheme.dimens.offset.dp16
            ),
            checked = data.confirmPair.second,
            onClick = {
                onCheckedChange(!data.confirmPair.second)
            }
        ) {
            // The label text comes from confirmPair.first and takes the remaining width of the
            // checkbox row. The checked state is confirmPair.second, and a click sends its
            // negation to onCheckedChange, so the box only flips once the caller supplies updated
            // data.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = data.confirmPair.first,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary
            )
        }
        // Adds bottom spacing below the checkbox before the next element outside this form.
        Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
    }
}

/**
 * Preview entry point for the IDE only; it is private and wired to no-op callbacks.
 */
@Preview
@Composable
private fun PalletDetailsPreview() {
    // Wraps the form in AppTheme so the AppTheme colours, dimens and typography it reads have
    // values in the preview.
    AppTheme {
        // Shows every field: isVisibleActualWeight is true, the discrepancy is marked critical,
        // and violation is empty.
        PalletDetails(
            data = PalletDetailsData(
                registryWeight = "100",
                actualWeight = "99",
                positionsCount = "5",
                discrepancy = "1",
                isDiscrepancyCritical = true,
                violation = "",
                confirmPair = "Подтверждение" to false
            ),
            onActualTextChanged = {},
            onViolationClick = {},
            onCheckedChange = {},
            isVisibleActualWeight = true
        )
    }
}
