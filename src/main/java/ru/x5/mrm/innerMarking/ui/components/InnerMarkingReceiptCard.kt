/*
 * Renders a receipt summary card from UiInnerMarkingReceiptCardData as two full-width rows. The
 * first row pairs a label and the ttn with the position count, and the second pairs the supplier
 * with the delivery date in DD_MM_YY form. Null text fields go through orDummy and a null count
 * becomes zero, so all four texts are drawn for any input. The formatted date is cached across
 * recompositions until deliveryDate changes.
 */
package ru.x5.mrm.innerMarking.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.resources.R

@Composable
fun InnerMarkingReceiptCard(
    data: UiInnerMarkingReceiptCardData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // remember is keyed only on deliveryDate, so formatting reruns just when the date changes;
        // a null date skips format and goes straight to orDummy.
        val formattedDate = remember(data.deliveryDate) {
            data.deliveryDate?.format(DateTimePattern.DD_MM_YY).orDummy()
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives this text whatever width the count and spacer leave, so a long ttn
            // is cut to one line with an ellipsis while the count stays whole; alignByBaseline on
            // both texts puts body1 and body2 on a shared baseline.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                text = stringResource(R.string.ttn) + " " + data.ttn.orDummy(),
                color = AppTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.body1
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.dp8))
            // The quantity is passed twice: count picks the plural form and the trailing argument
            // fills the format slot, so 2 both selects the form for 2 and prints 2; null gives 0
            // in both places.
            Text(
                modifier = Modifier
                    .alignByBaseline(),
                text = pluralStringResource(
                    id = R.plurals.positions_count,
                    count = data.positionQuantity ?: 0,
                    data.positionQuantity ?: 0
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Same weighted layout as the first row: the supplier wraps to at most two lines
            // before the ellipsis, and the date keeps its natural width at the end.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = data.supplier.orDummy(),
                color = AppTheme.colors.textSecondary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.body2,
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.dp8))
            Text(
                text = formattedDate,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }
    }
}

// region [PREVIEW]

@Preview
@Composable
private fun InnerMarkingReceiptCardPreview() = AppTheme {
    // Every field is set, and the supplier is long enough to show the two-line ellipsis.
    InnerMarkingReceiptCard(
        data = UiInnerMarkingReceiptCardData(
            ttn = "MA-001228",
            supplier = "ООО \"ПОСТАВЩИК\", ИП \"ИВАНОВ ИВАН ИВАНОВИЧ\"",
            deliveryDate = LocalDateTime.of(2024, 12, 21, 0, 0),
            positionQuantity = 2,
        )
    )
}
// endregion
