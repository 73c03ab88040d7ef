/*
 * Renders the acceptance footer: a quantity field, an expiry ("valid until") field and a row of
 * action buttons. The caller owns the data. The footer keeps only the typed quantity text locally
 * and reports every edit, date change and button tap through the callbacks. The unit in data
 * decides which numeric input rule the quantity field uses. Whether a quantity was already
 * accepted decides whether the user sees Correction and Sum or a single Save. All buttons are
 * enabled only while data.isDataChanged is true.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__valid_until

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.LegacyDateTimeTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Upper bound for weight input (KG), paired with three fraction digits below, so the largest value
 * has exactly that precision.
 */
private const val MAX_FLOAT_NUMBER = 999.999
/**
 * Upper bound for whole-unit input (ST, UP), matching the integer part of the weight limit.
 */
private const val MAX_INT_NUMBER = 999L

@Composable
internal fun AcceptanceFooterView(
    modifier: Modifier = Modifier,
    data: AcceptanceFooterViewData,
    onChangeCountListener: (newCount: String) -> Unit,
    onAdoptClick: () -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDateChangeListener: (LocalDateTime?) -> Unit,
) {
    // Used only by the IME Done action, which drops focus from the quantity field.
    val focusManager = LocalFocusManager.current

    // Keyed on data.count, so local edits survive recomposition but are reset whenever a new count
    // arrives from the caller.
    // The count comes back from the component as typed (or already formatted), so it is shown
    // as is: reformatting it would drop a trailing separator ("1." becomes "1") on every edit.
    var quantityState by remember(data.count) { mutableStateOf(data.count.orEmpty()) }
    // Keyed on the flag itself, so it is rebuilt with each new value and always equals
    // data.isDataChanged; it gates the enabled state of every action button.
    val isDataChangedState by remember(data.isDataChanged) { mutableStateOf(data.isDataChanged) }

    // Rebuilt only when the unit changes. Switching units swaps the rule without resetting the
    // quantity text, which is keyed on data.count instead.
    val transformation = remember(data.productUnit) {
        when (data.productUnit) {
            // Weight accepts fractions: bounds 0.0 to 999.999 with at most three fraction digits.
            ProductUnit.KG -> InputTransformation.floatingNumber(
                minNumber = 0.0,
                maxNumber = MAX_FLOAT_NUMBER,
                maxFractionDigits = 3,
            )
            // Piece units take whole numbers from 0 to 999. This `when` is used as a value and has
            // no else branch, so it must cover every ProductUnit case; a new unit needs its own
            // branch here.
            ProductUnit.ST, ProductUnit.UP -> InputTransformation.nonFloatingNumber(
                minNumber = 0L,
                maxNumber = MAX_INT_NUMBER,
            )
        }
    }

    // The caller's modifier is applied only to this outer surface; inner layout uses fresh
    // modifiers.
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The quantity and expiry fields split the width left after the m4 spacer by weight: 6
            // to 8 when time is shown, 6 to 6 for the date-only field.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The field shows the count's text as entered; the input transformation keeps it a
                // number for the unit.
                HaloTextField(
                    modifier = Modifier.weight(6f),
                    value = quantityState,
                    onValueChange = {
                        quantityState = it
                        onChangeCountListener(it)
                    },
                    label = { Text(text = "Quantity") },
                    inputTransformation = transformation,
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done,
                    ),
                    onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } },
                    trailingIcon = {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Unit label shown inside the quantity field, taken from
                            // data.productUnit.
                            Text(
                                text = data.productUnit.string(),
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.bodySmall,
                            )
                            // The adopt button sits in the trailing slot only when data.isAdopt is
                            // true.
                            if (data.isAdopt) {
                                AppAdoptButton(onClick = onAdoptClick)
                            }
                        }
                    },
                )
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                // With time available, the full date-time field is used; otherwise only the
                // calendar date is edited.
                if (data.isTimeAvailable) {
                    // Reports the dateTime of a Value state upward. Any other state, such as Empty
                    // after clearing, is reported as null. Manual entry only, since the picker is
                    // disabled.
                    LegacyDateTimeTextField(
                        modifier = Modifier.weight(8f),
                        labelText = stringResource(Res.string.features_acceptance__valid_until),
                        state = when (val date = data.date) {
                            // A missing date maps to the Empty state, so a null data.date shows an
                            // empty field.
                            null -> LegacyDateTimeTextFieldState.Empty
                            else -> LegacyDateTimeTextFieldState.Value(date)
                        },
                        onStateChange = { newDate ->
                            onDateChangeListener(
                                (newDate as? LegacyDateTimeTextFieldState.Value)?.dateTime,
                            )
                        },
                        enablePicker = false,
                    )
                } else {
                    // Shows only the date part of data.date. A picked date is sent back at
                    // 00:00:00, e.g. a chosen date D becomes D at midnight, dropping any time held
                    // before. A null pick is passed on as null.
                    DateTextField(
                        "",
                        modifier = Modifier.weight(6f),
                        labelText = stringResource(Res.string.features_acceptance__valid_until),
                        date = data.date?.date,
                        onDateChange = { newDate ->
                            onDateChangeListener(newDate?.atTime(0, 0, 0))
                        },
                    )
                }
            }
            // Action row, spaced m8 below the fields.
            Row(
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A non-null accepted quantity above zero means something was already accepted, so
                // the user chooses between Correction and Sum. A null or zero quantity leads to
                // the single Save branch.
                if (data.acceptedQuantity != null && data.acceptedQuantity.toFloat() > 0f) {
                    HaloSecondaryLargeButton(
                        modifier = Modifier.weight(1f),
                        enabled = isDataChangedState,
                        onClick = onCorrectionClick,
                    ) {
                        Text(text = "Correction")
                    }
                    // The m8 spacer keeps the two equal-weight buttons apart; each takes half the
                    // remaining width.
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                    HaloPrimaryLargeButton(
                        modifier = Modifier.weight(1f),
                        enabled = isDataChangedState,
                        onClick = onSumClick,
                    ) {
                        Text(text = "Sum")
                    }
                } else {
                    // With nothing accepted yet, Save is the only action and spans the full row.
                    HaloPrimaryLargeButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = isDataChangedState,
                        onClick = onSaveClick,
                    ) {
                        Text(text = "Save")
                    }
                }
            }
        }
    }
}
