/*
 * Shows a modal bottom sheet for renaming a goods-return document. The component entry point turns
 * sheet dismissal and field events into intents posted to EditDocumentNameComponent.
 * EditDocumentNameContent draws a title, a multiline text field capped at 255 characters and a
 * confirm button. The field keeps its own local copy of the name, reports each accepted edit
 * upward through onChange, and confirm sends that local copy. While state.isLoading is true, edits
 * are dropped, the field is disabled and the button shows a loader instead of its label.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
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
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_dialog_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_name_title
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.presentation.extensions.maxLength
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_edit_name_hint

/**
 * Runs inside BaseScreenComponentContent, which provides postIntent and uiState. uiState.value is
 * cast to EditDocumentNameComponent.State, so any other state type would throw a
 * ClassCastException. Passing true to rememberModalBottomSheetState skips the partially expanded
 * position, and dismissing the sheet posts Back.
 */
@Composable
fun EditDocumentNameComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(component = this) {
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(true),
        onDismissRequest = {
            postIntent(EditDocumentNameComponent.Intent.Back)
        },
        modifier = modifier.padding(top = HaloTheme.spacings.m16),
        content = {
            EditDocumentNameContent(
                state = uiState.value as EditDocumentNameComponent.State,
                onChange = { postIntent(EditDocumentNameComponent.Intent.ChangeName(it)) },
                onConfirm = { postIntent(EditDocumentNameComponent.Intent.Confirm(it)) }
            )
        }
    )
}

/**
 * Takes callbacks instead of posting intents itself, so it can be composed without a component, as
 * the preview below is meant to do.
 */
@Composable
internal fun EditDocumentNameContent(
    state: EditDocumentNameComponent.State,
    onChange: (String) -> Unit,
    onConfirm: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8)
            .removeKeyboardFocusOnTouch(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.goods_return_edit_name_title),
            style = HaloTheme.typography.titleLarge,
        )
        val focusManager = LocalFocusManager.current
        // remember has no keys, so the text is seeded from state.name only on first composition. A
        // later change to state.name does not replace what the user has typed.
        var valueState by remember { mutableStateOf(state.name) }
        // The keyboard action only clears focus; it does not confirm, so submitting always goes
        // through the button.
        HaloTextField(
            value = valueState,
            onValueChange = {
                // Input is ignored while the rename request is in progress
                if (!state.isLoading) {
                    valueState = it
                    // The local value is updated before the callback, so the parent receives
                    // exactly the text now shown in the field.
                    onChange(valueState)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            state = if (state.isLoading) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
            placeholder = { Text(stringResource(Res.string.goods_return_edit_name_hint)) },
            lineLimits = TextFieldLineLimits.MultiLine(),
            inputTransformation = InputTransformation.maxLength(255),
            onKeyboardAction = KeyboardActionHandler { focusManager.clearFocus() }
        )
        // onClick sends the local text, not state.name. The button stays disabled for blank input
        // such as three spaces, and also while loading, so a second confirm cannot be sent
        // mid-request.
        HaloPrimaryLargeButton(
            onClick = { onConfirm(valueState) },
            modifier = Modifier.fillMaxWidth(),
            enabled = valueState.isNotBlank() && state.isLoading.not(),
            content = {
                if (state.isLoading) {
                    // While loading, the loader takes the place of the apply label inside the
                    // button.
                    HaloLoader(
                        modifier = Modifier.size(HaloTheme.spacings.m10),
                        color = HaloTheme.colors.onSurfaceVariant,
                        strokeWidth = HaloTheme.spacings.m1
                    )
                } else {
                    Text(
                        text = stringResource(resource = Res.string.goods_return_dialog_apply)
                    )
                }
            }
        )
    }
}

@Preview
@Composable
private fun EditDocumentNameContentPreview() {
    HaloTheme {
    }
}
