/*
 * Renders one receipt as a card of two rows stacked with an m4 gap. The top row shows the TTN
 * label and number next to a pluralised position count, and the bottom row shows the supplier next
 * to the delivery date. In each row the left text takes all width the right text leaves, so long
 * values are cut off on the left side while the count and date stay whole. The preview renders the
 * card with sample data in light and dark themes.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.ui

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__positions_count
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__ttn

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Deprecated("")
@Composable
fun InnerMarkingReceiptCard(
    data: UiInnerMarkingReceiptCardData,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    horizontalAlignment = Alignment.Start,
) {
    // Formatted once per delivery date; an em dash stands in for a missing date
    val formattedDate = remember(data.deliveryDate) {
        // Only the date part of the LocalDateTime is formatted, so the time of day never changes
        // the text.
        data.deliveryDate?.let { LocalDateTimeFormat.dd_MM_yy.format(it.date) } ?: "\u2014"
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this text the width left after the count, and alignByBaseline lines it
        // up with the count, so the bodyLarge and bodyMedium texts share a baseline despite their
        // different sizes.
        Text(
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            text = "${stringResource(Res.string.features_inner_marking__ttn)} ${data.ttn.getOrDummy()}",
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Keeps at least an m4 gap between the ellipsized TTN and the count when the TTN fills its
        // share.
        Spacer(modifier = Modifier.width(width = HaloTheme.spacings.m4))
        // A null quantity counts as 0. The first argument picks the plural form and the second
        // fills the number in the text, so both must agree.
        Text(
            modifier = Modifier.alignByBaseline(),
            text = pluralStringResource(
                Res.plurals.features_inner_marking__positions_count,
                data.positionQuantity ?: 0,
                data.positionQuantity ?: 0,
            ),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The supplier may wrap to two lines before being ellipsized, while the date beside it
        // keeps its natural width.
        Text(
            modifier = Modifier.weight(1f),
            text = data.supplier.getOrDummy(),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.width(width = HaloTheme.spacings.m4))
        Text(
            text = formattedDate,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

@Composable
@PreviewLightDark
private fun InnerMarkingReceiptCardPreview() = HaloTheme {
    // Sample data with a set date and 15 positions shows both rows filled and the plural form
    // chosen for 15.
    InnerMarkingReceiptCard(
        data = UiInnerMarkingReceiptCardData(
            ttn = "7234236423-3232-32",
            deliveryDate = kotlinx.datetime.LocalDateTime(2024, 1, 1, 0, 0),
            supplier = "ООО «Ромашка»",
            positionQuantity = 15,
        ),
    )
}
