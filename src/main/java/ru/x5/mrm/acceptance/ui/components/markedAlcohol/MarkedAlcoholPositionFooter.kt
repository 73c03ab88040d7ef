/*
 * Draws the footer of a marked-alcohol position screen and picks one of three layouts from the
 * acceptance mode. Two of the layouts keep the quantity as local text. They limit it by unit with
 * a text formatter, parse it back to a Float on each edit and send it up through onQuantityChange.
 * Their buttons clear focus before calling the parent's callback. The third layout only shows the
 * accepted total and has no input. Both editable layouts request focus on the field
 * OPEN_KEYBOARD_DELAY milliseconds after they appear.
 */
package ru.x5.mrm.acceptance.ui.components.markedAlcohol

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.UiMarkedAlcoholAcceptanceMode
import ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance.model.UiMarkedAlcoholPosition
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.ktx.toString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ProductUnit.KG
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R

/**
 * Each callback goes only to the layout that uses it. WITHOUT_CIS gets quantity change, take-over,
 * correction and sum. ENTER_ACTUAL_QUANTITY gets quantity change, save and cancel. CIS gets no
 * callbacks. Any mode not matched here reaches the empty else branch, and no footer is drawn.
 */
@Composable
fun MarkedAlcoholPositionFooter(
    data: UiMarkedAlcoholPosition,
    acceptanceMode: UiMarkedAlcoholAcceptanceMode,
    onQuantityChange: (Float?) -> Unit,
    onTakeOverQuantityClick: () -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (acceptanceMode) {
        UiMarkedAlcoholAcceptanceMode.WITHOUT_CIS -> WithoutCisBlock(
            data = data,
            onQuantityChange = onQuantityChange,
            onTakeOverQuantityClick = onTakeOverQuantityClick,
            onCorrectionClick = onCorrectionClick,
            onSumClick = onSumClick,
            modifier = modifier,
        )

        UiMarkedAlcoholAcceptanceMode.CIS -> WithCisBlock(
            data = data,
            modifier = modifier,
        )

        UiMarkedAlcoholAcceptanceMode.ENTER_ACTUAL_QUANTITY -> EnterActualQuantityBlock(
            data = data,
            onQuantityChange = onQuantityChange,
            onSaveClick = onSaveClick,
            onCancelClick = onCancelClick,
            modifier = modifier,
        )
        else -> {}
    }
}

/**
 * Lets the user enter a quantity for a position accepted without scanning codes. The accepted
 * amount sits on the left and the editable quantity on the right. Below them are take-over
 * (optional), correction and sum buttons. Correction and sum stay disabled while the field text is
 * empty.
 */
