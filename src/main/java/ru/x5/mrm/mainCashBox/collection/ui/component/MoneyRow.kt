/*
 * Renders one editable row of a cash collection form: a count field for a single banknote or coin
 * denomination, next to the sum it makes in roubles. The count text lives in local Compose state
 * that starts from the count parameter and is reset whenever the caller passes a different count.
 * Each edit is parsed, stored back into that state and reported to the caller as an Int or null.
 * The sum line recomputes from the same state. Denomination nominals are treated as kopecks
 * throughout.
 */
package ru.x5.mrm.mainCashBox.collection.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.CollectionString
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.ktx.toStringOrNull
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiDenomination
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult
import ru.x5.mrm.resources.R

/**
 * Upper bound handed to the count field's formatter.
 */
const val MAX_COUNT = 999999
/**
 * Kopecks per rouble, used both to label rouble denominations and to turn the kopeck total into
 * roubles.
 */
private const val ONE_ROUBLE_MULTIPLIER = 100

@Composable
fun MoneyRow(
    uiDenomination: UiDenomination,
    count: Int? = null,
    onTextChanged: (denomination: UiDenomination, count: Int?) -> Unit,
) {
    // Keyed on count, so a new value from the caller discards what was typed and restarts from
    // count as text.
    val newCount = remember(count) { mutableStateOf(count.toStringOrNull()) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The field takes weight 1 against 1.3 for the sum column, splitting the row roughly
            // 43 to 57 percent.
            val modifier = Modifier
                .weight(1f)
                .onFocusChanged {
                    // An empty field is shown as zero once focus changes
                    if (newCount.value == "" || newCount.value == null)
                        // Only local state changes here; onTextChanged is not called, so the
                        // caller keeps whatever count it last received.
                        newCount.value = "0"
                }
            // The three listed small coins are labelled with the nominal itself plus the coin
            // unit. Every other denomination shows nominal divided by 100 with the rouble unit, so
            // a nominal of 5000 is labelled 50.
            val label =
                if (uiDenomination == SmallDenominationsScreenResult.UiSmallDenomination.DENOMINATION_1C ||
                    uiDenomination == SmallDenominationsScreenResult.UiSmallDenomination.DENOMINATION_5C ||
                    uiDenomination == SmallDenominationsScreenResult.UiSmallDenomination.DENOMINATION_50C
                )
                    "${uiDenomination.nominal} ${stringResource(R.string.unit_coin)}"
                else
                    "${uiDenomination.nominal / ONE_ROUBLE_MULTIPLIER} ${stringResource(R.string.unit_rub)}"
            // On edit, empty input becomes null; otherwise the text goes through
            // priceFormatter().parse and its result is stored as text. The caller then gets that
            // text converted with toInt, or null when the input was empty or parse returned null.
            AppTextField(
                text = newCount.value,
                modifier = modifier,
                onTextChanged = {
                    newCount.value = if (it.isNotEmpty()) priceFormatter().parse(it)
                        ?.toString() else null
                    onTextChanged(uiDenomination, newCount.value?.toInt())
                },
                textFormatter = remember { PositiveIntTextFieldValueFormatter(MAX_COUNT) },
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                placeholderText = "0",
                labelText = label
            )
            // Sum column: a caption above the amount and the rouble sign.
            Column(
                modifier = Modifier
                    .weight(1.3f)
                    .padding(start = AppTheme.dimens.offset.dp12)
            ) {
                Text(
                    text = stringResource(R.string.sum),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Nominal is in kopecks, so the total is converted to roubles
                    val amountRublesAndPenny by remember(newCount.value) {
                        // Recomputed only when the text changes, because the remember key is
                        // newCount.value.
                        derivedStateOf {
                            // Starting with 1.0 makes the whole expression Double, avoiding
                            // integer overflow and truncation: nominal 50 with count 3 gives 150 /
                            // 100 = 1.5. An empty or null count counts as 0.
                            1.0 * uiDenomination.nominal *
                                    (newCount.value?.toInt() ?: 0) / ONE_ROUBLE_MULTIPLIER
                        }
                    }

                    // Shows the rouble amount computed above.
                    Text(
                        text = CollectionString(amountRublesAndPenny, false),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1
                    )
                    // The rouble sign follows the amount, with the Row's dp4 spacing between them.
                    Text(
                        text = stringResource(R.string.special_symbol_rub),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                    )
                }
            }
        }
    }
}
