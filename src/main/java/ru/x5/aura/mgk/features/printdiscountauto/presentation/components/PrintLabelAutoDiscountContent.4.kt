package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import brilerel.features.processes.printdiscountauto.presentation.generated.resources.Res
import brilerel.features.processes.printdiscountauto.presentation.generated.resources.print__print_label_auto_discount_title_max_count

import kotlinx.coroutines.flow.firstOrNull
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

// Numeric text field for the label print count. It keeps the entered text,
// shows the maximum-count hint when enabled and, when a discount gets selected
// while the field is empty, fills in "1", focuses the field and opens the keyboard.
@Composable
private fun PrintLabelAutoDiscountTextField(
    modifier: Modifier = Modifier,
    value: Int?,
    onValueChange: (Int) -> Unit,
    maxValue: Int,
    enabled: Boolean,
    isDiscountSelected: Boolean,
) {
    val printCountFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on value: whenever the parent reports a new number, the typed text is replaced by its
    // plain form. For example, typing "007" reports 7 and the field then shows "7". Empty or
    // non-numeric text is never reported, so it stays as typed and the parent keeps its last
    // number.
    val textState = remember(value) {
        mutableStateOf(value?.toString() ?: "")
    }
    // Only a parsed number above maxValue counts as an error. With maxValue 10, "11" is an error,
    // while "" or "abc" is not.
    val isError = textState.value.toIntOrNull()?.let { it > maxValue } ?: false

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HaloTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .focusRequester(printCountFocusRequester),
            value = textState.value,
            colors = HaloTextFieldDefaults.colors(
                textFieldColor = if (textState.value.isNotEmpty()) {
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                inactiveColor = if (textState.value.isNotEmpty()) {
                    HaloTheme.colors.surfaceVariant
                } else {
                    HaloTheme.colors.surfaceContainerLow
                },
                inactiveUnfocusedLabelColor = HaloTheme.colors.surfaceContainerLow,
                inactiveBorderColor = HaloTheme.colors.transparent,
                leadingIcon = HaloTheme.colors.transparent,
            ),
            onValueChange = { newStringValue ->
                textState.value = newStringValue
                newStringValue.toIntOrNull()?.let { onValueChange(it) }
            },
            state = when {
                // Disabled takes priority, so an over-limit value shows no error state while
                // disabled.
                !enabled -> HaloTextFieldState.DISABLED
                isError -> HaloTextFieldState.ERROR
                else -> HaloTextFieldState.DEFAULT
            },
            label = {},
            placeholder = {},
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = remember(focusManager) {
                KeyboardActionHandler {
                    focusManager.clearFocus()
                }
            },
        )
        // The max-count hint is shown only while enabled. It turns to the error color together
        // with the field.
        if (enabled) {
            Text(
                text = stringResource(
                    Res.string.print__print_label_auto_discount_title_max_count,
                    maxValue,
                ),
                color = if (isError) HaloTheme.colors.error else HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
                modifier = Modifier.padding(
                    vertical = HaloTheme.spacings.m2,
                ),
            )
        }
    }
    val wasDiscountSelectedState = remember { mutableStateOf(isDiscountSelected) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val windowInfo = LocalWindowInfo.current
    LaunchedEffect(isDiscountSelected) {
        // Runs only on a false-to-true change of the selection while the field is empty. The state
        // starts at the first value, so a discount already selected on first composition does not
        // autofill.
        if (!wasDiscountSelectedState.value && isDiscountSelected && textState.value.isEmpty()) {
            textState.value = "1"
            // Reported at once so the parent value matches the "1" now shown.
            onValueChange(1)
            printCountFocusRequester.requestFocus()
            // The keyboard is only shown once the window has focus.
            snapshotFlow { windowInfo.isWindowFocused }.firstOrNull { it }
            keyboardController?.show()
        }
        // If the selection changes while the keyboard wait is suspended, the effect is cancelled
        // before this line. The stored state then keeps its old value.
        wasDiscountSelectedState.value = isDiscountSelected
    }
}
