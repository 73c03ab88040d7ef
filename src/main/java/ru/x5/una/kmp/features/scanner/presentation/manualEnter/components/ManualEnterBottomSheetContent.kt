/*
 * Shows a bottom sheet where the user types a code by hand and submits it to the component. The
 * text and the keyboard mode live in local Compose state, so they start fresh each time the sheet
 * content enters composition. After a short delay the field takes focus, which brings up the
 * keyboard. Both the keyboard Done action and the accept button clear focus and then pass the
 * current text to component.onResult.
 */
package ru.x5.una.kmp.features.scanner.presentation.manualEnter.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import taltavel.una_kmp.features.scanner.presentation.generated.resources.Res
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__accept
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__manual_enter_numbers_mode
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__manual_enter_placeholder
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__manual_enter_symbols_mode
import org.jetbrains.compose.resources.stringResource
import ru.x5.una.kmp.core.base.presentation.component.bottomsheet.DefaultBottomSheetContent
import ru.x5.una.kmp.ui.components.button.UnaBasicButton
import ru.x5.una.kmp.ui.components.button.UnaBasicButtonDefaults
import ru.x5.una.kmp.ui.components.button.UnaBasicTinyButton
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Milliseconds to wait before the field asks for focus.
 */
private const val KEYBOARD_OPEN_DELAY = 300L

@Composable
fun ManualEnterBottomSheetContent(
	component: ManualEnterBottomSheetComponent,
) {
	DefaultBottomSheetContent(
		component = component,
		title = component.title?.let { AnnotatedString(it) },
	) {
		// Used to clear focus, which hides the keyboard before the result is handed over.
		val focusManager = LocalFocusManager.current
		// Held only in remember, so it survives recomposition but resets to empty whenever this
		// content leaves and re-enters composition.
		var text by remember { mutableStateOf("") }
		// Starts as true, so the first keyboard is numeric.
		var isNumbersMode by remember { mutableStateOf(true) }
		val focusRequester = remember { FocusRequester() }
		// Give the bottom sheet time to open before showing the keyboard
		LaunchedEffect(Unit) {
			delay(KEYBOARD_OPEN_DELAY)
			// This works only because the same requester is attached to the text field's modifier
			// below, and the field is composed by the time the delay ends.
			focusRequester.requestFocus()
		}
		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
		) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically,
			) {
				// Capitalization.Characters and the Number or Text keyboard type are hints to the
				// keyboard. The stored value is whatever onValueChange receives, with no
				// uppercasing, trimming or filtering. An empty string is also submitted as is.
				BasicTextField(
					modifier = Modifier.run {
						// weight(1f) gives the field all the row width left after the mode button.
						weight(1f)
							.padding(
								start = UnaTheme.dimens.side,
								top = UnaTheme.dimens.dp8,
								end = UnaTheme.dimens.dp8,
								bottom = UnaTheme.dimens.dp8,
							)
							.focusRequester(focusRequester)
					},
					value = text,
					onValueChange = { text = it },
					textStyle = UnaTheme.typography.bodyLarge.copy(
						color = UnaTheme.colors.contentPrimary,
					),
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
						}
					),
					maxLines = 1,
					cursorBrush = SolidColor(UnaTheme.colors.accent),
					decorationBox = { innerTextField ->
						TextFieldDefaults.DecorationBox(
							value = text,
							innerTextField = innerTextField,
							enabled = true,
							singleLine = true,
							visualTransformation = VisualTransformation.None,
							interactionSource = remember { MutableInteractionSource() },
							placeholder = {
								Text(
									component.placeholder ?: stringResource(
										Res.string.features_scanner__manual_enter_placeholder
									),
									color = UnaTheme.colors.contentTertiary,
									overflow = TextOverflow.Ellipsis,
									maxLines = 1,
									style = UnaTheme.typography.bodyLarge
								)
							},
							shape = SearchBarDefaults.inputFieldShape,
							contentPadding = PaddingValues(0.dp),
							container = { },
						)
					}
				)
				// The label names the mode the button will switch to, not the current one. For
				// example, while isNumbersMode is true it shows the symbols-mode string. One tap
				// sets the flag to false, the keyboard type becomes Text, and the label changes to
				// the numbers-mode string.
				val modeText =
					if (isNumbersMode)
						stringResource(Res.string.features_scanner__manual_enter_symbols_mode)
					else
						stringResource(Res.string.features_scanner__manual_enter_numbers_mode)
				// Flipping the flag recomposes the field with new KeyboardOptions, which changes
				// the keyboard type used while it has focus.
				UnaBasicButton(
					AnnotatedString(modeText),
					onClick = { isNumbersMode = !isNumbersMode },
					modifier = Modifier.padding(horizontal = UnaTheme.dimens.dp8),
					colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
					elevation = UnaTheme.elevations.noShadow,
				)
			}
			// Submits through the same steps as the keyboard Done action: clear focus first, then
			// send the text. It is aligned to the end of the column, below the input row.
			UnaBasicTinyButton(
				AnnotatedString(stringResource(Res.string.features_scanner__accept)),
				onClick = {
					focusManager.clearFocus()
					component.onResult(text)
				},
				modifier = Modifier
					.align(Alignment.End)
					.padding(horizontal = UnaTheme.dimens.side)
					.padding(bottom = UnaTheme.dimens.dp16),
				colors = UnaBasicButtonDefaults.unaBasicPrimaryButtonColors(),
				elevation = UnaTheme.elevations.noShadow,
			)
		}
	}
}
