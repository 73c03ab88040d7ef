/*
 * Shows a bottom sheet that asks for a product's production date and returns it to the navigator
 * with the position's identifiers. Content takes the stack navigator from composition and passes a
 * callback to EnterProductionDateBottomSheetContent, which builds
 * EnterProductionDateBottomSheetResult from the sheet's data and the chosen date. The content
 * composable keeps the date in composition state and shows the product's name and plu above the
 * date field. Both the keyboard Done action and the continue button call the callback, and each
 * does so only after a date is set. A back press closes the sheet without sending any result.
 */
package ru.x5.mrm.acceptance.ui.markedProduct

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import kotlinx.coroutines.delay
import java.time.LocalDate
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.resources.R

@Parcelize
class EnterProductionDateBottomSheet(
    override val options: BottomSheetOptions? = null,
    private val data: EnterProductionDateBottomSheetData
) : BottomSheet, ResultBottomSheet<EnterProductionDateBottomSheetResult> {

    @Composable
    override fun Content() {
        // currentOrThrow fails here if no stack navigator is provided above this sheet in the
        // composition.
        val navigator = LocalStackNavigator.currentOrThrow
        // Back only hides the sheet, so the caller receives no result. Continue and Done are the
        // only paths that deliver one.
        BackHandler {
            navigator.hideBottomSheet()
        }
        // The callback receives the chosen LocalDate. positionId, cis and ean are copied unchanged
        // from data so the receiver can match the date to the position it asked about.
        EnterProductionDateBottomSheetContent(data) {
            // The result is delivered under the result class's canonical name
            hideBottomSheet(
                navigator,
                EnterProductionDateBottomSheetResult::class.java.canonicalName as String,
                EnterProductionDateBottomSheetResult(
                    positionId = data.positionId,
                    cis = data.cis,
                    ean = data.ean,
                    productionDate = it
                )
            )
        }
    }

}

/**
 * Milliseconds to wait after the sheet is composed before the date field requests focus.
 */
private const val KEYBOARD_OPEN_DELAY = 100L

/**
 * Holds no navigation logic. It reports a date only through onProductionDateEnter, and it never
 * reports null because both triggers check the date first.
 */
@Composable
fun EnterProductionDateBottomSheetContent(
    data: EnterProductionDateBottomSheetData,
    onProductionDateEnter: (LocalDate) -> Unit
) {
    BottomSheetLayout(
        header = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.dp16),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = data.productName,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium
                )
                // The plu value is formatted into the R.string.plu resource rather than shown raw.
                Text(
                    text = stringResource(R.string.plu, data.plu),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1
                )
            }
        },
        content = {
            var productionDate by remember {
                // Stays null until the date field reports a value. While it is null the button is
                // disabled and Done does nothing.
                mutableStateOf<LocalDate?>(null)
            }

            val focusManager = LocalFocusManager.current
            val productionDateFieldFocusRequester = remember { FocusRequester() }

            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once each time this content enters composition, so the
                // delayed focus request happens when the sheet appears and is not repeated on
                // recomposition.
                delay(KEYBOARD_OPEN_DELAY)
                productionDateFieldFocusRequester.requestFocus()
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Captured once for as long as this stays composed, so a sheet left open past
                // midnight keeps the previous day as the latest date.
                val todayDate = remember { LocalDate.now() }

                // Today's date is passed as maxConstraint. Each change the field reports replaces
                // productionDate through onDateChange.
                DateTextField(
                    date = productionDate,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppTheme.dimens.offset.side,
                            top = AppTheme.dimens.offset.dp8,
                            end = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.dp16
                        ),
                    maxConstraint = todayDate,
                    labelText = stringResource(R.string.production_date),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            productionDate?.let { onProductionDateEnter(it) }
                        }
                    ),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    focusRequester = productionDateFieldFocusRequester,
                    onDateChange = { newDateValue ->
                        productionDate = newDateValue
                    }
                )
                // The button is enabled only while productionDate is non-null, and that is what
                // makes the !! in onClick hold. The Done action is not gated this way, so it uses
                // let instead.
                AppPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(bottom = AppTheme.dimens.offset.side),
                    enabled = productionDate != null,
                    text = stringResource(R.string.continue_text),
                    onClick = {
                        focusManager.clearFocus()
                        onProductionDateEnter(productionDate!!)
                    }
                )
            }
        }
    )
}

/**
 * Renders the content with sample product data and a callback that does nothing.
 */
@Preview(name = "EnterProductionDateBottomSheet", group = "Pharmacy")
@PreviewScreenSizes
@Composable
private fun EnterProductionDateBottomSheetPreview() {
    // The content is wrapped in AppTheme, which supplies the dimens, colors and typography it
    // reads.
    AppTheme {
        EnterProductionDateBottomSheetContent(
            data = EnterProductionDateBottomSheetData(
                positionId = "",
                cis = null,
                ean = "1234567654321",
                productName = "sadaspdmas ldas dsa das",
                plu = "685879000"
            ),
            onProductionDateEnter = {}
        )
    }
}
