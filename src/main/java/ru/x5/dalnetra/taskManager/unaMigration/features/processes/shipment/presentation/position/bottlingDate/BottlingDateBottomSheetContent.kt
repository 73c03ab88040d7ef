/*
 * Shows a modal bottom sheet where the user adds a bottling-date entry with a quantity, or views
 * an existing one, and turns the user's actions into intents on BottlingDateBottomSheetComponent.
 * Content reads the component's UI state and maps the close and confirm callbacks to intents. The
 * private composable builds the sheet from state.data and keeps the date, the raw quantity text
 * and the parsed quantity in local Compose state. A new entry (id null) must have a date before it
 * can be confirmed. An existing entry shows its date read-only and can be deleted.
 * parseFormattedValue turns typed quantity text into a Float.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.common__add
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.common__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__bottling_date
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__consignment
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__new_stack
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity

import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Milliseconds the LaunchedEffect waits before it requests focus on the quantity field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
/**
 * Cap used by parseFormattedValue only for ProductUnit.ST, so typing "1500" for pieces yields
 * 999.0.
 */
private const val MAX_INT_NUMBER = 999L

/**
 * Confirm arguments are forwarded in order as id, date, quantity and the delete flag.
 */
@Composable
fun BottlingDateBottomSheetComponent.Content(modifier: Modifier = Modifier) = MviComponentContent {
    val state by uiState
    BottlingDateBottomSheetComponentContent(
        state = state,
        onClose = { postIntent(BottlingDateBottomSheetComponent.Intent.Close) },
        onConfirm = { id, date, quantity, toDelete ->
            postIntent(BottlingDateBottomSheetComponent.Intent.Confirm(id, date, quantity, toDelete))
        },
        modifier = modifier,
    )
}

