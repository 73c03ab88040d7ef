/*
 * Bottom sheet where the user enters a bottling date and gets it back as an
 * EnterProductionDateBottomSheetResult. The date starts from the constructor value and lives in
 * remembered Compose state, which each edit from the date field replaces. The keyboard Done action
 * and the Save button both clear focus and call hideBottomSheet with the result's canonical class
 * name as the key. That is the same key handleEnteredProductionDate clears by default. The sheet
 * is Parcelable by hand, writing the initial date and the options in the order the CREATOR reads
 * them back.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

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
import java.time.LocalDate
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Milliseconds, as taken by the coroutine delay call below.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * The productionDate argument only seeds the field; the edited value is never stored back here.
 */
class EnterProductionDateBottomSheet(
    private val productionDate: LocalDate?,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<EnterProductionDateBottomSheetResult> {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout(
                title = stringResource(id = R.string.enter_keg_details)
            ) {
                // One navigator instance serves the back handler, Done and Save, so all three
                // close the same stack's sheet.
                val mainStackNavigator = LocalStackNavigator.currentOrThrow
                // Back uses the no-argument hideBottomSheet, while Done and Save pass a key and a
                // result.
                BackHandler { mainStackNavigator.hideBottomSheet() }

                // remember has no keys, so the user's edits survive recomposition, but a different
                // productionDate in a later recomposition is not picked up.
                var productionDateValue by remember { mutableStateOf<LocalDate?>(productionDate) }

                val focusManager = LocalFocusManager.current

                val productionFieldFocusRequester = remember { FocusRequester() }
                // Short pause before focusing the field once the sheet is shown
                LaunchedEffect(Unit) {
                    delay(KEYBOARD_OPEN_DELAY)
                    productionFieldFocusRequester.requestFocus()
                }

                // imePadding keeps the field and the button above the keyboard, which opens once
                // focus is requested.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The numeric keyboard with a Done action lets the date be confirmed straight
                    // from the keyboard without pressing Save.
                    DateTextField(
                        date = productionDateValue,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        readOnly = false,
                        labelText = stringResource(id = R.string.bottling_date),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                                productionDateValue?.let {
                                    // Reached only when a date is set; with a null date, Done just
                                    // clears focus and the sheet stays open.
                                    hideBottomSheet(
                                        mainStackNavigator,
                                        EnterProductionDateBottomSheetResult::class.java.canonicalName!!,
                                        EnterProductionDateBottomSheetResult(it)
                                    )
                                }
                            }
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        focusRequester = productionFieldFocusRequester,
                    ) {
                        // Each change from the field replaces the state, which also drives the
                        // Save button's enabled flag.
                        productionDateValue = it
                    }
                    // Save is disabled while the date is null, so its result carries a non-null
                    // date even though the result type allows null.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp16,
                            ),
                        onClick = {
                            focusManager.clearFocus()
                            hideBottomSheet(
                                mainStackNavigator,
                                EnterProductionDateBottomSheetResult::class.java.canonicalName!!,
                                EnterProductionDateBottomSheetResult(productionDateValue)
                            )
                        },
                        enabled = productionDateValue != null,
                        text = stringResource(id = R.string.save)
                    )
                }
            }
        }
    }

    /**
     * Only the constructor's productionDate is written, not the edited state. The write order,
     * date as Serializable and then options, must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(productionDate)
        dest.writeParcelable(options, flags)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterProductionDateBottomSheet> {
        /**
         * Reads in write order. The date comes back through a cast to a nullable LocalDate, and
         * this class's class loader resolves BottomSheetOptions.
         */
        override fun createFromParcel(parcel: Parcel): EnterProductionDateBottomSheet {
            return EnterProductionDateBottomSheet(
                parcel.readSerializable() as LocalDate?,
                parcel.readParcelable<BottomSheetOptions>(EnterProductionDateBottomSheet::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EnterProductionDateBottomSheet?> {
            return arrayOfNulls(size)
        }
    }
}
