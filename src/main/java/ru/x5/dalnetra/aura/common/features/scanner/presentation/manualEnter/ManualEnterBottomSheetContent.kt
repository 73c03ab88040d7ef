/*
 * Shows a modal bottom sheet with a single-line field for typing a code by hand, a button that
 * switches the keyboard between a digit layout and a text layout, and a confirm button. The typed
 * text and the current mode live only in local Compose state. The component receives the final
 * string through onResult, either from the keyboard's Done action or from the confirm button, and
 * both paths clear focus first. Dismissing the sheet calls the component's onDismissed. Shortly
 * after the sheet first appears, the field requests focus so the keyboard opens without a tap.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__manual_enter_numbers_mode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__manual_enter_placeholder
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__manual_enter_symbols_mode
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloFilledIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonSize
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Renders the sheet for the given component; the modifier is applied to the inner row, not to the
 * sheet itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ManualEnterBottomSheetContent(
    component: ManualEnterBottomSheetComponent,
    modifier: Modifier = Modifier,
) {
    val modalBottomSheetState = rememberModalBottomSheetState()
    // Used to clear focus, which hides the soft keyboard before the result is handed to the
    // component.
    val focusManager = LocalFocusManager.current

    // Held with remember rather than rememberSaveable, so the typed text survives recomposition
    // but not recreation of the activity or process.
    var text by remember { mutableStateOf("") }
    // Starts in numbers mode. It selects the keyboardType of the field and also picks which label
    // the toggle button shows.
    var isNumbersMode by remember { mutableStateOf(true) }

    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so it runs once each time this content enters composition. The delay gives
    // the sheet time to appear before the focus request opens the keyboard.
    LaunchedEffect(Unit) {
        delay(KEYBOARD_OPEN_DELAY)
        focusRequester.requestFocus()
    }

    // Remembered per component so the sheet gets the same callback reference on every
    // recomposition until the component changes.
    val onDismiss = remember(component) { component::onDismissed }

    HaloModalBottomSheet(
        sheetState = modalBottomSheetState,
        withNavBarPadding = true,
        onDismiss = onDismiss,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Single line with Done as the IME action. Input is capitalised as characters and
            // autocorrect is off, so the typed value is not altered by suggestions.
            BasicTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .testTag("ManualEnterBottomSheetContent_InputTextField"),
                textStyle = HaloTheme.typography.bodyLarge
                    .copy(color = HaloTheme.colors.onSurface),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrectEnabled = false,
                    keyboardType = if (isNumbersMode) KeyboardType.Number else KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        component.onResult(text)
                    },
                ),
                maxLines = 1,
                cursorBrush = SolidColor(value = HaloTheme.colors.primary),
                decorationBox = { innerTextField ->
                    val source = remember { MutableInteractionSource() }

                    TextFieldDefaults.DecorationBox(
                        value = text,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = source,
                        isError = false,
                        placeholder = {
                            Text(
                                text = component.placeholder
                                    ?: stringResource(Res.string.features_scanner__manual_enter_placeholder),
                                color = HaloTheme.colors.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = HaloTheme.typography.bodyLarge,
                            )
                        },
                        shape = SearchBarDefaults.inputFieldShape,
                        contentPadding = PaddingValues(all = 0.dp),
                        container = {
                            Box(
                                modifier = Modifier.Companion
                                    .background(
                                        shape = SearchBarDefaults.inputFieldShape,
                                        color = Color.Unspecified,
                                    ),
                            )
                        },
                    )
                },
            )

            // Flipping the flag recomposes the field with new KeyboardOptions, so the keyboard
            // switches between the number and text layouts. The text already typed is kept.
            HaloSecondarySmallButton(
                onClick = {
                    isNumbersMode = !isNumbersMode
                },
                modifier = Modifier
                    .height(HaloIconButtonSize)
                    .testTag("ManualEnterBottomSheetContent_ModeToggleButton"),
            ) {
                // The label names the mode a tap will switch to. For example, while isNumbersMode
                // is true the button shows the symbols-mode string, and tapping it moves to the
                // text keyboard.
                val modeText = if (isNumbersMode) {
                    stringResource(Res.string.features_scanner__manual_enter_symbols_mode)
                } else {
                    stringResource(Res.string.features_scanner__manual_enter_numbers_mode)
                }
                Text(modeText)
            }

            // Same path as the keyboard's Done action. The current text is passed exactly as
            // typed, with no trimming or emptiness check, so an empty string can reach onResult.
            HaloFilledIconButton(
                onClick = {
                    focusManager.clearFocus()
                    component.onResult(text)
                },
                modifier = Modifier.testTag("ManualEnterBottomSheetContent_ConfirmButton"),
            ) {
                // The content description is a fixed literal rather than a string resource, so
                // accessibility services read it in that language for every locale.
                Icon(
                    imageVector = Icons.Default.ArrowUpward,
                    contentDescription = "ок",
                )
            }
        }
    }
}

/**
 * Delay in milliseconds, passed to delay, before the field requests focus when the sheet first
 * appears.
 */
private const val KEYBOARD_OPEN_DELAY = 500L