@Composable
private fun WithoutCisBlock(
    data: UiMarkedAlcoholPosition,
    onQuantityChange: (Float?) -> Unit,
    onTakeOverQuantityClick: () -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // The requester is remembered so that the same instance stays attached to the text field
    // across recompositions, and the delayed request below reaches it.
    val focusRequester = remember { FocusRequester() }

    // Focus the quantity field after a short delay so the keyboard opens once the block is shown
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once while this block stays in composition.
        // Switching to another mode and back starts it again and refocuses the field.
        delay(OPEN_KEYBOARD_DELAY)
        focusRequester.requestFocus()
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.offset.side)
            .padding(top = AppTheme.dimens.offset.dp12, bottom = AppTheme.dimens.offset.dp12),
    ) {
        // There are no remember keys, so the formatter is fixed by the unit at first composition.
        // KG uses the float formatter with max 9999.999. Every other unit uses the int formatter
        // with max 9999. A later change of data.unit does not swap it.
        val formatter: TextFieldValueFormatter =
            remember {
                if (data.unit == KG) {
                    PositiveFloatTextFieldValueFormatter(
                        max = 9999.999f
                    )
                } else {
                    PositiveIntTextFieldValueFormatter(max = 9999)
                }
            }
        // The text is keyed on data.currentQuantity, so a new upstream value replaces whatever the
        // user typed with its formatted form. Null becomes an empty field. KG values go through
        // weightFormatter and all others through quantityFormatter. If the parsed value sent up
        // comes back as a different currentQuantity, the text is rewritten to that formatted
        // value.
        var currentQuantity by remember(data.currentQuantity) {
            mutableStateOf(
                data.currentQuantity?.let {
                    when (data.unit) {
                        KG -> weightFormatter().format(it)
                        else -> quantityFormatter().format(it)
                    }
                } ?: "",
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The side shown depends on tnWithoutDataMatrix. When it is non-null, the label shows
            // acceptedWithoutDataMatrix, otherwise acceptedQuantity, and a null amount becomes
            // "0". For example, with tnWithoutDataMatrix = 10, acceptedWithoutDataMatrix = 0 and
            // acceptedQuantity = 5, the formatted 0 is shown, not the 5.
            val accepted by remember(
                data.tnWithoutDataMatrix,
                data.acceptedQuantity,
                data.acceptedWithoutDataMatrix,
            ) {
                mutableStateOf(
                    if (data.tnWithoutDataMatrix != null) {
                        data.acceptedWithoutDataMatrix?.let {
                            when (data.unit) {
                                KG -> weightFormatter().format(it)
                                else -> quantityFormatter().format(it)
                            }
                        } ?: "0"
                    } else {
                        data.acceptedQuantity?.let {
                            when (data.unit) {
                                KG -> weightFormatter().format(it)
                                else -> quantityFormatter().format(it)
                            }
                        } ?: "0"
                    },
                )
            }
            // The accepted column has a fixed width of 132 dp. The text field's weight(1f) then
            // takes all remaining row width.
            Column(modifier = Modifier.width(132.dp)) {
                Text(
                    text = stringResource(
                        if (data.tnWithoutDataMatrix != null) {
                            R.string.accepted_without_dm
                        } else {
                            R.string.accepted
                        },
                    ),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary,
                )
                // The number and the unit use different text styles. alignByBaseline makes them
                // share a baseline instead of top-aligning their boxes.
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = accepted,
                        modifier = Modifier.alignByBaseline(),
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textPrimary,
                    )
                    Text(
                        text = data.unit.string(),
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = AppTheme.dimens.offset.dp4),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
            // The raw text is always stored first, so the field shows exactly what was typed. The
            // parent then gets the number parsed with the unit's formatter, or null when the text
            // is empty. If parsing returns null for non-empty text, null is also sent up while the
            // text stays. The currentQuantity key makes a new lambda after every keystroke.
            val onValueChange = remember(currentQuantity, data, onQuantityChange) {
                { value: String ->
                    currentQuantity = value
                    onQuantityChange(
                        when {
                            value.isNotEmpty() -> {
                                when (data.unit) {
                                    KG -> weightFormatter().parse(value)?.toFloat()
                                    else -> quantityFormatter().parse(value)?.toFloat()
                                }
                            }

                            else -> {
                                null
                            }
                        },
                    )
                }
            }
            // Done on the keyboard only clears focus, which hides the keyboard. It does not
            // trigger correction or sum.
            val actions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(focusManager) {
                    {
                        focusManager.clearFocus()
                    }
                },
            )
            AppTextField(
                text = currentQuantity,
                onTextChanged = onValueChange,
                modifier = Modifier.weight(1f),
                selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                labelText = stringResource(
                    if (data.tnWithoutDataMatrix != null) {
                        R.string.quantity_without_dm
                    } else {
                        R.string.quantity
                    },
                ),
                trailingBox = {
                    Text(
                        text = data.unit.string(),
                        color = AppTheme.colors.textAdditional,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body2,
                    )
                },
                keyboardActions = actions,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (data.unit == KG) KeyboardType.Decimal else KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                textFormatter = formatter,
                focusRequester = focusRequester,
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp12))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // The take-over button and its trailing spacer are both inside this branch. When
            // take-over is unavailable, correction and sum split the row with no leading gap.
            // Take-over is enabled even when the field is empty.
            if (data.availabilityToTakeOverQuantity) {
                val takeOver = remember(focusManager, onTakeOverQuantityClick) {
                    {
                        focusManager.clearFocus()
                        onTakeOverQuantityClick()
                    }
                }
                AppSecondaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.take_over_quantity),
                    onClick = takeOver,
                    enabled = true,
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side / 2))
            }
            // Each button handler clears focus before calling the parent, so the field loses focus
            // before the parent reacts to the click.
            val correction = remember(focusManager, onCorrectionClick) {
                {
                    focusManager.clearFocus()
                    onCorrectionClick()
                }
            }

            // The enabled state tests the text, not the parsed value. Non-empty text that failed
            // to parse, and so was sent up as null, still enables correction and sum.
            AppSecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.correction),
                onClick = correction,
                enabled = currentQuantity.isNotEmpty(),
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side / 2))
            val sum = remember(focusManager, onSumClick) {
                {
                    focusManager.clearFocus()
                    onSumClick()
                }
            }
            AppPrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sum),
                onClick = sum,
                enabled = currentQuantity.isNotEmpty(),
            )
        }
    }
}

