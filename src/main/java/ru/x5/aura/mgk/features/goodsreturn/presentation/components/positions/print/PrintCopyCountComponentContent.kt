/*
 * Renders a modal bottom sheet where the user enters a number of copies to print, driven by a
 * PrintCopyCountComponent. The public Content extension opens the sheet fully expanded, reads the
 * component's current uiState and passes it to PrintCopyCountContent. User actions go back to the
 * component only as intents: dismissal posts Back, each edit posts ChangeCount with the parsed
 * number or null, and the button posts Confirm. The component owns the count and its validity;
 * this UI only displays state.count and enables the button from state.isValid.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_print_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Caps how many digits are kept from the input, so the largest count that can be posted is 99.
 */
private const val MAX_COPY_COUNT_LENGTH = 2

@Composable
fun PrintCopyCountComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // skipPartiallyExpanded makes the sheet open straight to full height, with no
        // half-expanded stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // A swipe down or an outside tap posts Back. The intent lambdas are remembered with the
        // component as the key, so they are not rebuilt on every recomposition.
        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = remember(this@Content) { { this@Content.postIntent(PrintCopyCountComponent.Intent.Back) } },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            val state = uiState.value
            PrintCopyCountContent(
                state = state,
                onChange = remember(this@Content) { { count -> this@Content.postIntent(PrintCopyCountComponent.Intent.ChangeCount(count)) } },
                onConfirm = remember(this@Content) { { this@Content.postIntent(PrintCopyCountComponent.Intent.Confirm) } },
            )
        }
    }
}

@Composable
private fun PrintCopyCountContent(
    state: PrintCopyCountComponent.State,
    onChange: (Int?) -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8)
            .removeKeyboardFocusOnTouch(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
    ) {
        Text(
            text = stringResource(Res.string.goods_return_print_title),
            style = HaloTheme.typography.titleLarge,
        )

        val focusManager = LocalFocusManager.current

        // A null count is shown as an empty field, which lets the "0" placeholder appear.
        HaloTextField(
            value = state.count?.toString() ?: "",
            onValueChange = remember(onChange) {
                { text ->
                    // Only digits are accepted, limited to MAX_COPY_COUNT_LENGTH characters
                    val number = text
                        .filter { it.isDigit() }
                        .take(MAX_COPY_COUNT_LENGTH)
                        .toIntOrNull()
                    // Example trace: "a1b2c3" becomes "123", then "12", then 12. Input with no
                    // digits becomes "", which parses to null. "05" posts 5 and is then shown as
                    // "5".
                    onChange(number)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Количество копий") },
            placeholder = { Text("0") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onKeyboardAction = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } },
        )

        // Whether the button is enabled is decided by the component through state.isValid, not by
        // this UI.
        HaloPrimaryLargeButton(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isValid,
        ) {
            Text("Подтвердить")
        }
    }
}

@Preview
@Composable
private fun PrintCopyCountContentPreview() {
    HaloTheme { }
}
