/*
 * Shows a bottom sheet where the user edits a write-off position's quantity and, when required,
 * its expiration date, rendering only from component state and reporting each action as an intent.
 * The component extension reads the current uiState and passes postIntent to the stateless
 * content. On entry the sheet expands and the quantity field takes focus after a short delay. Each
 * text edit is parsed and sent as QuantityChange, and a picked date is sent as
 * ExpirationDateChange. Confirming hides the sheet before sending DataEnter, and dismissing sends
 * Dismissed. KG positions take decimal input, while other units take whole numbers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__expiration_date_label
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__quantity_editing
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components.parseFormattedValue

/**
 * Milliseconds passed to delay before the quantity field requests focus.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
/**
 * Upper bound for KG input; with maxFractionDigits = 3 the largest accepted entry is 999.999.
 */
private const val MAX_FLOAT_NUMBER = 999.999
/**
 * Upper bound for whole-number input of non-KG units, paired with a lower bound of 0.
 */
private const val MAX_INT_NUMBER = 999L

/**
 * Binds the component to the stateless content by passing uiState.value as state and postIntent as
 * the intent callback, so the content never holds the component itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditQuantityComponent.Content(
    modifier: Modifier = Modifier,
) {
    MviComponentContent {
        EditQuantityContent(
            state = uiState.value,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Keeps only local UI state (field text, sheet and focus state); everything the user changes goes
 * out through onIntent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditQuantityContent(
    state: EditQuantityComponent.State,
    onIntent: (EditQuantityComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // skipPartiallyExpanded makes the sheet move between hidden and fully expanded with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Keyed on sheetState, so expand runs once when the sheet enters composition rather than on
    // every recomposition.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }

    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismiss = {
            coroutineScope.launch {
                // Only the intent is sent here; this lambda does not hide the sheet itself.
                onIntent(EditQuantityComponent.Intent.Dismissed)
            }
        },
        modifier = modifier,
    ) {
        // Captured once so both the keyboard Done action and the confirm button can clear focus
        // and close the keyboard.
        val focusManager = LocalFocusManager.current

        val quantityFieldFocusRequester = remember { FocusRequester() }
        // Focus the quantity field once the sheet has had time to open, so the keyboard shows up
        LaunchedEffect(Unit) {
            delay(KEYBOARD_OPEN_DELAY)
            quantityFieldFocusRequester.requestFocus()
        }
        // Read up front and used as the date field's supporting text only while
        // isExpirationDateError is true.
        val checkExpirationDateErrorText =
            stringResource(Res.string.features_write_off__remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date)

        val currentQuantity = state.quantity
        val expirationDate = state.expirationDate
        val unit = state.unit

        // The text is rebuilt whenever state.quantity changes, and otherwise keeps what the user
        // typed. Weight units use the weight formatter and other units the
        // quantity formatter. A null quantity shows as an empty field.
        var text by remember(state.quantity) {
            // The remember key is compared by equality. If an edit leaves state.quantity equal to
            // its old value, the typed text survives. If the value changes, the text is replaced
            // by the formatted one.
            mutableStateOf(
                currentQuantity?.let {
                    if (unit == ProductUnit.KG) {
                        weightFormatter().format(it)
                    } else {
                        quantityFormatter().format(it)
                    }
                }.orEmpty(),
            )
        }

        // KG accepts 0.0 to 999.999 with at most three fraction digits; every other unit accepts
        // whole numbers from 0 to 999.
        val inputTransformation = if (unit == ProductUnit.KG) {
            InputTransformation.floatingNumber(
                minNumber = 0.0,
                maxNumber = MAX_FLOAT_NUMBER,
                maxFractionDigits = 3,
            )
        } else {
            InputTransformation.nonFloatingNumber(
                minNumber = 0L,
                maxNumber = MAX_INT_NUMBER,
            )
        }

        // Navigation bar and IME padding here keep the sheet title clear of the system bar and the
        // keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(Res.string.features_write_off__quantity_editing),
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8,
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
        }

        HaloTextField(
            text = text,
            onTextChange = {
                text = it
                val number = if (it.isNotEmpty()) {
                    // The unit is passed along so that the parse matches the unit-specific format
                    // the field uses.
                    parseFormattedValue(it, state.unit)
                } else {
                    // A cleared field reports null rather than zero, and a null state.quantity
                    // keeps the confirm button disabled.
                    null
                }
                onIntent(EditQuantityComponent.Intent.QuantityChange(number))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)
                .focusRequester(quantityFieldFocusRequester),
            label = {
                Text(text = stringResource(Res.string.features_write_off__quantity_editing))
            },
            trailingIcon = {
                Text(
                    text = state.unit.string(),
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyMedium,
                )
            },
            inputTransformation = inputTransformation,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = if (unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            onKeyboardActionButtonClick = KeyboardActionHandler {
                // Done only closes the keyboard; it does not confirm the entry or send any intent.
                focusManager.clearFocus()
            },
        )

        // The date field appears only when isExpirationDates is true; otherwise the date has no
        // effect on the confirm button.
        if (state.isExpirationDates) {
            // When isExpirationDateError is true, the field is marked as an error and the
            // shelf-life message is shown beneath it.
            DateTextField(
                headline = stringResource(Res.string.features_write_off__expiration_date_label),
                labelText = stringResource(Res.string.features_write_off__expiration_date_label),
                date = state.expirationDate,
                isError = state.isExpirationDateError,
                supportingText = if (state.isExpirationDateError) checkExpirationDateErrorText else null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m4,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8,
                    ),
                onDateChange = { date ->
                    date?.let {
                        // A null date from the field is dropped, so clearing the date sends no
                        // intent and the state keeps its last date.
                        onIntent(EditQuantityComponent.Intent.ExpirationDateChange(it))
                    }
                },
            )
        }

        // Enabled only with a quantity, a date when dates are required, and no date error. For
        // example, quantity 5 with isExpirationDates true and no date leaves it disabled. Picking
        // a date without an error enables it, and with isExpirationDates false the date is
        // ignored.
        HaloPrimaryLargeButton(
            onClick = {
                focusManager.clearFocus()
                coroutineScope.launch {
                    // hide suspends until the sheet has finished closing, so DataEnter is sent
                    // only after the sheet is hidden.
                    sheetState.hide()
                    // Sent from the same coroutine as hide, so it runs only after hide has
                    // returned.
                    onIntent(EditQuantityComponent.Intent.DataEnter)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m8),
            enabled = currentQuantity != null &&
                    (expirationDate != null || !state.isExpirationDates) &&
                    !state.isExpirationDateError,
            content = {

            },
        )
    }
}
