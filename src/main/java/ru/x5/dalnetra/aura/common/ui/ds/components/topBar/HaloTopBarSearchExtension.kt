package ru.x5.dalnetra.aura.common.ui.ds.components.topBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.search_placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldColors
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * TopBar extension with search TextField and Exit button.
 *
 * The text field requests focus when first shown; the keyboard action hides the keyboard and frees focus.
 *
 * @param input Search text
 * @param onInputChange Callback for [input] change
 * @param onClose Event of closing search mode
 * @param modifier Modifier for this composable
 * @param placeholder Placeholder of search [input]
 * @param closeButtonColor Color of exit button
 * @param textFieldColors Color schema [HaloTextFieldColors] of [HaloSearchTextField]
 */
@Composable
public fun HaloTopBarSearchExtension(
    input: String,
    onInputChange: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = { Text(stringResource(Res.string.search_placeholder)) },
    closeButtonColor: Color = HaloTheme.colors.onSurfaceVariant,
    textFieldColors: HaloTextFieldColors = HaloTextFieldDefaults.colors()
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered so that the effect, the key handler and the text field's modifier all share one
    // requester across recompositions.
    val focusRequester = remember {
        FocusRequester()
    }
    // Runs once, on the first composition only, because the key never changes. Effects start after
    // the composition is applied, so the focusRequester modifier below is already attached when
    // focus is requested.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Row(
        modifier
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m2,
                end = HaloTheme.spacings.m2,
                bottom = HaloTheme.spacings.m2,
            ),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // Rebuilt only when the keyboard controller or focus manager instance changes. The controller can be null,
        // in which case only the focus step runs.
        val handler = remember(keyboardController, focusManager) {
            KeyboardActionHandler {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }

        HaloSearchTextField(
            text = input,
            onTextChange = onInputChange,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            placeholder = placeholder,
            colors = textFieldColors,
            onKeyboardActionButtonClick = handler
        )

        HaloIconButton(onClose) {
            HaloIcons.X24.close.Icon(
                tint = closeButtonColor
            )

        }
    }
}

@Preview
@Composable
private fun HaloTopBarSearchExtensionPreview() {
    HaloThemeFlowColumnPreview {
    }
}
