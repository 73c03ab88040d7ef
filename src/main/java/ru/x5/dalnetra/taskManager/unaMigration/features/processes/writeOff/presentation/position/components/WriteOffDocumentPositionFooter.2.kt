package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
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
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

// Footer block for a manually counted position: the counted and entered quantity fields
// and the action buttons.
@Composable
internal fun ManualCountPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiManualCountPosition,
    isUserQuantityInput: Boolean,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Focus is requested once, 500 ms after first composition. The Unit key keeps it from firing
    // again when the data changes.
    LaunchedEffect(Unit) {
        delay(500)
        focusRequester.requestFocus()
    }

    // A missing unit is treated as pieces, so input falls back to whole numbers.
    val unit = data.product.unit ?: ProductUnit.ST

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is rebuilt only when data.quantity changes. Edits go up through onQuantityChange
        // and come back as a new data.quantity, which refreshes this text. A null quantity gives
        // an empty string, and that disables the buttons below.
        var textFieldValue by remember(data.quantity) {
            mutableStateOf(
                data.quantity?.let { qty ->
                    if (unit == ProductUnit.KG) {
                        weightFormatter().format(qty)
                    } else {
                        quantityFormatter().format(qty)
                    }
                }.orEmpty()
            )
        }

        // Kilograms accept 0 to 999.999 with up to three decimals, for example "12.345". Other
        // units accept whole numbers from 0 to 999 only. The keyboard type below follows the same
        // split.
        val inputTransformation = if (unit == ProductUnit.KG) {
            InputTransformation.floatingNumber(0.0, 999.999, maxFractionDigits = 3)
        } else {
            InputTransformation.nonFloatingNumber(0L, 999L)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The counted quantity is read-only here. When it is null, a dash is shown instead of
            // a number.
            val writeOffQuantityText by remember(data.countedQuantity) {
                mutableStateOf(
                    data.countedQuantity?.let { countedQty ->
                        if (data.product.unit == ProductUnit.KG) {
                            weightFormatter().format(countedQty)
                        } else {
                            quantityFormatter().format(countedQty)
                        }
                    } ?: "—"
                )
            }

            // canFocus = false keeps this read-only field out of focus traversal, so only the
            // quantity field can take focus.
            HaloTextField(
                value = writeOffQuantityText,
                onValueChange = {},
                modifier = Modifier
                    .widthIn(max = 180.dp)
                    .focusProperties { canFocus = false },
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = {
                    Text(text = stringResource(Res.string.process_positionScreen_label_writeOffQuantity))
                },
                suffix = {
                    Text(
                        text = unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HaloTheme.typography.bodyMedium,
                    )
                },
            )

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // The typed value is shown only in user-input mode. Otherwise the field stays
                // empty and the existing quantity appears as a placeholder.
                HaloTextField(
                    value = if (isUserQuantityInput) textFieldValue else "",
                    onValueChange = { value ->
                        val parsedQuantity = if (value.isNotEmpty()) parseFormattedValue(value, unit) else null
                        onQuantityChange(parsedQuantity)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    label = {
                        Text(text = stringResource(Res.string.process_positionScreen_label_quantity))
                    },
                    placeholder = {
                        if (!isUserQuantityInput) {
                            // In this mode the current quantity is only a hint, so the first
                            // keystroke starts from an empty field.
                            Text(text = textFieldValue)
                        }
                    },
                    suffix = {
                        Text(
                            text = unit.string(),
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
                    keyboardActions = KeyboardActionHandler { focusManager.clearFocus() },
                )
            }
        }

        // An empty entry reports null rather than zero, so clearing the field clears the quantity.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // Кнопки
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A position that already has an id offers correction and sum. A new one offers only
            // save. All three stay disabled until a quantity exists.
            if (data.positionId != null) {
                // Focus is cleared before the callback, which closes the keyboard and leaves the
                // quantity field before the action runs.
                HaloSecondaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onCorrectionClick()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textFieldValue.isNotEmpty(),
                ) {
                    Text(text = stringResource(Res.string.process_positionScreen_button_correction))
                }

                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                HaloPrimaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onSumClick()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textFieldValue.isNotEmpty(),
                ) {
                    Text(text = stringResource(Res.string.process_positionScreen_button_sum))
                }
            } else {
                HaloPrimaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onSaveClick()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = textFieldValue.isNotEmpty(),
                ) {
                    Text(text = stringResource(Res.string.common_ButtonSave))
                }
            }
        }
    }
}
