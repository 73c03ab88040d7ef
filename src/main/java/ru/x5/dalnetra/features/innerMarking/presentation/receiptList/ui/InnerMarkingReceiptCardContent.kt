/*
 * Renders three InnerMarkingReceiptCard instances stacked in a full-width column, separated by
 * dividers, each fed a different UiInnerMarkingReceiptCardData: ordinary values, all fields null,
 * and oversized values. The cards share the same modifier chain, and their click handlers do
 * nothing, so the code only shows layout and formatting.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

@Composable
fun InnerMarkingReceiptCardContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surfaceBright)
    ) {
        // Ordinary case: the delivery date is midnight of a fixed day, converted to an instant at
        // start of day and back in the system zone. Because background and clickable come before
        // padding, the fill and click area include the padding.
        InnerMarkingReceiptCard(
            data = UiInnerMarkingReceiptCardData(
                ttn = "1607605",
                supplier = "ООО «Поставщик»",
                deliveryDate = LocalDate(2022, 12, 22).atStartOfDayIn(TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault()),
                positionQuantity = 4,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .clickable {}
                .padding(HaloTheme.spacings.m8)
        )
        // Dividers use surfaceContainer, set apart from the column's surfaceBright and each card's
        // surface.
        LegacyContentDivider(color = HaloTheme.colors.surfaceContainer)
        // Every field is null, exercising how the card renders missing values.
        InnerMarkingReceiptCard(
            data = UiInnerMarkingReceiptCardData(
                ttn = null,
                supplier = null,
                deliveryDate = null,
                positionQuantity = null,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .clickable {}
                .padding(HaloTheme.spacings.m8)
        )
        LegacyContentDivider(color = HaloTheme.colors.surfaceContainer)
        // Stress case: a 180-character ttn, the supplier text repeated 20 times, the current time
        // and a six-digit quantity.
        InnerMarkingReceiptCard(
            data = UiInnerMarkingReceiptCardData(
                ttn = "123456789".repeat(20),
                supplier = "ООО «Поставщик» ".repeat(20),
                deliveryDate = LocalDateTime.now(),
                positionQuantity = 999999,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .clickable {}
                .padding(HaloTheme.spacings.m8)
        )
    }
}
