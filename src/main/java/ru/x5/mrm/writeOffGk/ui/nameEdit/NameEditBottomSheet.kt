/*
 * Edits a document name in a bottom sheet and returns the edited text to the caller. The content
 * keeps the typed text in remembered state, starting from the given name, and focuses the text
 * field shortly after opening. The save button is enabled only for a changed, non-empty name
 * within the length limit. Saving clears focus and closes the sheet through hideBottomSheet with a
 * NameEditBottomSheetResult. A back press closes it through the navigator without building a
 * result, and the keyboard Done action only drops focus.
 */
package ru.x5.mrm.writeOffGk.ui.nameEdit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.resources.R

/**
 * Parcelize generates the Parcelable code, so the starting name and options are written out
 * whenever the sheet instance is parceled.
 */
@Parcelize
class NameEditBottomSheet(
    private val name: String,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<NameEditBottomSheetResult> {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout(
                title = stringResource(R.string.name_editing)
            ) {
                val navigator = LocalStackNavigator.currentOrThrow
                // A back press closes the sheet without a NameEditBottomSheetResult, so the caller
                // receives no edited name this way.
                BackHandler {
                    navigator.hideBottomSheet()
                }
                // The typed text starts as the passed-in name, while the constructor field keeps
                // the original for the comparison in the save button's enabled check.
                var currentName by remember {
                    mutableStateOf(name)
                }
                val focusManager = LocalFocusManager.current
                val nameFieldFocusRequester = remember {
                    FocusRequester()
                }
                // The Unit key runs this once, when the content enters composition. The short wait
                // lets the text field, which receives this requester below, be attached before
                // focus is requested, and focusing the field brings up the keyboard.
                LaunchedEffect(Unit) {
                    delay(KEYBOARD_OPEN_DELAY)
                    nameFieldFocusRequester.requestFocus()
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each change from onTextChanged is stored as given. counterMaxSymbols is
                    // passed to the field, and the save button separately rejects text longer than
                    // that limit.
                    AppTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimens.offset.side,
                                end = AppTheme.dimens.offset.side,
                                bottom = AppTheme.dimens.offset.dp16
                            ),
                        text = currentName,
                        onTextChanged = {
                            currentName = it
                        },
                        labelText = stringResource(R.string.document_name),
                        placeholderText = stringResource(R.string.enter_name),
                        counterMaxSymbols = NAME_MAX_SYMBOLS,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Sentences,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        focusRequester = nameFieldFocusRequester
                    )
                    // For an original name "Milk", the button is disabled for "Milk" (unchanged),
                    // "" (empty) and any 43-character text, and enabled for "Milk 2". On click,
                    // focus is cleared before the sheet closes with the current text.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side
                            )
                            .padding(
                                bottom = AppTheme.dimens.offset.side
                            ),
                        onClick = {
                            focusManager.clearFocus()
                            hideBottomSheet(
                                navigator = navigator,
                                result = NameEditBottomSheetResult(currentName)
                            )
                        },
                        enabled = currentName.isNotEmpty() && currentName != name && currentName.length <= NAME_MAX_SYMBOLS,
                        text = stringResource(R.string.save)
                    )
                }
            }
        }
    }
}

/**
 * Wait in milliseconds before focus is requested on the name field.
 */
private const val KEYBOARD_OPEN_DELAY = 100L
/**
 * Longest name the save button accepts; the same value is passed to the field as
 * counterMaxSymbols.
 */
private const val NAME_MAX_SYMBOLS = 42