/**
 * A read-only summary for code-scanning mode. It shows a title, a hint in the negative colour
 * asking to scan the datamatrix, and the accepted total with its unit on the right. There is no
 * input, no focus handling and no callbacks.
 */
@Composable
private fun WithCisBlock(
    data: UiMarkedAlcoholPosition,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.offset.side,
                    top = AppTheme.dimens.offset.dp16,
                    end = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.dp16,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        if (data.tnWithDataMatrix != null) {
                            R.string.accepted_with_datamatrix
                        } else {
                            R.string.products_accepted
                        },
                    ),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary,
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.to_scan_datamatrix),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.negative,
                )
            }
            // The formatter is keyed on data.unit, so a unit change selects the other formatter.
            // The text below is keyed on this formatter and is rebuilt to match.
            val formatter = remember(data.unit) {
                when (data.unit) {
                    KG -> weightFormatter()
                    else -> quantityFormatter()
                }
            }
            Text(
                modifier = Modifier,
                text = remember(
                    data.tnWithDataMatrix,
                    data.acceptedQuantity,
                    data.acceptedWithDataMatrix,
                    formatter,
                ) {
                    // If tnWithDataMatrix is non-null, acceptedWithDataMatrix is shown, falling
                    // back to "0" when it is null. Otherwise acceptedQuantity goes through the
                    // toString(formatter) extension with the same fallback. The unit label is
                    // appended outside remember, so it is recomputed on every recomposition. For
                    // example, acceptedQuantity 5 with unit ST gives the formatted 5, a space,
                    // then the ST unit string.
                    if (data.tnWithDataMatrix != null) {
                        data.acceptedWithDataMatrix?.toString(formatter) ?: "0"
                    } else {
                        data.acceptedQuantity.toString(formatter) ?: "0"
                    }
                } + " ${data.unit.string()}",
                style = AppTheme.typography.h4,
                color = AppTheme.colors.textPrimary,
            )
        }
    }
}

/**
 * Uses the same input handling as WithoutCisBlock: the delayed focus, the unit-based formatter and
 * the local text reported as a Float or null. The differences are a full-width field with no
 * accepted-amount column and Cancel/Save buttons. Cancel is always enabled, and Save only while
 * the text is non-empty.
 */
