/*
 * Shows a modal bottom sheet where the user types a value by hand and returns it to the caller
 * through the stack navigator. Content keeps the typed text and a keyboard-mode flag in
 * composition state, and moves focus into the field whenever the window gains focus. A single-line
 * text field sits next to a button that switches the on-screen keyboard between digits and
 * letters. Both exits call hideBottomSheetM3 under the same key, the canonical name of
 * ManualEnterBottomSheetResult, so the caller gets either ManualEntered with the text or
 * Dismissed.
 */
package ru.x5.una.features.scan.manualEnter

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.una.ui.components.bottomSheet.UnaModalBottomSheet
import ru.x5.una.ui.components.button.UnaSimpleButton
import ru.x5.una.ui.theme.UnaTheme

/**
 * Parcelize writes the constructor properties into a Parcel, so the sheet can travel through
 * navigation state. A null title or placeholder falls back to no title and the default string
 * resource, and null options fall back to the library's default sheet properties.
 */
@Parcelize
class ManualEnterBottomSheet(
    private val title: String? = null,
    private val placeholderText: String? = null,
    override val options: BottomSheetM3Options? = null,
) : BottomSheetM3, ResultBottomSheetM3<ManualEnterBottomSheetResult> {

    /**
     * Opted into the experimental Material3 API because rememberModalBottomSheetState and
     * ModalBottomSheetProperties need it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // currentOrThrow fails at composition if no stack navigator is provided above this sheet,
        // so the sheet must be shown from inside the navigator.
        val navigator = LocalStackNavigator.currentOrThrow
        // skipPartiallyExpanded = true opens the sheet straight to full height with no half-open
        // stop, so the field stays visible above the keyboard.
        val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Used on Done to drop focus from the field, which closes the keyboard before the sheet
        // hides.
        val focusManager = LocalFocusManager.current
        // The text lives only in this composition and starts empty. Done sends it exactly as
        // typed, with no trimming or check for an empty value.
        var textInput by remember { mutableStateOf("") }
        // Starts true, so the sheet first opens with the numeric keyboard.
        var numbersMode by remember { mutableStateOf(true) }
        // Read here so the effect below can watch whether the window holding the sheet has focus.
        val windowInfo = LocalWindowInfo.current
        // Remembered once, so the instance attached to the field by focusRequester is the same one
        // the effect calls.
        val textFocusRequester = remember { FocusRequester() }

        // Запрашиваем фокус для поля ввода, когда окно получает фокус
        LaunchedEffect(windowInfo) {
            // snapshotFlow emits the current focus value and then each change. Focus is requested
            // only when it becomes true, because the field can take focus only once its window is
            // focused. The effect is keyed on windowInfo, so it restarts only if a different
            // window info object is provided.
            snapshotFlow { windowInfo.isWindowFocused }.collect { isWindowFocused ->
                if (isWindowFocused) {
                    // This works because the effect runs after composition, when the
                    // focusRequester modifier is already attached to the field.
                    textFocusRequester.requestFocus()
                }
            }
        }

        // The theme wraps the whole sheet, so the UnaTheme colors, typography and dimensions read
        // below come from it.
        UnaTheme {
            // Any dismissal, such as a swipe down, a tap outside the sheet or a back press,
            // reports Dismissed under the same key as Done.
            UnaModalBottomSheet(
                onDismissRequest = {
                    hideBottomSheetM3(
                        navigator = navigator,
                        key = ManualEnterBottomSheetResult::class.java.canonicalName,
                        result = ManualEnterBottomSheetResult.Dismissed,
                    )
                },
                sheetState = bottomSheetState,
                title = title,
                // Происходит переразмещение с учётом высоты клавиатуры
                contentWindowInsets = { WindowInsets.ime.union(WindowInsets.navigationBars) },
                properties = options?.let {
                    // Only securePolicy and shouldDismissOnBackPress are copied from options. For
                    // example, shouldDismissOnBackPress = false keeps the sheet open on back, so
                    // the user must swipe or press Done.
                    ModalBottomSheetProperties(
                        securePolicy = options.securePolicy,
                        shouldDismissOnBackPress = options.shouldDismissOnBackPress,
                    )
                }
                    ?: ModalBottomSheetDefaults.properties,
            ) {
                // Lays out the field and the toggle side by side. The field takes all the width
                // the button leaves.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = UnaTheme.dimens.offset.dp16),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // BasicTextField draws the text and cursor, and the decoration box adds only
                    // the placeholder, with no container. Capitalization is set to Characters, so
                    // letters come in upper case. Pressing Done with "4607" clears focus, then
                    // sends ManualEntered("4607").
                    BasicTextField(
                        value = textInput,
                        onValueChange = { textInput = it },
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = UnaTheme.dimens.offset.side,
                                top = UnaTheme.dimens.offset.dp8,
                                end = UnaTheme.dimens.offset.dp8,
                                bottom = UnaTheme.dimens.offset.dp8,
                            )
                            .focusRequester(textFocusRequester),
                        textStyle = UnaTheme.typography.bodyLarge.copy(
                            color = UnaTheme.colors.contentPrimary,
                        ),
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                            autoCorrect = false,
                            keyboardType = if (numbersMode) {
                                // A change of numbersMode recomposes the field with new keyboard
                                // options. The keyboard type is only a hint to the input method,
                                // so it does not filter what the user types.
                                KeyboardType.Number
                            } else {
                                // Chosen after the toggle is pressed once. The button then shows
                                // "123" so the user can switch back to digits.
                                KeyboardType.Text
                            },
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                                hideBottomSheetM3(
                                    navigator,
                                    key = ManualEnterBottomSheetResult::class.java.canonicalName,
                                    result = ManualEnterBottomSheetResult.ManualEntered(
                                        textInput
                                    )
                                )
                            }
                        ),
                        maxLines = 1,
                        cursorBrush = SolidColor(UnaTheme.colors.accent),
                        decorationBox = { innerTextField ->
                            val interactionSource = remember { MutableInteractionSource() }
                            TextFieldDefaults.DecorationBox(
                                value = textInput,
                                innerTextField = innerTextField,
                                enabled = true,
                                singleLine = true,
                                visualTransformation = VisualTransformation.None,
                                interactionSource = interactionSource,
                                placeholder = {
                                    Text(
                                        text = placeholderText
                                            ?: stringResource(R.string.features_scan_manual_enter__placeholder),
                                        color = UnaTheme.colors.contentTertiary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = UnaTheme.typography.bodyLarge
                                    )
                                },
                                shape = SearchBarDefaults.inputFieldShape,
                                contentPadding = PaddingValues(0.dp),
                                container = {},
                            )
                        },
                    )
                    // Переключатель обычная раскладка/цифры
                    UnaSimpleButton(
                        // Если сейчас отображены цифры, то будут показаны буквы
                        text = AnnotatedString(if (numbersMode) "ABC" else "123"),
                        onClick = { numbersMode = !numbersMode },
                        modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp8),
                    )
                }
            }
        }
    }
}
