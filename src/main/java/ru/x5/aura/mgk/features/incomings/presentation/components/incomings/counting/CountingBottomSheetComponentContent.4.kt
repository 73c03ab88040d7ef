package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import ru.x5.aura.mgk.common.presentation.extensions.getKeyboardType
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun InputFieldRow(
    state: CountingBottomSheetComponent.State,
    onUpdateCount: (Double?) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val uomCodeFormatter = rememberUomCodeFormatter(state.position.uomCode)
    // Remembered with no key, so the text is built from state.count only once; later count changes
    // never rewrite what the user typed, which is why the fill button sets countState itself.
    var countState by remember {
        mutableStateOf(
            state.count?.let {
                uomCodeFormatter.format(it).replaceCommaToPoint().removeSpace()
            }.orEmpty()
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Text that doesn't parse, such as an empty field or a lone ".", is reported as a null
        // count.
        HaloTextField(
            value = countState,
            onValueChange = { newValue ->
                countState = newValue
                onUpdateCount(newValue.toDoubleOrNull())
            },
            modifier = Modifier.weight(1f),
            state = if (state.isEnable && !state.isLoading && !state.isEvsdChanged) {
                if (state.isCountError) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT
            } else {
                HaloTextFieldState.DISABLED
            },
            hint = {
                CountingFieldHint(
                    isErrorCount = state.isCountError,
                    uomCode = state.position.uomCode
                )
            },
            inputTransformation = quantityInputTransformation(
                state.position.uomCode,
                999999.999
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = state.position.uomCode.getKeyboardType(),
                imeAction = ImeAction.Done
            ),
            onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } },
            suffix = { Text(state.position.uomCode.getName()) }
        )
        HaloTertiaryLargeButton(
            colors = HaloTertiaryLargeButtonDefaults.colors(
                contentColor = HaloTheme.colors.onPrimary
            ),
            enabled = state.isEnable && !state.isLoading,
            onClick = remember(state, uomCodeFormatter, onUpdateCount) {
                {
                    // Fills in the expected quantity: the packing list one, or the target one when absent
                    val quantity =
                        state.position.packingListQuantity ?: state.position.targetQuantity
                    // Written here as well because the remembered text above never follows the new
                    // count on its own.
                    countState = uomCodeFormatter.format(quantity).replaceCommaToPoint().removeSpace()
                    onUpdateCount(quantity)
                }
            },
            content = {
                Icon(
                    painter = painterResource(id = ru.x5.dalnetra.aura.common.ui.ds.R.drawable.ic_octa_fast_forward_24),
                    contentDescription = null
                )
            }
        )
    }
}
