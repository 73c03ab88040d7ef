/*
 * Renders the extra inputs for one shipment request position: a row with production and expiration
 * date fields, an optional shared error line under them, and a defect picker field. Flags in data
 * choose between date-and-time fields, date-only fields or no date fields, and whether the defect
 * field appears. The component stores no values itself: every edit leaves through a callback as a
 * nullable LocalDateTime, so the caller must supply updated data for the fields to change. Focus
 * moves from the production field to the expiration field on Next, and is cleared on Done or when
 * the defect field is clicked.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.date.DateTimeTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.resources.R

/**
 * Верстка доп. данных по позиции: поля дат производства и срока годности, поле дефекта
 *
 * @param data данные по позции
 * @param onProductionDateTimeChanged обработчик изменения даты производства
 * @param onExpirationDateTimeChanged обработчик изменения срока годности
 * @param onDefectClick обработчик клика по полю "Дефект"
 * @param productionDateTimeFieldError показывать ли ошибку под полем даты производства
 * @param expirationDateTimeFieldError показывать ли ошибку под полем срока годности
 * @param defectFieldError показывать ли ошибку под полем заполнения дефекта
 */
@Composable
fun ShipmentRequestPositionAdditional(
    data: UiShipmentRequestPositionAdditionalData,
    onProductionDateTimeChanged: (LocalDateTime?) -> Unit,
    onExpirationDateTimeChanged: (LocalDateTime?) -> Unit,
    onDefectClick: () -> Unit,
    modifier: Modifier = Modifier,
    productionDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    expirationDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    productionExpirationFieldsError: String? = null,
    productionDateTimeFieldError: Boolean = false,
    expirationDateTimeFieldError: Boolean = false,
    defectFieldError: Boolean = false,
) {
    // Read once here because both the Done action of the expiration field and the defect field
    // click use it to drop focus.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both date fields get weight 1f, so they split the row width equally with the dp8 offset
        // between them; when neither date flag is set the row stays empty.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // The date-and-time flag is checked first, so if both flags are true only the
            // date-and-time pair is shown and the date-only branch is skipped.
            if (data.expirationTimeCanBeEdited) {
                // The requester is remembered inside this branch and is attached only to the
                // expiration field below, which lets the production field's Next action jump
                // straight to it.
                val expirationDateTimeFieldFocusRequester = remember { FocusRequester() }
                // When productionDateTimeFieldError is true a non-null but empty errorText is
                // passed, and null is passed otherwise; the actual message is not shown here but
                // once, under both fields, via productionExpirationFieldsError.
                DateTimeTextField(
                    modifier = Modifier.weight(1f),
                    dateTime = data.productionDateTime,
                    labelText = stringResource(R.string.produced),
                    errorText = if (productionDateTimeFieldError) {
                        ""
                    } else {
                        null
                    },
                    keyboardActions = KeyboardActions(onNext = { expirationDateTimeFieldFocusRequester.requestFocus() }),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    interactionSource = productionDateTimeFieldInteractionSource,
                    onDateTimeChange = { onProductionDateTimeChanged(it) }
                )

                // This is the end of the focus chain: it owns the requester used by the production
                // field, and its Done action clears focus instead of moving on.
                DateTimeTextField(
                    modifier = Modifier.weight(1f),
                    dateTime = data.expirationDateTime,
                    labelText = stringResource(R.string.valid_until),
                    errorText = if (expirationDateTimeFieldError) {
                        ""
                    } else {
                        null
                    },
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    interactionSource = expirationDateTimeFieldInteractionSource,
                    focusRequester = expirationDateTimeFieldFocusRequester,
                    onDateTimeChange = { onExpirationDateTimeChanged(it) }
                )
            } else if (data.expirationDateCanBeEdited) {
                // The stored LocalDateTime is cut to a LocalDate for display and kept in remember
                // keyed on the source value, so it is recomputed only when that value changes; a
                // null value stays null.
                val productionDate = remember(data.productionDateTime) { data.productionDateTime?.toLocalDate() }
                val expirationDate = remember(data.expirationDateTime) { data.expirationDateTime?.toLocalDate() }
                // A separate requester from the date-and-time branch, so switching modes creates a
                // new one for the newly shown expiration field.
                val expirationDateFieldFocusRequester = remember { FocusRequester() }
                // The picked date goes back to the caller through atStartOfDay, so the time part
                // becomes midnight; any time of day held in productionDateTime is therefore
                // replaced after an edit in this mode, and clearing the field passes null.
                DateTextField(
                    modifier = Modifier.weight(1f),
                    date = productionDate,
                    labelText = stringResource(R.string.produced),
                    errorText = if (productionDateTimeFieldError) {
                        ""
                    } else {
                        null
                    },
                    keyboardActions = KeyboardActions(onNext = { expirationDateFieldFocusRequester.requestFocus() }),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    interactionSource = productionDateTimeFieldInteractionSource,
                    onDateChange = { onProductionDateTimeChanged(it?.atStartOfDay()) }
                )
                // It reuses the same interaction sources and error flags as the date-and-time
                // pair, so the caller can observe and flag these fields the same way in either
                // mode.
                DateTextField(
                    modifier = Modifier.weight(1f),
                    date = expirationDate,
                    labelText = stringResource(R.string.valid_until),
                    errorText = if (expirationDateTimeFieldError) {
                        ""
                    } else {
                        null
                    },
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    interactionSource = expirationDateTimeFieldInteractionSource,
                    focusRequester = expirationDateFieldFocusRequester,
                    onDateChange = { onExpirationDateTimeChanged(it?.atStartOfDay()) }
                )
            }
        }

        // The shared message is rendered whenever it is non-null, even when neither date flag is
        // set and the row above is empty.
        if (productionExpirationFieldsError != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp4),
                color = AppTheme.colors.negative,
                style = AppTheme.typography.caption,
                text = productionExpirationFieldsError,
            )
        }

        // The defect field shows defectName, with null shown as empty text and at most two lines.
        // Its click handler clears focus before calling onDefectClick, so an open date field loses
        // focus before the selection flow starts.
        if (data.defectCanBeChanged) {
            // Отступ от полей дат, если они показаны
            if (data.expirationDateCanBeEdited || data.expirationTimeCanBeEdited) {
                // The gap is added only when one of the date pairs is actually shown, so a lone
                // defect field starts at the top of the column.
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
            }

            // Выбор дефекта
            AppTextFieldNonEditable(
                modifier = Modifier.fillMaxWidth(),
                text = data.defectName.orEmpty(),
                onClick = {
                    focusManager.clearFocus()
                    onDefectClick()
                },
                error = defectFieldError,
                labelText = stringResource(R.string.defect),
                trailingBox = {
                    Icon(
                        painter = painterResource(R.drawable.ic_24_chevron_right),
                        contentDescription = stringResource(R.string.descr_select),
                        tint = AppTheme.colors.iconAdditional,
                    )
                },
                maxLines = 2,
                decorationType = AppTextFieldDefaults.DecorationType.FILLED,
                dimensions = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.FILLED.dimensions() },
                colors = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.FILLED.textFieldColors() }
            )
        }
    }
}

/**
 * Preview for the component in the app theme.
 */
@Composable
@Preview
private fun ShipmentRequestPositionContentPreview() {
    AppTheme {
        // All three flags are false here, so the preview lays out an empty column with no date
        // fields, no defect field and no error line; the interaction sources are passed in
        // explicitly rather than taken from the defaults.
        ShipmentRequestPositionAdditional(
            data = UiShipmentRequestPositionAdditionalData(
                unit = ProductUnit.ST,
                quantity = 0f,
                productionDateTime = null,
                expirationDateTime = null,
                expirationTimeCanBeEdited = false,
                expirationDateCanBeEdited = false,
                defectName = "",
                defectCanBeChanged = false,
            ),
            onDefectClick = {},
            onExpirationDateTimeChanged = {},
            onProductionDateTimeChanged = {},
            productionDateTimeFieldInteractionSource = remember { MutableInteractionSource() },
            expirationDateTimeFieldInteractionSource = remember { MutableInteractionSource() },
        )
    }
}
