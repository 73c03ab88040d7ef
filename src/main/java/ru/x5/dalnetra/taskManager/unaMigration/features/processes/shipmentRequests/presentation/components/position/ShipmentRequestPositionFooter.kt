/*
 * Renders the footer of a shipment request position. It has a quantity field whose input limits,
 * keyboard type and starting text depend on whether the unit is KG, and action buttons below it.
 * Each edit is turned into a Float, or null when the text is empty, by parseFormattedValue and
 * passed up through onQuantityChange. The caller sends the quantity back in data, which re-seeds
 * the shown text. A set positionId shows correction and sum buttons, otherwise one save button.
 * Every button clears focus before calling its callback and is enabled only while the shown text
 * is non-empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__correction
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__save
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__sum

/**
 * Upper limit for KG input; together with three fraction digits the largest accepted weight is
 * 999.999.
 */
private const val MAX_FLOAT_NUMBER = 999.999
/**
 * Upper limit for non-KG input, also used by parseFormattedValue to cap ST values at 999.
 */
private const val MAX_INT_NUMBER = 999L
/**
 * Milliseconds to wait before requesting focus when requestFocus is true.
 */
private const val OPEN_KEYBOARD_DELAY = 500L

@Composable
fun ShipmentRequestPositionFooter(
    data: UiShipmentRequestPositionFooterData,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = HaloTheme.colors.onPrimary,
        shadowElevation = HaloTheme.spacings.m4
    ) {
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }

        // The effect is keyed on Unit, so it runs once while requestFocus stays true. If
        // requestFocus turns false and then true again, the effect leaves and re-enters
        // composition and runs again.
        if (requestFocus) {
            LaunchedEffect(Unit) {
                delay(OPEN_KEYBOARD_DELAY)
                focusRequester.requestFocus()
            }
        }

        Column(modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8)) {
            val unit = data.unit

            // KG accepts decimals from 0 to 999.999 with at most three fraction digits; every
            // other unit accepts whole numbers from 0 to 999.
            val inputTransformation = if (data.unit == ProductUnit.KG) {
                InputTransformation.floatingNumber(
                    minNumber = 0.0,
                    maxNumber = MAX_FLOAT_NUMBER,
                    maxFractionDigits = 3
                )
            } else {
                InputTransformation.nonFloatingNumber(minNumber = 0L, maxNumber = MAX_INT_NUMBER)
            }

            val quantity = data.quantity
            // Keyed on quantity, so the text is rebuilt with the unit's formatter whenever the
            // caller supplies a different quantity. A null quantity gives an empty field, which
            // keeps all buttons below disabled.
            val textFieldState = remember(quantity) { 
                mutableStateOf(
                    if (quantity != null) {
                        if (unit == ProductUnit.KG) {
                            weightFormatter().format(quantity)
                        } else {
                            quantityFormatter().format(quantity)
                        }
                    } else {
                        ""
                    }
                ) 
            }

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // KG gets a decimal keyboard and other units a number keyboard. The Done action
                // runs keyboardActions, which clears focus.
                val keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
                
                val keyboardActions = remember(focusManager) { 
                    KeyboardActionHandler { focusManager.clearFocus() }
                }
                
                // Empty text is reported as null without parsing; any other text goes through
                // parseFormattedValue with the current unit. Keyed on unit and the callback so a
                // new lambda is made only when one of them changes.
                val onTextChangeHandler = remember(unit, onQuantityChange) { 
                    { text: String ->
                        val value = if (text.isNotEmpty()) parseFormattedValue(text, unit) else null
                        onQuantityChange(value)
                    }
                }
                
                // Shows textFieldState.value with the unit's name as a trailing label, and filters
                // typed text through the unit's inputTransformation.
                HaloTextField(
                    value = textFieldState.value,
                    onValueChange = onTextChangeHandler,
                    label = {},
                    inputTransformation = inputTransformation,
                    modifier = Modifier.weight(1f),
                    trailingIcon = {
                        Text(
                            text = unit.string(),
                            style = HaloTheme.typography.bodyMedium,
                            color = HaloTheme.colors.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                    keyboardOptions = keyboardOptions,
                    onKeyboardAction = keyboardActions
                )
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A non-null positionId picks the two-button layout, with correction and sum at
                // half width each; a null positionId picks one full-width save button.
                if (data.positionId != null) {
                    // Focus is cleared before the callback so the field stops editing before the
                    // action runs; the sum and save handlers follow the same order.
                    val onCorrectionClickHandler = remember(focusManager, onCorrectionClick) { 
                        { 
                            focusManager.clearFocus()
                            onCorrectionClick() 
                        }
                    }
                    
                    HaloPrimarySmallButton(
                        onClick = onCorrectionClickHandler,
                        modifier = Modifier.weight(1f),
                        enabled = textFieldState.value.isNotEmpty()
                    ) {
                        Text(text = stringResource(Res.string.features_shipmen_requests__correction))
                    }
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                    val onSumClickHandler = remember(focusManager, onSumClick) { 
                        { 
                            focusManager.clearFocus()
                            onSumClick() 
                        }
                    }

                    HaloPrimarySmallButton(
                        onClick = onSumClickHandler,
                        modifier = Modifier.weight(1f),
                        enabled = textFieldState.value.isNotEmpty()
                    ) {
                        Text(text = stringResource(Res.string.features_shipmen_requests__sum))
                    }
                } else {
                    val onSaveClickHandler = remember(focusManager, onSaveClick) { 
                        { 
                            focusManager.clearFocus()
                            onSaveClick() 
                        }
                    }
                    
                    HaloPrimarySmallButton(
                        onClick = onSaveClickHandler,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = textFieldState.value.isNotEmpty()
                    ) {
                        Text(text = stringResource(Res.string.features_shipmen_requests__save))
                    }
                }
            }
        }
    }
}

/**
 * Turns field text into a Float. Spaces are removed, a comma becomes a dot, and every character
 * other than digits, dots and minus signs is dropped before toFloatOrNull. For example, "1 234,5"
 * becomes "1234.5" and yields 1234.5f, while text that still fails to parse, such as "1.2.3",
 * yields null.
 */
fun parseFormattedValue(text: String, unit: ProductUnit): Float? {
    if (text.isEmpty()) return null
    
    // Удаляем пробелы
    val cleanText = text.replace(" ", "")
    
    // Если это только минус, точка или минус с точкой, возвращаем 0
    if (cleanText == "-" || cleanText == "." || cleanText == "-.") {
        // A lone minus, dot or minus-dot counts as zero, so partly typed input reports 0 instead
        // of null.
        return 0f
    }
    
    // Заменяем запятую на точку для корректного парсинга
    val normalizedText = cleanText.replace(",", ".")
    
    // Удаляем все символы, кроме цифр, точки и минуса
    val digitsOnly = normalizedText.replace(Regex("[^\\d.-]"), "")
    
    val result = digitsOnly.toFloatOrNull()
    
    // Ограничиваем максимальное значение для штучных товаров
    return if (unit == ProductUnit.ST && result != null && result > MAX_INT_NUMBER) {
        MAX_INT_NUMBER.toFloat()
    } else {
        result
    }
}
