/*
 * Draws an acceptance footer: a quantity field with a unit suffix and an optional adopt button, a
 * "valid until" date or date-time field, and one or two action buttons. Every input comes from
 * AcceptanceFooterViewData, and every edit leaves through a callback. The only local state is the
 * typed quantity text and the enabled flag, each re-seeded from the data when its key changes.
 * Each recomposition uses isTimeAvailable to pick the date field and acceptedQuantity to pick the
 * buttons, and the preview renders four such combinations.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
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
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.custom.AppAdoptButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.date.DateTimeTextField
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.pieceQuantityFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.weightQuantityFormatter
import ru.x5.mrm.core.ktx.parseFloatOrNullWithComma
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * The parent owns the data; this composable holds no result of its own. The count is reported on
 * every keystroke, the date on every pick, and the button callbacks carry no arguments, so the
 * parent must already hold the latest values.
 */
@Composable
fun AcceptanceFooterView(
    modifier: Modifier = Modifier,
    data: AcceptanceFooterViewData,
    onChangeCountListener: (String) -> Unit,
    onAdoptClick: () -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDateChangeListener: (LocalDateTime?) -> Unit,
) {
    // The Done action uses this to clear focus, ending the quantity edit without sending anything
    // beyond what onChangeCountListener already reported.
    val focusManager = LocalFocusManager.current
    // Keyed on data.count, so the local text survives recompositions while the parent keeps
    // passing the same count. When the parent passes a different count, for example a reset to
    // null, the typed text is replaced by it.
    var quantity by remember(data.count) { mutableStateOf(data.count) }
    // Keyed on data.isDataChanged, so a new value from the parent re-seeds the flag that enables
    // every action button below.
    var isDataChangedState by remember(data.isDataChanged) { mutableStateOf(data.isDataChanged) }
    // The formatter is rebuilt only when the unit changes. KG gets the weight formatter, and ST
    // and UP share the piece formatter. The when is the lambda's value and has no else branch, so
    // every unit needs its own branch here.
    val formatter = remember(data.productUnit) {
        when (data.productUnit) {
            ProductUnit.KG -> weightQuantityFormatter()
            ProductUnit.ST, ProductUnit.UP -> pieceQuantityFormatter()
        }
    }

    // A medium-elevation surface in the theme's surface colour, with all content laid out as two
    // stacked rows.
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surface,
        elevation = AppTheme.elevations.medium
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The raw text is kept in state and shown as typed, so partial input such as a
                // trailing decimal separator or an empty field is preserved while editing.
                AppTextField(
                    text = quantity.orEmpty(),
                    onTextChanged = {
                        quantity = it
                        onChangeCountListener(it)
                    },
                    modifier = Modifier.weight(6f),
                    labelText = stringResource(R.string.quantity_short),
                    suffixText = data.productUnit.string(),
                    trailingBox = {
                        if (data.isAdopt) {
                            // Appears only when isAdopt is true and sits inside the quantity
                            // field's trailing box. Tapping it calls onAdoptClick with no
                            // arguments.
                            AppAdoptButton(onClick = onAdoptClick)
                        }
                    },
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    textFormatter = formatter
                )
                // The weights give the remaining width to the fields in proportion. The quantity
                // field takes 6 parts and the date field 8 or 6. With the date-time field,
                // quantity gets 6/14 of the width. With the date-only field, the two get equal
                // halves.
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                // Whichever field is shown receives the same LocalDateTime and reports through the
                // same onDateChangeListener, so the caller always receives a LocalDateTime or
                // null.
                if (data.isTimeAvailable) {
                    DateTimeTextField(
                        modifier = Modifier.weight(8f),
                        dateTime = data.date,
                        readOnly = false,
                        labelText = stringResource(R.string.valid_until),
                        onDateTimeChange = onDateChangeListener
                    )
                } else {
                    // Date-only picker: the chosen day is passed on as the start of that day
                    DateTextField(
                        modifier = Modifier.weight(6f),
                        date = data.date?.toLocalDate(),
                        readOnly = false,
                        labelText = stringResource(R.string.valid_until),
                        onDateChange = { onDateChangeListener(it?.atStartOfDay()) }
                    )
                }
            }
            // The condition below picks the buttons. Correction and Sum appear only when some
            // quantity is already accepted, for example acceptedQuantity = 13f. A null or 0f value
            // shows a single full-width Save button instead.
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The null check comes first, so the comparison runs only on a non-null value. A
                // negative value is treated like null.
                if (data.acceptedQuantity != null && data.acceptedQuantity > 0f) {
                    // All three buttons are enabled or disabled together by isDataChangedState.
                    // With isDataChanged = false, the whole row is inert.
                    AppSecondaryButton(
                        onClick = onCorrectionClick,
                        modifier = Modifier.weight(1f),
                        enabled = isDataChangedState,
                        text = stringResource(R.string.correction)
                    )
                    // The gap here uses the side offset, not the 8 dp gap of the field row, and
                    // the two equal weights split the rest in half.
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    AppPrimaryButton(
                        onClick = onSumClick,
                        modifier = Modifier.weight(1f),
                        enabled = isDataChangedState,
                        text = stringResource(R.string.sum)
                    )
                } else {
                    // fillMaxWidth lets this single button span the row, unlike the paired buttons
                    // above.
                    AppPrimaryButton(
                        onClick = onSaveClick,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = isDataChangedState,
                        text = stringResource(R.string.save)
                    )
                }
            }
        }
    }
}

