/*
 * Draws one invoice as a selectable radio-button card showing its number, supplier name and
 * release date. It holds no selection state: the caller passes the selected invoice id and gets
 * the card's id back through the callback when the card is chosen. The caller must then update
 * currentInvoice so the card is redrawn as checked.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiInvoice
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.resources.R

/**
 * The card is checked only when currentInvoice equals invoice.id; for example, a currentInvoice of
 * 7 checks the card with id 7 and leaves the card with id 8 unchecked.
 */
@Composable
internal fun ShipmentChoiceCard(
    invoice: UiInvoice,
    currentInvoice: Long,
    onCheckedClick: (Long) -> Unit
) {

    AppRadioButton(
        modifier = Modifier.fillMaxWidth(),
        checked = currentInvoice == invoice.id,
        buttonVerticalAlignment = Alignment.CenterVertically,
        buttonOffset = AppTheme.dimens.offset.dp24,
        paddings = PaddingValues(
            horizontal = AppTheme.dimens.offset.side,
            vertical = AppTheme.dimens.offset.dp16,
        ),
        onChecked = { checked ->
            // Only selecting the card reports the invoice; unchecking is ignored
            if (checked) {
                onCheckedClick(invoice.id)
            }
        }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives this column all width the date leaves free, so long titles or
            // supplier names wrap and the date stays at the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // invoice.number is passed as the format argument of the title string resource,
                // not shown alone.
                Text(
                    text = stringResource(
                        R.string.acts_disagreement_ttn_number_title,
                        invoice.number
                    ),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textPrimary
                )

                Text(
                    text = invoice.supplierName,
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary
                )
            }

            // releaseDate is displayed exactly as the model supplies it, with no formatting here.
            Text(
                text = invoice.releaseDate,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

@Preview
@Composable
private fun ShipmentChoiceCardPreview() {
    AppTheme {
    }
}
