/*
 * Renders a footer for a counted inventory position: the counted amount with its unit and a
 * breakdown by `data.quantum`, two numeric input fields (pieces, and a count labelled as
 * packages), and action buttons. Each field keeps its own text in remembered state keyed on the
 * matching upstream value, so user typing survives recomposition but is replaced when the parent
 * supplies a new value. Edits go up through `onPieceChange` and `onQuantumCountChange` as parsed
 * numbers, or null when the field is empty. Every button clears focus before invoking its
 * callback, and the button set depends on `isNewPosition` and `counted`.
 */
package ru.x5.mrm.inventory.common.ui.local

import ru.x5.mrm.core.model.ProductUnit
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R

/**
 * Milliseconds the focus effect waits before asking the piece field for focus.
 */
private const val OPEN_KEYBOARD_DELAY = 500L

@Composable
fun LocalInventoryPositionDetailWithQuantumFooter(
    data: UiLocalInventoryPositionFooterWithQuantumData,
    onPieceChange: (Float?) -> Unit,
    onQuantumCountChange: (Int?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false
) {
    val focusManager: FocusManager = LocalFocusManager.current
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // The effect is keyed on Unit, so it starts once when this branch enters composition; if
    // `requestFocus` turns false during the wait, the effect leaves composition and is cancelled
    // before focus is requested.
    if (requestFocus) {
        LaunchedEffect(key1 = Unit) {
            delay(OPEN_KEYBOARD_DELAY)
            focusRequester.requestFocus()
        }
    }
    Surface(
        modifier = modifier,
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.large
    ) {
        // A single formatter instance is remembered and shared by both text fields, so both apply
        // the same input rules.
        val formatter = remember { PositiveIntTextFieldValueFormatter(999, true) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp16
                )
        ) {
            // Keyed on `data.piece`: if the parent writes a parsed value back into `data.piece`,
            // the key changes and the typed text is replaced by the formatted value; a null piece
            // leaves the field empty.
            var pieceValue: String? by remember(data.piece) { mutableStateOf(data.piece?.let { quantityFormatter().format(it) }) }
            // Same pattern as `pieceValue`, keyed on `data.countedQuantum`.
            var countQuantityValue: String? by remember(data.countedQuantum) {
                mutableStateOf(data.countedQuantum?.let { quantityFormatter().format(it) })
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // One options object is shared by both fields: numeric keyboard with a Done
                // action, which each field's `KeyboardActions` turns into clearing focus.
                val keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
                // counted
                val counted = remember(data.counted) { data.counted?.let(quantityFormatter()::format) }
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(id = R.string.counted),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary
                    )
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            text = counted ?: "-",
                            style = AppTheme.typography.h6,
                            color = AppTheme.colors.textPrimary
                        )
                        Text(
                            modifier = Modifier
                                .alignByBaseline()
                                .padding(start = AppTheme.dimens.offset.dp4),
                            text = data.unit.string(),
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary
                        )
                    }
                    // Second line under the counted value: `counted` split into whole multiples of
                    // `quantum` and a remainder (see `createPieceAndUnitText`).
                    Text(
                        text = createPieceAndUnitText(data.counted, data.quantum),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                // piece
                val onFieldPieceKeyboardDone = remember(key1 = focusManager) {
                    KeyboardActions(onDone = { focusManager.clearFocus() })
                }
                // Rebuilt whenever `pieceValue` or the callback changes. The lambda first stores
                // the raw text so the field shows exactly what was typed, then reports the value
                // parsed by `quantityFormatter()` as a Float; an empty string is reported as null
                // instead of being parsed.
                val onPieceValueChange = remember(key1 = pieceValue, key2 = onPieceChange) {
                    {
                        newPiece: String ->
                            pieceValue = newPiece
                            onPieceChange(newPiece.takeIf { it.isNotEmpty() }?.let(quantityFormatter()::parse)?.toFloat())
                    }
                }

                // Only this field receives the shared `focusRequester`, so the delayed focus
                // request always lands here.
                AppTextField(
                    text = pieceValue,
                    onTextChanged = onPieceValueChange,
                    modifier = Modifier.weight(1f),
                    labelText = stringResource(id = R.string.pieces),
                    trailingBox = {
                        Text(
                            text = data.unit.string(),
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                    textFormatter = formatter,
                    focusRequester = focusRequester,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = onFieldPieceKeyboardDone
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                // quantum
                Column(modifier = Modifier.weight(1f)) {
                    val onFieldQuantityKeyboardDone = remember(key1 = focusManager) {
                        KeyboardActions(onDone = {
                            focusManager.clearFocus()
                        })
                    }
                    // Mirrors the piece handler, but the parsed number is converted with
                    // `toInt()`, which drops any fractional part before it reaches
                    // `onQuantumCountChange`; empty text is reported as null.
                    val onCountQuantityChange = remember(key1 = countQuantityValue, key2 = onQuantumCountChange) {
                        {
                            newQuantum: String ->
                                countQuantityValue = newQuantum
                                onQuantumCountChange(newQuantum.takeIf { it.isNotEmpty() }?.let(quantityFormatter()::parse)?.toInt())
                        }
                    }
                    AppTextField(
                        text = countQuantityValue,
                        onTextChanged = onCountQuantityChange,
                        labelText = stringResource(id = R.string.packages),
                        trailingBox = {
                        },
                        textFormatter = formatter,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = onFieldQuantityKeyboardDone,
                        focusRequester = remember { FocusRequester() }
                    )

                    // Shows the raw `data.quantum` integer followed by the per-pack label, centred
                    // under the field.
                    Text(
                        text = "${data.quantum} ${stringResource(id = R.string.pieces_per_pack)}",
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
            // True when either field holds any text; the same flag enables whichever buttons are
            // shown, so clearing both fields disables them all.
            val saveButtonEnabled = pieceValue.isNullOrEmpty().not() || countQuantityValue.isNullOrEmpty().not()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // An existing position that already has a counted value gets Correction and Sum
                // side by side; a new position, or one with `counted == null`, gets a single
                // full-width Save button.
                if (data.isNewPosition.not() && data.counted != null) {
                    // correction
                    val onButtonCorrectionClick = remember(onCorrectionClick, focusManager) {
                        {
                            // Focus is cleared before the callback so no field is still being
                            // edited when the parent acts on the click.
                            focusManager.clearFocus()
                            onCorrectionClick()
                        }
                    }
                    AppSecondaryButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.correction),
                        enabled = saveButtonEnabled,
                        onClick = onButtonCorrectionClick
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    // sum
                    val onButtonSumClick = remember(onSumClick, focusManager) {
                        {
                            // Same ordering as the correction handler: clear focus, then notify.
                            focusManager.clearFocus()
                            onSumClick()
                        }
                    }
                    AppPrimaryButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.sum),
                        enabled = saveButtonEnabled,
                        onClick = onButtonSumClick
                    )
                } else {
                    // save
                    val onButtonSaveClick = remember(onSaveClick, focusManager) {
                        {
                            // Same ordering as the other buttons: clear focus, then notify.
                            focusManager.clearFocus()
                            onSaveClick()
                        }
                    }
                    AppPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.save),
                        enabled = saveButtonEnabled,
                        onClick = onButtonSaveClick
                    )
                }
            }
        }
    }
}