@Composable
private fun BottlingDateBottomSheetComponentContent(
    state: BottlingDateBottomSheetComponent.State,
    onClose: () -> Unit,
    onConfirm: (Long?, LocalDateTime?, Float?, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn until the state carries data.
    val data = state.data ?: return

    // skipPartiallyExpanded makes the sheet open straight to its full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(sheetState, false, onClose, modifier) {
        // navigationBarsPadding and imePadding keep the form above the system navigation bar and
        // the on-screen keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            // Shared by the header row and the form column so both have the same side and bottom
            // spacing.
            val contentModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(bottom = HaloTheme.spacings.m8)
            Row(
                modifier = contentModifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title depends on id: a null id is a new stack, otherwise it is an existing
                // consignment.
                Text(
                    text = stringResource(
                        if (data.id == null) Res.string.features_shipment__new_stack else Res.string.features_shipment__consignment,
                    ),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
                // Deletion sends the stored date and quantity from data with toDelete true, not
                // the values typed into the form.
                if (data.id != null) {
                    // Requests deletion of the existing consignment
                    IconButton(
                        onClick = { onConfirm(data.id, data.bottlingDate, data.quantity, true) },
                        content = { Icon(imageVector = Icons.Default.Delete, contentDescription = null) },
                    )
                }
            }

            val focusRequester = remember { FocusRequester() }
            val focusManager = LocalFocusManager.current
            // Recomputed only when data.bottlingDate changes, and shows a dash when there is no
            // date.
            val bottlingDateText = remember(data.bottlingDate) { data.bottlingDate?.date?.let(LocalDateTimeFormat.dd_MM_yyyy::format) ?: "—" }
            // Raw text and parsed value are kept separately and survive recreation through
            // rememberSaveable. Both start as null, so the quantity field opens empty even for an
            // existing entry.
            val quantityTextState = rememberSaveable { mutableStateOf<String?>(null) }
            val quantityState = rememberSaveable { mutableStateOf<Float?>(null) }
            // Seeded from data only on first composition, so a later change to data.bottlingDate
            // does not reset the picked date.
            val bottlingDateState = remember { mutableStateOf(data.bottlingDate?.date) }
            val isBottlingDateErrorState = remember { mutableStateOf(false) }
            // Both the keyboard Done action and the Add button call this. It reads
            // bottlingDateState and quantityState at click time, so it always sees the latest
            // input.
            val onAcceptClick by rememberUpdatedState(
                remember(focusManager, data, onConfirm, quantityState) {
                    {
                        // Clearing focus first hides the keyboard before validation or
                        // confirmation.
                        focusManager.clearFocus()
                        // Only new entries require a date. An existing entry confirms even when
                        // its date is null.
                        if (data.id == null && bottlingDateState.value == null) {
                            isBottlingDateErrorState.value = true
                        } else {
                            // A picked date becomes that day at 00:00. The quantity is null when
                            // the field is empty or could not be parsed.
                            onConfirm(data.id, bottlingDateState.value?.run { LocalDateTime(this, LocalTime(0, 0)) }, quantityState.value, false)
                        }
                    }
                }
            )

            // Keyed on Unit, so it runs once when the sheet enters composition. It focuses the
            // quantity field so the keyboard opens without a tap.
            LaunchedEffect(Unit) {
                delay(KEYBOARD_OPEN_DELAY)
                focusRequester.requestFocus()
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                horizontalAlignment = Alignment.Start,
                modifier = contentModifier,
            ) {
                val fieldModifier = Modifier.fillMaxWidth()
                // New entries get an editable date picker, and picking a date clears the error
                // flag set by onAcceptClick.
                if (data.id == null) {
                    DateTextField(
                        "",
                        date = bottlingDateState.value,
                        onDateChange = {
                            bottlingDateState.value = it
                            isBottlingDateErrorState.value = false
                        },
                        modifier = fieldModifier,
                        labelText = stringResource(Res.string.features_shipment__bottling_date),
                        supportingText = if (isBottlingDateErrorState.value) "" else null,
                        isError = isBottlingDateErrorState.value,
                    )
                } else {
                    // Existing entries show the formatted date in a field that ignores edits.
                    HaloTextField(
                        text = bottlingDateText,
                        onTextChange = {},
                        modifier = fieldModifier,
                        state = HaloTextFieldState.NON_MODIFIABLE,
                    )
                }

                // KG allows decimal input and other units get a number keyboard. The Done action
                // submits through onAcceptClick.
                HaloTextField(
                    text = quantityTextState.value ?: "",
                    label = { Text(text = stringResource(Res.string.features_shipment__quantity)) },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = if (data.unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    onKeyboardActionButtonClick = KeyboardActionHandler { onAcceptClick() },
                    onTextChange = remember(quantityTextState, quantityState, data) {
                        { text ->
                            quantityTextState.value = text
                            // A missing unit is parsed as ST, so the 999 cap applies to it as
                            // well.
                            quantityState.value = if (text.isNotEmpty()) parseFormattedValue(text, data.unit ?: ProductUnit.ST) else null
                        }
                    },
                    modifier = fieldModifier.focusRequester(focusRequester),
                    trailingText = { Text(text = data.unit?.string() ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis) },
                )

                // Equal weights give Cancel and Add the same width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cancel posts Intent.Close through onClose without validating or confirming
                    // anything.
                    HaloSecondaryLargeButton(
                        onClick = onClose,
                        modifier = Modifier.weight(1f),
                        content = {
                            Text(
                                text = stringResource(Res.string.common__cancel),
                                maxLines = 1,
                                softWrap = false,
                                overflow = TextOverflow.Ellipsis,
                            )
                        },
                    )
                    // Add runs the same date check and confirm path as the keyboard Done action.
                    HaloPrimaryLargeButton(
                        onClick = { onAcceptClick() },
                        modifier = Modifier.weight(1f),
                        content = {
                            Text(
                                text = stringResource(Res.string.common__add),
                                maxLines = 1,
                                softWrap = false,
                                overflow = TextOverflow.Ellipsis,
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Returns null for empty or unparseable text. Values above 999 are clamped only for ST. For
 * example, "1 234,5" cleans to "1234.5", which stays 1234.5 for KG but becomes 999.0 for ST.
 */
fun parseFormattedValue(text: String, unit: ProductUnit): Float? {
    val result = if (text.isEmpty()) {
        null
    } else {
        // Spaces are removed first, so digit grouping such as "1 500" parses as 1500.
        val cleanedText = text.replace(" ", "")
        // A lone minus, dot or minus-dot is partial input while typing and maps to 0 instead of
        // null.
        when (cleanedText) {
            "-", ".", "-." -> 0F
            else -> {
                // Commas become dots, then every character other than digits, dot and minus is
                // dropped. Text that is still malformed, such as "1.2.3" or "1-2", makes
                // toFloatOrNull return null.
                val value = cleanedText
                    .replace(",", ".")
                    .replace(Regex("[^\\d.-]"), "")
                    .toFloatOrNull()

                value
            }
        }
    }

    // Only values above the cap are clamped. Negative results and non-ST units pass through
    // unchanged, so "-5" stays -5.0.
    val isConsiderCutOffValue = result != null && unit == ProductUnit.ST && result > MAX_INT_NUMBER

    return when {
        isConsiderCutOffValue -> MAX_INT_NUMBER.toFloat()
        else -> result
    }
}
