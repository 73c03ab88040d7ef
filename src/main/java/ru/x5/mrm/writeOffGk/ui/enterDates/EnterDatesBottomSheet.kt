/*
 * Bottom sheet that takes either an expiration date or a production date and derives the other one
 * by subtracting or adding shelfLife days. It then returns both dates as an
 * EnterDatesBottomSheetResult. The selected tab and both entered dates are Compose state inside
 * Content. Derived states recompute the counterpart date, its display text and an error message
 * whenever the entered date changes. When checkExpirationDate is set, an expiration date that is
 * too far in the future blocks submission. Both the keyboard Done action and the primary button
 * deliver the result through hideBottomSheet, keyed by the result class's canonical name.
 */
package ru.x5.mrm.writeOffGk.ui.enterDates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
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
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.tab.SegmentTab
import ru.x5.mrm.composeUiComponents.tab.SegmentTabRow
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

/**
 * Вес поля рассчитанного срока годности
 */
private const val CALCULATED_EXPIRATION_DATE_FIELD_WEIGHT = 2f

/**
 * Вес поля даты производства
 */
private const val PRODUCTION_DATE_FIELD_WEIGHT = 3f

@Parcelize
class EnterDatesBottomSheet(
    val mode: EnterDatesMode = EnterDatesMode.EXPIRATION_DATE,
    val shelfLife: Int = 0,
    val checkExpirationDate: Boolean = false,
    val forDeletion: Boolean = false,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<EnterDatesBottomSheetResult> {

    /**
     * Builds the whole sheet. Its local state lives only as long as this composition, because
     * plain remember does not survive configuration changes.
     */
    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                // The stack navigator taken from the composition is used both to close the sheet
                // on back and to hand the result back.
                val bottomSheetNavigator = LocalStackNavigator.currentOrThrow

                // System back closes the sheet by calling the navigator's hideBottomSheet with no
                // result argument, so nothing is returned in that case.
                BackHandler {
                    bottomSheetNavigator.hideBottomSheet()
                }

                // The current tab starts from the constructor's mode. Both entered dates start
                // empty and are kept separately, so switching tabs does not clear the other tab's
                // value.
                var selectedMode by remember { mutableStateOf(mode) }
                var expirationDate by remember { mutableStateOf<LocalDate?>(null) }
                var productionDate by remember { mutableStateOf<LocalDate?>(null) }

                val focusManager = LocalFocusManager.current
                // Each requester is attached to the date field of one mode, so the LaunchedEffect
                // below can move focus to whichever field is shown.
                val productionDateFocusRequester = remember { FocusRequester() }
                val expirationDateFocusRequester = remember { FocusRequester() }

                // Production date derived from the entered expiration date, for example an
                // expiration of today with shelfLife 10 gives today minus 10 days. With the
                // default shelfLife 0 both dates are equal. The value is null while no expiration
                // date has been entered.
                val productionDateCalculated by remember(expirationDate) {
                    derivedStateOf {
                        expirationDate?.minusDays(shelfLife.toLong())
                    }
                }

                // The reverse derivation: the production date plus shelfLife days. For example, a
                // production date of today minus 3 days with shelfLife 5 gives today plus 2 days.
                val expirationDateCalculated by remember(productionDate) {
                    derivedStateOf {
                        productionDate?.plusDays(shelfLife.toLong())
                    }
                }

                // Display text for the read-only expiration field in production mode. It is "-"
                // until a production date is entered.
                val expirationDateCalculatedFormatted by remember(expirationDateCalculated) {
                    derivedStateOf {
                        expirationDateCalculated?.format(DateTimePattern.DD_MM_YY) ?: "-"
                    }
                }

                // Resolved here because stringResource is composable and cannot be called inside
                // the derivedStateOf lambdas. Both error states below reuse this one message.
                val expirationStorageErrorText = stringResource(R.string.remaining_shelf_life_not_allow_product_to_be_written_off_by_expiration_date)

                // With checkExpirationDate on, an expiration date later than tomorrow gives the
                // error message. With today T, the dates T and T+1 pass and T+2 fails.
                // LocalDate.now() is read only when the entered date changes, not when the day
                // rolls over while the sheet is open.
                val expirationDateErrorText by remember(expirationDate) {
                    derivedStateOf {
                        expirationDate?.let {
                            if (checkExpirationDate) {
                                if (it.isAfter(LocalDate.now().plusDays(1))) {
                                    expirationStorageErrorText
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    }
                }

                // Checks the calculated expiration date against today, not tomorrow, so the limit
                // here is one day stricter than in expiration mode. For example, with shelfLife 5,
                // a production date of T-5 gives T and passes, while T-4 gives T+1 and shows the
                // error.
                val productionDateErrorText by remember(expirationDateCalculated) {
                    derivedStateOf {
                        expirationDateCalculated?.let {
                            if (checkExpirationDate) {
                                if (it.isAfter(LocalDate.now())) {
                                    expirationStorageErrorText
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    }
                }

                // Runs on first composition and on every tab change, and focuses the date field of
                // the newly selected mode.
                LaunchedEffect(
                    key1 = selectedMode,
                    block = {
                        when (selectedMode) {
                            EnterDatesMode.EXPIRATION_DATE -> {
                                expirationDateFocusRequester.requestFocus()
                            }

                            EnterDatesMode.PRODUCTION_DATE -> {
                                productionDateFocusRequester.requestFocus()
                            }
                        }
                    },
                )

                // navigationBarsPadding and imePadding keep the fields and the button above the
                // system navigation bar and the on-screen keyboard.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The tab index must follow the order of the two SegmentTab children below:
                    // index 0 is expiration and index 1 is production.
                    SegmentTabRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp16,
                            ),
                        selectedTabIndex = when (selectedMode) {
                            EnterDatesMode.EXPIRATION_DATE -> 0
                            EnterDatesMode.PRODUCTION_DATE -> 1
                        },
                    ) {
                        // Selecting a tab only changes selectedMode. That change swaps the input
                        // fields and triggers the focus effect.
                        SegmentTab(
                            title = stringResource(R.string.valid_until),
                            selected = selectedMode == EnterDatesMode.EXPIRATION_DATE,
                            onClick = {
                                selectedMode = EnterDatesMode.EXPIRATION_DATE
                            },
                        )

                        SegmentTab(
                            title = stringResource(R.string.produced),
                            selected = selectedMode == EnterDatesMode.PRODUCTION_DATE,
                            onClick = {
                                selectedMode = EnterDatesMode.PRODUCTION_DATE
                            },
                        )
                    }

                    // Only the fields of the active mode are composed, so only that mode's focus
                    // requester is attached to a field at any time.
                    when (selectedMode) {
                        EnterDatesMode.EXPIRATION_DATE -> {
                            // Entering a date updates expirationDate. That update recomputes
                            // productionDateCalculated and expirationDateErrorText through their
                            // remember keys.
                            DateTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = AppTheme.dimens.offset.side,
                                        top = AppTheme.dimens.offset.dp8,
                                        end = AppTheme.dimens.offset.side,
                                    ),
                                date = expirationDate,
                                labelText = stringResource(R.string.expiration_date_label),
                                // An empty error text only highlights the field; the message is shown below it
                                errorText = if (expirationDateErrorText != null) "" else null,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done,
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        focusManager.clearFocus()

                                        val calculatedProductionDate = expirationDate

                                        if (calculatedProductionDate != null &&
                                            expirationDateErrorText == null &&
                                            productionDateCalculated != null
                                        ) {
                                            // Done returns the entered expiration date and the
                                            // derived production date, but only when the same
                                            // conditions that enable the button hold. Otherwise,
                                            // Done just clears focus and leaves the sheet open.
                                            hideBottomSheet(
                                                navigator = bottomSheetNavigator,
                                                key = EnterDatesBottomSheetResult::class.java.canonicalName as String,
                                                result = EnterDatesBottomSheetResult(
                                                    expirationDate = calculatedProductionDate,
                                                    productionDate = productionDateCalculated!!,
                                                ),
                                            )
                                        }
                                    },
                                ),
                                onDateChange = {
                                    expirationDate = it
                                },
                                focusRequester = expirationDateFocusRequester,
                            )

                            // Either the error message or a 16dp spacer follows the field, so a
                            // gap always separates the field from the button.
                            if (expirationDateErrorText != null) {
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = AppTheme.dimens.offset.side)
                                        .padding(
                                            top = AppTheme.dimens.offset.dp4,
                                            bottom = AppTheme.dimens.offset.dp16,
                                        ),
                                    text = expirationDateErrorText.orEmpty(),
                                    color = AppTheme.colors.negative,
                                    style = AppTheme.typography.caption,
                                )
                            } else {
                                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
                            }
                        }

                        // Production mode shows the editable production date and the read-only
                        // calculated expiration side by side.
                        EnterDatesMode.PRODUCTION_DATE -> {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // With weights 3 and 2, the production field takes three fifths
                                // and the calculated field two fifths of the row width left after
                                // the spacer.
                                DateTextField(
                                    modifier = Modifier
                                        .weight(3f)
                                        .padding(
                                            start = AppTheme.dimens.offset.side,
                                            top = AppTheme.dimens.offset.dp8,
                                        ),
                                    date = productionDate,
                                    labelText = stringResource(R.string.production_date),
                                        errorText = if (productionDateErrorText != null) "" else null,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done,
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = {
                                            focusManager.clearFocus()

                                            if (expirationDateCalculated != null &&
                                                productionDateErrorText == null &&
                                                productionDate != null
                                            ) {
                                                // Returns the derived expiration date together with
                                                // the entered production date. The checks above
                                                // require both to be non-null and no error to be
                                                // showing.
                                                hideBottomSheet(
                                                    navigator = bottomSheetNavigator,
                                                    key = EnterDatesBottomSheetResult::class.java.canonicalName as String,
                                                    result = EnterDatesBottomSheetResult(
                                                        expirationDate = expirationDateCalculated!!,
                                                        productionDate = productionDate!!,
                                                    ),
                                                )
                                            }
                                        },
                                    ),
                                    onDateChange = {
                                        productionDate = it
                                    },
                                    focusRequester = productionDateFocusRequester,
                                )

                                // Gap between the two fields. The outer side padding is set only
                                // as start on the left field and end on the right field.
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                                // Shows the derived expiration date. It turns red together with
                                // the production field whenever the calculated date fails the
                                // check.
                                AppTextFieldNonEditable(
                                    modifier = Modifier
                                        .weight(2f)
                                        .padding(
                                            top = AppTheme.dimens.offset.dp8,
                                            end = AppTheme.dimens.offset.side,
                                        ),
                                    text = expirationDateCalculatedFormatted,
                                    error = productionDateErrorText != null,
                                    labelText = stringResource(R.string.valid_until),
                                )
                            }

                            // Same message-or-spacer layout as in expiration mode, driven by the
                            // production check.
                            if (productionDateErrorText != null) {
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = AppTheme.dimens.offset.side)
                                        .padding(
                                            top = AppTheme.dimens.offset.dp4,
                                            bottom = AppTheme.dimens.offset.dp16,
                                        ),
                                    text = productionDateErrorText.orEmpty(),
                                    color = AppTheme.colors.negative,
                                    style = AppTheme.typography.caption,
                                )
                            } else {
                                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
                            }
                        }
                    }

                    // Enabled only when the active mode's date is entered and passes its check. An
                    // entered date always makes its derived counterpart non-null, and the !! in
                    // onClick rely on that.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(bottom = AppTheme.dimens.offset.side),
                        enabled = when (selectedMode) {
                            // Expiration mode depends only on the entered expiration date and its
                            // own error state.
                            EnterDatesMode.EXPIRATION_DATE -> {
                                expirationDate != null && expirationDateErrorText == null
                            }

                            // Production mode ignores any expiration date typed earlier on the
                            // other tab.
                            EnterDatesMode.PRODUCTION_DATE -> {
                                productionDate != null && productionDateErrorText == null
                            }
                        },
                        text = stringResource(
                            if (forDeletion) {
                                // forDeletion switches the label to delete and the color to
                                // negative. The result returned is the same either way.
                                R.string.delete
                            } else {
                                R.string.ready_state
                            },
                        ),
                        backgroundColor = if (forDeletion) {
                            // The red background matches the delete label chosen above.
                            AppTheme.colors.negative
                        } else {
                            AppTheme.colors.accent
                        },
                        onClick = {
                            focusManager.clearFocus()
                            hideBottomSheet(
                                navigator = bottomSheetNavigator,
                                key = EnterDatesBottomSheetResult::class.java.canonicalName as String,
                                result = when (selectedMode) {
                                    // The result is built from the active tab only. A date entered
                                    // on the other tab is discarded.
                                    EnterDatesMode.EXPIRATION_DATE -> {
                                        EnterDatesBottomSheetResult(
                                            expirationDate = expirationDate!!,
                                            productionDate = productionDateCalculated!!,
                                        )
                                    }

                                    // The entered production date is paired with its derived
                                    // expiration date.
                                    EnterDatesMode.PRODUCTION_DATE -> {
                                        EnterDatesBottomSheetResult(
                                            expirationDate = expirationDateCalculated!!,
                                            productionDate = productionDate!!,
                                        )
                                    }
                                },
                            )
                        },
                    )
                }
            }
        }
    }
}
