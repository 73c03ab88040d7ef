/*
 * Draws one selectable card for an incoming shipment. A radio button sits at the end of the card,
 * next to a text column. The column shows the shipment number and release date, then two lines for
 * each product stack: the quantity available for return and the expiration date. A missing number
 * or release date is shown as a dash. The checked state is read from the data, and taps go only to
 * the callback, so the caller owns the selection.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButtonPosition
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * The card keeps no selection state of its own. It shows data.selected, so the radio changes only
 * after the caller passes updated data back in.
 */
@Composable
fun ShipmentIncomingCard(
    data: UiShipmentIncomingCardData,
    productUnit: ProductUnit,
    onChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    AppRadioButton(
        checked = data.selected,
        onChecked = onChecked,
        modifier = modifier,
        buttonPosition = AppRadioButtonPosition.Horizontal.END,
        paddings = PaddingValues(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
    ) {
        // Weight makes the text column take all the width left beside the end-positioned radio
        // button.
        Column(modifier = Modifier.weight(1f)) {
            // Each text line is limited to one line and ends with an ellipsis, so long values
            // cannot make the card taller.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = data.number ?: "-",
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = AppTheme.typography.body1
            )

            // Keyed on releaseDate, so the date is formatted again only when it changes. A null
            // date gives "-", which is then placed into the from_value string.
            val releaseDateString = remember(data.releaseDate) {
                data.releaseDate?.format(DateTimePattern.DD_MM_YYYY) ?: "-"
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.offset.dp2),
                text = stringResource(R.string.from_value, releaseDateString),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = AppTheme.typography.body2
            )

            Column(modifier = Modifier.fillMaxWidth()) {
                // Each stack adds two lines, so the card's height grows with the number of stacks.
                // An empty list leaves only the number and the date.
                data.productStacks.forEachIndexed { index, stackData ->
                    val expirationDateString = remember(stackData.expirationDate) {
                        stackData.expirationDate?.format(DateTimePattern.DD_MM_YYYY) ?: "-"
                    }
                    // A stack with a date shows the valid-until text. A null date uses a separate
                    // not-specified string instead of a formatted value.
                    val expirationDateText = if (stackData.expirationDate != null) {
                        stringResource(R.string.valid_until_value, expirationDateString)
                    } else {
                        stringResource(R.string.expiration_date_not_specified)
                    }

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = if (index == 0) {
                                    AppTheme.dimens.offset.dp8
                                } else {
                                    AppTheme.dimens.offset.dp4
                                }
                            ),
                        text = stringResource(
                            R.string.available_for_return_value,
                            StockString(stackData.availableQuantityForReturn, productUnit)
                        ),
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = AppTheme.typography.body2
                    )

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = expirationDateText,
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = AppTheme.typography.body2
                    )
                }
            }
        }
    }
}

/**
 * Rendered as both a light and a dark theme preview.
 */
@PreviewLightDark
@Composable
private fun ShipmentIncomingCardPreview() {
    AppTheme {
    }
}
