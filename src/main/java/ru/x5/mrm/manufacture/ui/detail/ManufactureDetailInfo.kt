/*
 * Shows the detail form for one manufactured product: a product card, an editable quantity field,
 * and two rows that each hold a date field and a time field (sent to store, and production). The
 * caller owns all state. Values go out through the change callbacks and come back through
 * `product` and the error strings, so every error here is only shown or cleared, never set.
 * Focusing any field clears the error tied to it. The private `DateTimeRow` builds both date/time
 * rows, and the preview renders the form with every error filled in.
 */
package ru.x5.mrm.manufacture.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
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
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.dialog.rememberDatePickerDialog
import ru.x5.mrm.composeUiComponents.dialog.rememberTimePickerDialog
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.pieceQuantityFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.weightQuantityFormatter
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.manufacture.ui.detail.model.UiProduct
import ru.x5.mrm.resources.R

@Composable
fun ManufactureDetailInfo(
    product: UiProduct?,
    modifier: Modifier = Modifier,
    focusQuantityField: Boolean = false,
    onQuantityChange: (Float?) -> Unit = {},
    quantityError: String? = null,
    onQuantityErrorChange: (String?) -> Unit = {},
    onSentToStoreDateChange: (LocalDate) -> Unit = {},
    onSentToStoreTimeChange: (LocalTime) -> Unit = {},
    sentToStoreDateTimeError: String? = null,
    onSentToStoreDateTimeErrorChange: (String?) -> Unit = {},
    onProductionDateChange: (LocalDate) -> Unit = {},
    onProductionTimeChange: (LocalTime) -> Unit = {},
    productionDateTimeError: String? = null,
    onProductionDateTimeErrorChange: (String?) -> Unit = {},
) {
    // A null product draws nothing at all, not even the background or the divider, so the caller
    // must handle the loading state itself.
    if (product == null) return

    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier.background(color = AppTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The "production" label is passed as action content only for own-production products.
        // Otherwise null is passed and no action is shown.
        BaseProductCardV2(
            productName = product.name,
            productPlu = product.plu,
            actionContent = if (product.isOwnProduction)
                { { Text(text = stringResource(R.string.production)) } } else null
        )

        // Keyed on the unit, so the input formatter is rebuilt only when the unit changes between
        // KG and anything else. KG uses the weight formatter and every other unit uses the piece
        // formatter.
        val formatter = remember(product.unit) {
            if (product.unit == ProductUnit.KG) {
                weightQuantityFormatter()
            } else {
                pieceQuantityFormatter()
            }
        }

        // The quantity error is cleared while the field is focused
        val quantityFieldInteractionSource = remember { MutableInteractionSource() }
        val isQuantityFieldFocused by quantityFieldInteractionSource.collectIsFocusedAsState()

        // This runs during composition, not in an effect, so the callback fires on every
        // recomposition while the field stays focused. The caller should make repeated null calls
        // harmless.
        if (isQuantityFieldFocused) onQuantityErrorChange(null)

        // The typed text is local state, keyed on `product.quantity`. Partial input the user types
        // survives recompositions. Once the caller's quantity value changes, the text is reset to
        // that value formatted for the unit. For a null quantity the field starts empty.
        var quantity: String? by remember(product.quantity) {
            val result = if (product.quantity != null) {
                if (product.unit == ProductUnit.KG) {
                    weightFormatter().format(product.quantity)
                } else {
                    quantityFormatter().format(product.quantity)
                }
            } else null
            mutableStateOf(result)
        }

        // The requester must be remembered so the same instance stays attached to the text field
        // that the effect below focuses.
        val quantityFieldFocusRequester = remember { FocusRequester() }
        // Keyed on the flag, so focus is requested once each time the flag turns true. A flag that
        // stays true does not pull focus back after the user leaves the field.
        LaunchedEffect(focusQuantityField) {
            if (focusQuantityField) quantityFieldFocusRequester.requestFocus()
        }

        AppTextField(
            text = quantity,
            onTextChanged = { newQuantity ->
                quantity = newQuantity
                val result = if (newQuantity.isNotEmpty()) {
                    // Empty text becomes null and is not parsed. Text that the formatter cannot
                    // parse also reaches `onQuantityChange` as null, so the caller cannot tell a
                    // cleared field from unparseable text.
                    if (product.unit == ProductUnit.KG) {
                        weightFormatter().parse(newQuantity)?.toFloat()
                    } else {
                        quantityFormatter().parse(newQuantity)?.toFloat()
                    }
                } else null
                onQuantityChange(result)
            },
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(
                    top = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.dp12,
                ),
            selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
            error = quantityError != null,
            labelText = stringResource(R.string.quantity),
            afterTextBox = {
                Text(
                    text = product.unit.string(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1,
                )
            },
            errorText = quantityError,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (product.unit == ProductUnit.KG) {
                    // Weight needs a decimal separator, so KG gets the decimal keyboard and all
                    // other units get a digits-only keyboard.
                    KeyboardType.Decimal
                } else KeyboardType.Number,
                imeAction = ImeAction.Done,
                autoCorrectEnabled = false,
            ),
            textFormatter = formatter,
            interactionSource = quantityFieldInteractionSource,
            focusRequester = quantityFieldFocusRequester,
        )

        // Both date and time can always be edited for the sent-to-store moment.
        DateTimeRow(
            modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp12),
            dateTime = product.sentToStoreDateTime,
            title = stringResource(R.string.sent_to_store),
            onDateChange = onSentToStoreDateChange,
            onTimeChange = onSentToStoreTimeChange,
            error = sentToStoreDateTimeError,
            onErrorChange = onSentToStoreDateTimeErrorChange,
        )

        // The production date field is disabled for own-production products, but its time field
        // stays editable.
        DateTimeRow(
            modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
            dateTime = product.productionDateTime,
            title = stringResource(R.string.date_of_manufacture),
            onDateChange = onProductionDateChange,
            onTimeChange = onProductionTimeChange,
            error = productionDateTimeError,
            onErrorChange = onProductionDateTimeErrorChange,
            isDateFieldEnabled = !product.isOwnProduction
        )

        // The divider is the last child of the column and closes the block under the production
        // row.
        ContentDivider()
    }
}

