/*
 * Shows a modal bottom sheet for editing a product name, driven by ProductNameComponent state and
 * intents. The Content extension connects the component through MviComponentContent and passes its
 * current uiState and postIntent to BottomSheetProductNameContent. On first composition the sheet
 * expands and, after a short delay, focuses the text field. Every edit is sent as
 * ProductNameChanged. Cancel and outside dismissal send Dismissed. Apply, from the button or the
 * keyboard's Done action, hides the sheet and then sends Apply, but only when the name is
 * non-blank and differs from initialProductName.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.apply
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__cancel
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_name
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Milliseconds to wait before requesting focus, so the keyboard appears only after the sheet has
 * begun to open.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

@Composable
fun ProductNameComponent.Content(
    modifier: Modifier = Modifier
) {
    MviComponentContent(this) {

        BottomSheetProductNameContent(
            state = uiState.value,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetProductNameContent(
    state: ProductNameComponent.State,
    onIntent: (ProductNameComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded the sheet has no half-height stop, so the expand call below goes
    // straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on the remembered sheetState, so expansion runs once for that state rather than on
    // every recomposition.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }

    HaloModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        withNavBarPadding = false,
        onDismiss = {
            scope.launch {
                // Outside dismissal only reports Dismissed. Unlike the Cancel button, it does not
                // call hide or clear focus first.
                onIntent(ProductNameComponent.Intent.Dismissed)
            }
        },
    ) {
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }

        // Let the sheet open before focusing the field and showing the keyboard
        LaunchedEffect(Unit) {
            delay(KEYBOARD_OPEN_DELAY)
            focusRequester.requestFocus()
        }

        // The sheet is created with withNavBarPadding set to false, so this column applies the
        // navigation bar inset itself, together with the keyboard inset that keeps the field and
        // buttons visible while typing.
        Column(modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()) {

            // The field shows state.productName, so typed text appears only once the component
            // writes the ProductNameChanged value back into its state.
            HaloTextField(
                value = state.productName,
                onValueChange = { productName ->
                    onIntent(ProductNameComponent.Intent.ProductNameChanged(productName))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8)
                    .focusRequester(focusRequester),
                label = {
                    Text(text = stringResource(Res.string.features_acceptance__product_name))
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done
                ),
                onKeyboardAction = KeyboardActionHandler {
                    focusManager.clearFocus()
                    // This is the same check that enables the Apply button. For example, with
                    // initialProductName "Milk" and the text still "Milk", or with only spaces
                    // typed, Done just hides the keyboard and the sheet stays open.
                    if (state.productName.isNotBlank() && state.productName != state.initialProductName) {
                        scope.launch {
                            // hide suspends until the sheet animation finishes, so Apply is sent
                            // only after the sheet is closed.
                            sheetState.hide()
                            onIntent(ProductNameComponent.Intent.Apply)
                        }
                    }
                },
            )

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8), verticalAlignment = Alignment.Top) {
                // Both buttons use weight 1, so they split the row equally around the fixed
                // spacer.
                HaloSecondaryLargeButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        focusManager.clearFocus()
                        scope.launch {
                            // Cancel follows the same order as Apply: clear focus, wait for the
                            // sheet to hide, then send Dismissed.
                            sheetState.hide()
                            onIntent(ProductNameComponent.Intent.Dismissed)
                        }
                    },
                    content = {
                        Text(text = stringResource(Res.string.features_acceptance__cancel))
                    }
                )
                Spacer(Modifier.width(HaloTheme.spacings.m8))
                // Disabled while the name is blank or unchanged, which matches the guard on the
                // keyboard Done action.
                HaloPrimaryLargeButton(
                    modifier = Modifier.weight(1f),
                    enabled = state.productName.isNotBlank() && state.productName != state.initialProductName,
                    onClick = {
                        focusManager.clearFocus()
                        scope.launch {
                            sheetState.hide()
                            onIntent(ProductNameComponent.Intent.Apply)
                        }
                    },
                    content = {
                        Text(text = stringResource(Res.string.apply))
                    }
                )
            }
        }
    }

}
