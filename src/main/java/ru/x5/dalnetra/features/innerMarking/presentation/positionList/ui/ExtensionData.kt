/*
 * Renders a header block for a position list: a full-width line with a localized label followed by
 * the ttn value, then a row with the supplier name on the left and the delivery date on the right.
 * The date string is computed once per distinct deliveryDate and reused across recompositions.
 * Each displayed value passes through getOrDummy before it is shown. A preview wraps the
 * composable in HaloTheme with sample screen data.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__ttn

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.InnerMarkingPositionListScreenData
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Deprecated("")
@Composable
fun ExtensionData(
    screenData: InnerMarkingPositionListScreenData,
    modifier: Modifier = Modifier,
) {

    // Keyed on deliveryDate, so formatting reruns only when that value changes. Only the calendar
    // date part is formatted with the dd_MM_yyyy pattern, and the time of day is dropped. A null
    // date skips formatting and reaches getOrDummy as null.
    val formattedDate = remember(screenData.deliveryDate) {
        screenData.deliveryDate?.let {
            LocalDateTimeFormat.dd_MM_yyyy.format(it.date)
        }.getOrDummy()
    }

    // The caller's modifier comes first in the chain, followed by horizontal padding m8 and then
    // top and bottom padding m1.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(
                top = HaloTheme.spacings.m1,
                bottom = HaloTheme.spacings.m1,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The label and the ttn value are joined with a single space.
        Text(
            text = stringResource(Res.string.features_inner_marking__ttn) + " " + screenData.ttn.getOrDummy(),
            modifier = Modifier.fillMaxWidth(),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m4),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the supplier name the width left after the spacer and the date. A
            // long name therefore wraps to two lines and then ellipsizes instead of pushing the
            // date out of the row.
            Text(
                text = screenData.supplierName.getOrDummy(),
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

            // wrapContentWidth keeps the date at its natural width, so the space left for the name
            // depends on the date's length.
            Text(
                text = formattedDate,
                modifier = Modifier.wrapContentWidth(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

@Preview
@Composable
private fun ExtensionDataPreview() {
    // HaloTheme wraps the call because ExtensionData reads spacings, colors and typography from
    // it.
    HaloTheme {
        ExtensionData(
            screenData = InnerMarkingPositionListScreenData(
                documentNumber = "0000000000",
                ttn = "0000000000",
                deliveryDate = LocalDateTime(2024, 1, 1, 0, 0),
                supplierName = "Supplier Name"
            )
        )
    }
}