@Composable
private fun EnterActualQuantityBlock(
    data: UiMarkedAlcoholPosition,
    onQuantityChange: (Float?) -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Focus the quantity field after a short delay so the keyboard opens once the block is shown
    LaunchedEffect(Unit) {
        delay(OPEN_KEYBOARD_DELAY)
        focusRequester.requestFocus()
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.offset.side)
            .padding(top = AppTheme.dimens.offset.dp12, bottom = AppTheme.dimens.offset.dp12),
    ) {
        // As in the other editable block, the formatter is fixed at first composition. KG allows
        // up to 9999.999 and any other unit up to 9999.
        val formatter: TextFieldValueFormatter =
            remember {
                if (data.unit == KG) {
                    PositiveFloatTextFieldValueFormatter(
                        max = 9999.999f
                    )
                } else {
                    PositiveIntTextFieldValueFormatter(max = 9999)
                }
            }
        // The local text resets to the formatted upstream value whenever data.currentQuantity
        // changes. Null shows as an empty field.
        var currentQuantity by remember(data.currentQuantity) {
            mutableStateOf(
                data.currentQuantity?.let {
                    when (data.unit) {
                        KG -> weightFormatter().format(it)
                        else -> quantityFormatter().format(it)
                    }
                } ?: "",
            )
        }

        // The typed text is stored as is. Empty text is sent up as null, and any other text is
        // parsed with weightFormatter for KG or quantityFormatter otherwise.
        val onValueChange = remember(currentQuantity, data, onQuantityChange) {
            { value: String ->
                currentQuantity = value
                onQuantityChange(
                    when {
                        value.isNotEmpty() -> {
                            when (data.unit) {
                                KG -> weightFormatter().parse(value)?.toFloat()
                                else -> quantityFormatter().parse(value)?.toFloat()
                            }
                        }

                        else -> {
                            null
                        }
                    },
                )
            }
        }
        // Done only clears focus and hides the keyboard. Saving still needs the Save button.
        val actions = KeyboardActions(
            onDone = remember<KeyboardActionScope.() -> Unit>(focusManager) {
                {
                    focusManager.clearFocus()
                }
            },
        )
        AppTextField(
            text = currentQuantity,
            onTextChanged = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
            labelText = stringResource(R.string.enter_actual_quantity),
            trailingBox = {
                Text(
                    text = data.unit.string(),
                    color = AppTheme.colors.textAdditional,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body2,
                )
            },
            keyboardActions = actions,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = if (data.unit == KG) KeyboardType.Decimal else KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            textFormatter = formatter,
            focusRequester = focusRequester,
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp12))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel clears focus, then calls the parent. It is enabled at all times, so the user
            // can leave this mode with an empty field.
            val cancel = remember(focusManager, onCancelClick) {
                {
                    focusManager.clearFocus()
                    onCancelClick()
                }
            }

            AppSecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.cancel),
                onClick = cancel,
                enabled = true,
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side / 2))
            val save = remember(focusManager, onSaveClick) {
                {
                    focusManager.clearFocus()
                    onSaveClick()
                }
            }
            // Save is enabled only while the text is non-empty. With an empty field, the last
            // value sent through onQuantityChange was null.
            AppPrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.save),
                onClick = save,
                enabled = currentQuantity.isNotEmpty(),
            )
        }
    }
}

/**
 * The wait in milliseconds before both editable blocks call requestFocus on their text field.
 */
private const val OPEN_KEYBOARD_DELAY = 500L

/**
 * Previews WITHOUT_CIS mode. Because tnWithoutDataMatrix is 10, the accepted label uses
 * acceptedWithoutDataMatrix (0) instead of acceptedQuantity (5). availabilityToTakeOverQuantity is
 * true, so the take-over button appears. currentQuantity is null, so the field starts empty and
 * correction and sum are disabled.
 */
@Composable
@Preview
private fun MarkedAlcoholPositionFooterPreview() {
    AppTheme {
        MarkedAlcoholPositionFooter(
            data = UiMarkedAlcoholPosition(
                positionId = "999584",
                plu = "0003",
                name = "Пиво янтарное фильтрованное пастеризованное Пиво «Маалоокс» осветленное нефильтрованное " +
                    "пастеризованное «Он Сэра» со вкусом зеленого яблока «Китек» «Он Сэра» со вкусом манго и лимона " +
                    "Э1000 «PLOOM» со вкусом лимона и мяты L1600",
                unit = ProductUnit.ST,
                orderQuantity = null,
                tnQuantity = null,
                tnWithDataMatrix = null,
                tnWithoutDataMatrix = 10f,
                acceptedQuantity = 5f,
                acceptedWithDataMatrix = null,
                currentQuantity = null,
                acceptedWithoutDataMatrix = 0f,
                availabilityToTakeOverQuantity = true,
            ),
            acceptanceMode = UiMarkedAlcoholAcceptanceMode.WITHOUT_CIS,
            onQuantityChange = {},
            onTakeOverQuantityClick = {},
            onCorrectionClick = {},
            onSumClick = {},
            onSaveClick = {},
            onCancelClick = {},
            modifier = Modifier,
        )
    }
}
