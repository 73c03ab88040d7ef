/*
 * Shows a parcelable bottom sheet for entering a new inventory name or editing an existing one,
 * and reports the typed name to the navigator. The text field state starts from the passed name.
 * An empty field is kept as null, and that null drives both whether the button is enabled and what
 * is reported on dispose. The confirm button sends the result under the result class's canonical
 * name. If a creation sheet leaves composition with no name entered, a null result is posted under
 * the same key, so the caller always gets an answer in creation mode.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.text.input.KeyboardType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.NoEmojiTextFieldValueFormatter
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

private const val AVAILABLE_LOCAL_INVENTORY_NAME_CHARACTERS = ".,:"
/**
 * Sets the counter limit and the upper bound checked before the confirm button is enabled.
 */
private const val NAME_MAX_SYMBOLS = 42

/**
 * name is the starting text, and null means an empty field. forCreation switches the title, the
 * button label and the enable rule. options is passed through to the navigation layer and
 * parcelled along with the sheet.
 */
class LocalInventoryNameEditingBottomSheet(
    private val name: String? = null,
    private val forCreation: Boolean = true,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<LocalInventoryNameEditingBottomSheetResult> {

    /**
     * The field order (name, flag, options) must match the read order in CREATOR.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Parcel has no direct boolean write used here, so the flag is stored as 1 or 0 and read
        // back as "not equal to 0".
        dest.writeInt(if (forCreation) 1 else 0)
        dest.writeParcelable(options, flags)
    }

    override fun describeContents(): Int = 0

    override fun hideBottomSheet(
        navigator: StackNavigator,
        key: String,
        result: LocalInventoryNameEditingBottomSheetResult,
    ) {
        // Delegates to the ResultBottomSheet default, which delivers the result under key and
        // closes the sheet through navigator.
        super.hideBottomSheet(navigator, key, result)
    }

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow

        // Back closes the sheet without sending a result. In creation mode with no text, the
        // dispose effect below still posts a null result.
        BackHandler { navigator.hideBottomSheet() }

        // Keyed on name, so the field resets if the sheet is rebuilt with a different starting
        // name.
        var resultName by remember(name) { mutableStateOf(name) }
        val focusManager = LocalFocusManager.current
        val quantityFieldFocusRequester = remember { FocusRequester() }

        // A creation sheet closed without a name still reports an empty result
        DisposableEffect(Unit) {
            // This runs whenever the sheet leaves composition. After a confirm click resultName is
            // non-null, so no second result is posted. In creation mode, text typed and then
            // abandoned through back posts nothing.
            onDispose {
                if (forCreation && resultName == null) {
                    // If canonicalName is null, the elvis return skips posting entirely.
                    navigator.setResult(
                        key = LocalInventoryNameEditingBottomSheetResult::class.java.canonicalName ?: return@onDispose,
                        result = LocalInventoryNameEditingBottomSheetResult(null)
                    )
                }
            }
        }

        LaunchedEffect(Unit) {
            // Runs once on first composition so the keyboard opens on the text field right away.
            quantityFieldFocusRequester.requestFocus()
        }

        AppTheme {
            BottomSheetLayout(
                title = if (forCreation) stringResource(R.string.inventory_name_create) else stringResource(R.string.name_editing)
            ) {
                Column(
                    modifier = Modifier.navigationBarsPadding().imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppTextField(
                        text = resultName,
                        onTextChanged = { str -> resultName = str.takeIf { it.isNotEmpty() } },
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(top = AppTheme.dimens.offset.dp6),
                        placeholderText = stringResource(R.string.enter_name),
                        helperText = stringResource(R.string.inventory_name_edit_description),
                        helperAlwaysVisible = true,
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        textFormatter = NoEmojiTextFieldValueFormatter(availableSpecialCharacters = "!@#\$%^&*()_+-=[]{};'\"/<>?\\|"),
                        maxLines = 2,
                        counterMaxSymbols = NAME_MAX_SYMBOLS,
                        focusRequester = quantityFieldFocusRequester
                    )

                    AppPrimaryButton(
                        onClick = {
                            focusManager.clearFocus()
                            hideBottomSheet(
                                navigator = navigator,
                                key = LocalInventoryNameEditingBottomSheetResult::class.java.canonicalName as String,
                                result = LocalInventoryNameEditingBottomSheetResult(name = resultName)
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
                        enabled = if (forCreation) {
                            // Creation needs 1 to 42 characters. For example, a 42-character name
                            // enables the button and a 43-character name disables it.
                            !resultName.isNullOrEmpty() && resultName.orEmpty().length <= NAME_MAX_SYMBOLS
                        } else {
                            // Editing adds one rule: the text must differ from the starting name.
                            // With name "Склад", typing "Склад" again leaves the button disabled.
                            !resultName.isNullOrEmpty() && resultName.orEmpty().length <= NAME_MAX_SYMBOLS && resultName != name
                        },
                        text = stringResource(if (forCreation) R.string.create else R.string.save)
                    )
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LocalInventoryNameEditingBottomSheet> {
        /**
         * Reads in the order writeToParcel wrote. The options are loaded with this class's class
         * loader.
         */
        override fun createFromParcel(parcel: Parcel): LocalInventoryNameEditingBottomSheet {
            return LocalInventoryNameEditingBottomSheet(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(LocalInventoryNameEditingBottomSheet::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<LocalInventoryNameEditingBottomSheet?> {
            return arrayOfNulls(size)
        }
    }
}