/**
 * Draws one labelled date/time pair as two read-only fields that open picker dialogs. A tap calls
 * `show()` on the remembered dialog, and a pick goes straight to `onDateChange` or `onTimeChange`.
 * The row never changes `dateTime` itself. One error string covers both fields, and focusing
 * either one clears it.
 */
@Composable
private fun DateTimeRow(
    dateTime: LocalDateTime?,
    title: String,
    onDateChange: (LocalDate) -> Unit,
    onTimeChange: (LocalTime) -> Unit,
    modifier: Modifier = Modifier,
    error: String? = null,
    onErrorChange: (String?) -> Unit = {},
    isDateFieldEnabled: Boolean = true,
) {
    // Both dialogs clear focus when dismissed. Otherwise the tapped field would stay focused and
    // keep clearing the error on each recomposition.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The shown text is only re-formatted when `dateTime` changes. A null `dateTime`
            // leaves the field empty.
            val dateStr = remember(dateTime) {
                dateTime?.format(DateTimePattern.DD_MM_YY)
            }
            // The picker needs a start date even when none is set, so it falls back to today. This
            // value is not shown in the field.
            val date = (dateTime ?: LocalDateTime.now()).toLocalDate()
            val dateFieldInteractionSource = remember { MutableInteractionSource() }
            val isDateFocused by dateFieldInteractionSource.collectIsFocusedAsState()

            // Like the quantity field, this clears the row's error from composition on every
            // recomposition while the date field is focused.
            if (isDateFocused) onErrorChange(null)

            val datePicker = rememberDatePickerDialog(
                date = date,
                onDateChange = { onDateChange(it) },
                onDismissListener = { focusManager.clearFocus() }
            )
            // The date field takes 5 of the 8 weight units in the row. Only its top-start corner
            // stays rounded, so with the time field it forms one block split by the narrow spacer.
            AppTextField(
                modifier = Modifier.weight(5f),
                shape = AppTheme.shapes.small.copy(
                    bottomStart = ZeroCornerSize,
                    topEnd = ZeroCornerSize,
                    bottomEnd = ZeroCornerSize,
                ),
                text = dateStr,
                onTextChanged = { },
                enabled = isDateFieldEnabled,
                readOnly = true,
                onClick = { datePicker.show() },
                error = error != null,
                labelText = title,
                trailingBox = { Icon(AppTheme.icons.x24.calendar,
                tint = if (isDateFieldEnabled) AppTheme.colors.iconSecondary
                else AppTheme.colors.iconAdditional) },
                interactionSource = dateFieldInteractionSource,
            )

            // This 2dp gap is the only separation between the two fields of the pair.
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp2))

            // Same rule as the date text: re-formatted only when `dateTime` changes, and empty
            // when it is null.
            val timeStr = remember(dateTime) {
                dateTime?.format(DateTimePattern.HH_MM)
            }
            // With no value set, the time picker opens at the current time.
            val time = (dateTime ?: LocalDateTime.now()).toLocalTime()

            val timePicker = rememberTimePickerDialog(
                time = time,
                title = title,
                onTimeChange = { onTimeChange(it) },
                onDismissListener = { focusManager.clearFocus() },
            )

            val timeFieldInteractionSource = remember { MutableInteractionSource() }
            val isTimeFocused by timeFieldInteractionSource.collectIsFocusedAsState()

            // Focusing the time field clears the same shared error as focusing the date field.
            if (isTimeFocused) onErrorChange(null)

            // The time field takes the remaining 3 of 8 weight units. Only its top-end corner
            // stays rounded. Unlike the date field, it has no enabled flag.
            AppTextField(
                modifier = Modifier.weight(3f),
                shape = AppTheme.shapes.small.copy(
                    topStart = ZeroCornerSize,
                    bottomEnd = ZeroCornerSize,
                    bottomStart = ZeroCornerSize,
                ),
                text = timeStr,
                onTextChanged = { },
                readOnly = true,
                onClick = { timePicker.show() },
                error = error != null,
                labelText = stringResource(R.string.time),
                trailingBox = { Icon(AppTheme.icons.x24.clock, tint = AppTheme.colors.iconSecondary) },
                interactionSource = timeFieldInteractionSource,
            )
        }

        // The fields turn red for any non-null error, but text appears only when the error is not
        // empty. So an empty string marks the fields without showing a message.
        if (error?.isNotEmpty() == true) {
            Text(
                text = error,
                modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp4),
                color = AppTheme.colors.negative,
                style = AppTheme.typography.caption,
            )
        }
    }
}

/**
 * Renders the form with all three errors set so their styles can be checked together.
 */
@Preview("ManufactureDetailInfo")
@Composable
private fun ManufactureDetailInfoPreview() {
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The unit is ST, not KG, so the quantity 0.250 goes through the piece formatter and
            // the number keyboard.
            ManufactureDetailInfo(
                product = UiProduct(
                    plu = "12345678",
                    name = "Котлета картофельная с грибами и сыром, 160г",
                    sentToStoreDateTime = LocalDateTime.now(),
                    productionDateTime = LocalDateTime.now().minusDays(1),
                    quantity = 0.250f,
                    unit = ProductUnit.ST,
                ),
                quantityError = "Error",
                sentToStoreDateTimeError = "Error",
                productionDateTimeError = "Error"
            )
        }
    }
}
