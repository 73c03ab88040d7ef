/*
 * Shows a bottom sheet that asks only for an expiration date. It returns that date as a
 * NoExpirationDateBottomSheetResult, together with the cis and MarkdownTypedProduct the sheet was
 * opened with. The date and its derived error live in remembered Compose state, and both the
 * keyboard Done action and the button check them before calling hideBottomSheet with the result.
 * Back closes the sheet without a result. The class writes its own Parcelable code, so
 * writeToParcel and CREATOR.createFromParcel must handle options, cis and typedProduct in the same
 * order.
 */
package ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet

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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import java.time.LocalDate
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Milliseconds waited by the LaunchedEffect in Content on first composition.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * cis and typedProduct are never shown on screen; they are only copied into the result, so the
 * caller gets them back alongside the date.
 */
internal class NoExpirationDateBottomSheet(
    override val options: BottomSheetOptions? = null,
    private val cis: String,
    private val typedProduct: MarkdownTypedProduct,
) : BottomSheet, ResultBottomSheet<NoExpirationDateBottomSheetResult> {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                val navigator = LocalStackNavigator.currentOrThrow

                // Null until a date is entered; the only writer is the date field's onDateChange.
                var expirationDate by remember { mutableStateOf<LocalDate?>(null) }

                val keyboardController = LocalSoftwareKeyboardController.current
                // Resolved here because stringResource is composable and cannot be called inside
                // the derivedStateOf lambda.
                val checkExpirationDateErrorText = stringResource(
                    R.string.remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date,
                )
                // Keyed on expirationDate, so the error and today's date are recomputed only when
                // the date changes. Example: with today as day 10, day 9 or day 10 gives the error
                // text, while day 11 or no date gives null.
                val errorExpirationDateField by remember(expirationDate) {
                    derivedStateOf {
                        if (expirationDate != null) {
                            val now = LocalDate.now()
                            when {
                                // The !! is needed because expirationDate is a delegated local
                                // var, which Kotlin does not smart-cast after the null check
                                // above.
                                expirationDate!!.isBefore(now) || expirationDate == now -> checkExpirationDateErrorText
                                else -> null
                            }
                        } else {
                            null
                        }
                    }
                }

                LaunchedEffect(Unit) {
                    delay(KEYBOARD_OPEN_DELAY)
                }

                // Back hides the sheet without passing any NoExpirationDateBottomSheetResult.
                BackHandler {
                    navigator.hideBottomSheet()
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding(),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                ) {
                    DateTextField(
                        date = expirationDate,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        readOnly = false,
                        labelText = stringResource(R.string.expiration_date_label),
                        errorText = errorExpirationDateField,
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (expirationDate != null && errorExpirationDateField == null) {
                                    // Done submits only with a date that has no error, and it does
                                    // not call keyboardController.hide, unlike the button.
                                    hideBottomSheet(
                                        navigator,
                                        result = NoExpirationDateBottomSheetResult(
                                            cis = cis,
                                            expirationDate = expirationDate!!,
                                            typedProduct = typedProduct,
                                        ),
                                    )
                                }
                            },
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            imeAction = ImeAction.Done,
                            keyboardType = KeyboardType.Number,
                        ),
                        onDateChange = {
                            expirationDate = it
                        },
                    )

                    // enabled uses the same condition as the Done action; the onClick below relies
                    // on it for expirationDate!!.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.dimens.offset.side),
                        text = stringResource(R.string.ready_state),
                        enabled = expirationDate != null && errorExpirationDateField == null,
                        onClick = {
                            keyboardController?.hide()
                            hideBottomSheet(
                                navigator,
                                result = NoExpirationDateBottomSheetResult(
                                    cis = cis,
                                    expirationDate = expirationDate!!,
                                    typedProduct = typedProduct,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Writes options, cis, then typedProduct; createFromParcel reads them back in this exact
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(options, flags)
        writeString(cis)
        writeParcelable(typedProduct, flags)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up a static CREATOR field to rebuild the sheet; naming the companion CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<NoExpirationDateBottomSheet> {
        override fun createFromParcel(source: Parcel): NoExpirationDateBottomSheet = with(source) {
            // Reads in the write order; readString()!! and the second !! throw if cis or
            // typedProduct come back null.
            NoExpirationDateBottomSheet(
                options = readParcelable(NoExpirationDateBottomSheet::class.java.classLoader),
                cis = readString()!!,
                typedProduct = readParcelable(NoExpirationDateBottomSheet::class.java.classLoader)!!,

            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<NoExpirationDateBottomSheet?> = arrayOfNulls(size)
    }
}