/**
 * Splits `counted` into multiples of `quantum` and a remainder after truncating it to Int.
 * Example: counted 25.7 with quantum 10 gives 25 / 10 = 2 and 25 % 10 = 5, so the text is "2 "
 * plus the unit_up string, then ", 5 " plus the unit_st string; counted 30 gives only the first
 * part, 3 with unit_up.
 */
@Composable
private fun createPieceAndUnitText(
    counted: Float?,
    quantum: Int
): String {
    // A null `counted` is treated as 0 for both the quotient and the remainder.
    val calculatedQuantum = if (counted != null) counted.toInt() / quantum else 0
    val calculatedPiece = if (counted != null) counted.toInt() % quantum else 0
    // A zero part produces an empty string instead of "0" with a unit label, so it is left out of
    // the joined text.
    val calculatedQuantumText = if (calculatedQuantum != 0) {
        "$calculatedQuantum ${stringResource(id = R.string.unit_up)}"
    } else ""
    val calculatedPieceText = if (calculatedPiece != 0) {
        "$calculatedPiece ${stringResource(id = R.string.unit_st)}"
    } else ""
    // The two parts are joined with ", " only when both are non-zero; otherwise whichever part
    // is non-empty is returned.
    return if (calculatedQuantumText.isNotEmpty() && calculatedPieceText.isNotEmpty()) {
        "$calculatedQuantumText, $calculatedPieceText"
    } else {
        // When both parts are zero, for example counted 0 or null, this returns the empty piece
        // text and the caption line under the counted value shows nothing.
        calculatedQuantumText.ifEmpty { calculatedPieceText }
    }
}

/**
 * Preview with `isNewPosition = true`, so the single Save button branch is rendered; counted 0
 * also leaves the breakdown line empty.
 */
@Composable
@Preview
private fun LocalInventoryPositionWithQuantumFooterPreview() {
    // The footer reads colours, typography and dimensions from `AppTheme`, so it is wrapped in it
    // here.
    AppTheme {
        LocalInventoryPositionDetailWithQuantumFooter(
            data = UiLocalInventoryPositionFooterWithQuantumData(
                quantum = 10,
                counted = 0f,
                piece = 0f,
                countedQuantum = 0,
                unit = ProductUnit.KG,
                isNewPosition = true
            ),
            onPieceChange = {},
            onQuantumCountChange = {},
            onSaveClick = {},
            onCorrectionClick = {},
            onSumClick = {}
        )
    }
}
