/*
 * Displays a bottom sheet that shows a position's number, name and PLU and asks for a quantity of
 * items in a box. Typed text is parsed into a nullable Int state. Save stays disabled while that
 * state is null. When pressed, Save closes the sheet with a QuantityResult holding the value,
 * under a key built from QuantityResult's canonical class name. Cancel closes the sheet without a
 * result, and the quantity field is focused once, half a second after the sheet first composes.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Parcelize writes the primary constructor properties into the Parcel, so number, name, plu and
 * options are what the sheet carries when navigation stores it.
 */
@Suppress("LongMethod", "LongParameterList")
@Parcelize
class ActAlcoholPackageQuantityBottomSheet(
    private val number: String,
    private val name: String,
    private val plu: String,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<QuantityResult> {

    @Composable
    override fun Content() {
        val focusManager = LocalFocusManager.current
        // Remembered so the same requester instance links the LaunchedEffect below to the text
        // field's focusRequester parameter across recompositions.
        val focusRequester = remember { FocusRequester() }
        // Focus the quantity field after a short delay
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect runs only when Content enters composition, not on each
            // recomposition, so focus is requested a single time.
            delay(OPEN_KEYBOARD_DELAY)
            focusRequester.requestFocus()
        }
        // Remembered so every recomposition reuses one formatter instance, built with the value
        // 9999.
        val textFieldValueFormatter = remember {
            PositiveIntTextFieldValueFormatter(9999)
        }
        // Holds the parsed quantity, where null means nothing usable is entered and keeps Save
        // disabled. It starts null because the text field is given no preset text.
        var result by remember { mutableStateOf<Int?>(null) }
        AppTheme {
            BottomSheetLayout {
                // Read inside BottomSheetLayout; currentOrThrow throws if no stack navigator is
                // provided here, and both buttons use this navigator to close the sheet.
                val navigator = LocalStackNavigator.currentOrThrow
                // The inset paddings come before background, so the app bar colour fills only the
                // area above the navigation bar and keyboard, and the side padding then insets the
                // texts and controls within it.
                Column(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .imePadding()
                        .background(AppTheme.colors.appbar)
                        .padding(AppTheme.dimens.offset.side),
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.number_prefix,
                            number,
                        ),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2,
                    )

                    Text(
                        text = name,
                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                    )

                    Text(
                        text = stringResource(R.string.plu, plu),
                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption,
                    )

                    // onTextChanged maps empty text to null; otherwise the text goes through
                    // quantityFormatter().parse and toInt. For example, typing "25" stores 25 and
                    // enables Save, while deleting every digit stores null again. The keyboard's
                    // Done action only clears focus and does not save.
                    AppTextField(
                        text = null,
                        modifier = Modifier
                            .padding(top = AppTheme.dimens.offset.dp16),
                        labelText = stringResource(R.string.quantity_items_of_box),
                        placeholderText = stringResource(R.string.enter_quantity_items_of_box),
                        keyboardActions = KeyboardActions(
                            onDone = { focusManager.clearFocus() },
                        ),
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        focusRequester = focusRequester,
                        textFormatter = textFieldValueFormatter,
                        onTextChanged = { result = it.takeIf { input -> input.isNotEmpty() }?.let(quantityFormatter()::parse)?.toInt() },
                        selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp16),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Closes the sheet through the navigator extension without passing any
                        // result.
                        AppSecondaryButton(
                            text = stringResource(id = R.string.cancel),
                            modifier = Modifier.weight(1f),
                            onClick = {
                                navigator.hideBottomSheet()
                            },
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                        // Both the enabled flag and the result?.also guard test for null, so a
                        // click only ever delivers a non-null Int.
                        AppPrimaryButton(
                            text = stringResource(R.string.save),
                            enabled = result != null,
                            modifier = Modifier.weight(1f),
                            onClick = {
                                result?.also {
                                    // The result is keyed by QuantityResult's canonical name, and
                                    // the cast to String throws if canonicalName returns null.
                                    hideBottomSheet(navigator, QuantityResult::class.java.canonicalName as String, QuantityResult(it))
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Milliseconds passed to delay before focus is requested on the quantity field.
 */
private const val OPEN_KEYBOARD_DELAY = 500L