/**
 * Four footers are stacked: date-only with an accepted quantity, then date-time without one. Each
 * is drawn once with isAdopt, isDataChanged and a count of "1", and once with none of them and a
 * null count.
 */
@Preview
@Composable
private fun AcceptanceFooterViewPreview() {
    // A plain Column lays them out top to bottom. Each uses LocalDateTime.now(), so the shown date
    // changes between renders.
    Column {
        AcceptanceFooterView(
            data = AcceptanceFooterViewData(
                isAdopt = true,
                productUnit = ProductUnit.KG,
                isTimeAvailable = false,
                isDataChanged = true,
                count = "1",
                date = LocalDateTime.now(),
                acceptedQuantity = 13f
            ),
            onChangeCountListener = {},
            onAdoptClick = {},
            onCorrectionClick = {},
            onSumClick = {},
            onSaveClick = {},
            onDateChangeListener = {}
        )
        // Same as above but disabled and with an empty count, which shows the disabled Correction
        // and Sum buttons and no adopt button.
        AcceptanceFooterView(
            data = AcceptanceFooterViewData(
                isAdopt = false,
                productUnit = ProductUnit.KG,
                isTimeAvailable = false,
                isDataChanged = false,
                count = null,
                date = LocalDateTime.now(),
                acceptedQuantity = 13f
            ),
            onChangeCountListener = {},
            onAdoptClick = {},
            onCorrectionClick = {},
            onSumClick = {},
            onSaveClick = {},
            onDateChangeListener = {}
        )
        // A null acceptedQuantity switches this case to the enabled Save button, and
        // isTimeAvailable = true switches it to the date-time field.
        AcceptanceFooterView(
            data = AcceptanceFooterViewData(
                isAdopt = true,
                productUnit = ProductUnit.KG,
                isTimeAvailable = true,
                isDataChanged = true,
                count = "1",
                date = LocalDateTime.now(),
                acceptedQuantity = null
            ),
            onChangeCountListener = {},
            onAdoptClick = {},
            onCorrectionClick = {},
            onSumClick = {},
            onSaveClick = {},
            onDateChangeListener = {}
        )
        // This is the empty, disabled counterpart of the case above: a disabled Save button and no
        // adopt button.
        AcceptanceFooterView(
            data = AcceptanceFooterViewData(
                isAdopt = false,
                productUnit = ProductUnit.KG,
                isTimeAvailable = true,
                isDataChanged = false,
                count = null,
                date = LocalDateTime.now(),
                acceptedQuantity = null
            ),
            onChangeCountListener = {},
            onAdoptClick = {},
            onCorrectionClick = {},
            onSumClick = {},
            onSaveClick = {},
            onDateChangeListener = {}
        )
    }
}
