/*
 * Renders a bottom sheet where the user types a TN number and confirms it. The Content extension
 * opens a modal sheet and passes the component's current uiState to a private body that holds no
 * logic of its own. Each user action goes back to the component as an Intent through postIntent:
 * ChangeTn on each edit, Confirm on the button, and Back when the sheet is dismissed. The body
 * keeps its own text state so the field updates as the user types, and the component also receives
 * each new value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.edit_tn_number_dialog_message
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_tn_number
import brilerel.features.incomings.presentation.generated.resources.txt_apply
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnterTnBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Passing true skips the partially expanded state, so the sheet opens fully expanded.
        val sheetState = rememberModalBottomSheetState(true)
        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { postIntent(EnterTnBottomSheetComponent.Intent.Back) },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            EnterTnBottomSheetContent(
                state = uiState.value,
                onChange = { postIntent(EnterTnBottomSheetComponent.Intent.ChangeTn(it)) },
                onConfirm = { postIntent(EnterTnBottomSheetComponent.Intent.Confirm) },
            )
        }
    }
}

@Composable
private fun EnterTnBottomSheetContent(
    state: EnterTnBottomSheetComponent.State,
    onChange: (String) -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8).removeKeyboardFocusOnTouch(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.edit_tn_number_dialog_message),
            style = HaloTheme.typography.titleLarge,
        )

        // The focus manager is captured here so the keyboard action below can clear focus, which
        // closes the soft keyboard.
        val focusManager = LocalFocusManager.current

        // Local copy of the entered number, seeded once from the state
        var valueState by remember { mutableStateOf(state.tn) }

        HaloTextField(
            value = valueState,
            onValueChange = {
                valueState = it
                onChange(valueState)
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(Res.string.incomings_filter_tn_number)) },
            placeholder = { Text(text = stringResource(Res.string.incomings_filter_tn_number)) },
            onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() },
        )

        HaloPrimaryLargeButton(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            enabled = valueState.isNotBlank(),
        ) { Text(text = stringResource(Res.string.txt_apply)) }
    }
}

@Preview
@Composable
private fun EnterTnBottomSheetContentWithTextPreview() {
    HaloTheme {
    }
}
