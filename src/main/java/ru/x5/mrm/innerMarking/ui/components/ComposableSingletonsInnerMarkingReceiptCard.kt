/*
 * Holds one composable lambda that lays out three receipt cards with sample data in a full-width
 * column on background5, with a ContentDivider between them. Every card gets the same modifier
 * chain: full width, surface background, a click handler that does nothing, then side padding.
 * Because padding comes after clickable, the padded area is still inside the clickable area.
 */
package ru.x5.mrm.innerMarking.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDate
import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

object ComposableSingletonsInnerMarkingReceiptCard {
    internal val lambda: @Composable() (() -> Unit) = {
        Column(Modifier.fillMaxWidth().background(AppTheme.colors.background5), Arrangement.Top, Alignment.Start) {
            // A fixed LocalDate is turned into a LocalDateTime at midnight with atStartOfDay,
            // because the data takes a date-time.
            InnerMarkingReceiptCard(UiInnerMarkingReceiptCardData("1607605", "ООО «Поставщик»", LocalDate.of(2022, 12, 22).atStartOfDay(), 4), Modifier.fillMaxWidth().background(AppTheme.colors.surface).clickable(onClick = {}).padding(AppTheme.dimens.offset.side))
            ContentDivider()
            // Passes null for all four data fields.
            InnerMarkingReceiptCard(UiInnerMarkingReceiptCardData(null, null, null, null), Modifier.fillMaxWidth().background(AppTheme.colors.surface).clickable(onClick = {}).padding(AppTheme.dimens.offset.side))
            ContentDivider()
            // Long values: 20 repeats of a 9-digit chunk give 180 characters, and 20 repeats of
            // the 16-character supplier chunk give 320. LocalDateTime.now() makes this card's time
            // differ on every run.
            InnerMarkingReceiptCard(UiInnerMarkingReceiptCardData(buildString { repeat(20) { append("123456789") } }, buildString { repeat(20) { append("ООО «Поставщик» ") } }, LocalDateTime.now(), 999999), Modifier.fillMaxWidth().background(AppTheme.colors.surface).clickable(onClick = {}).padding(AppTheme.dimens.offset.side))
        }
    }
}
