/*
 * Defines a composable lambda that stacks date-time, date and time text fields in a padded column,
 * each spaced by the theme's dp24 offset, first one per line and then as side-by-side pairs. Every
 * field gets either null or a fixed value plus an empty trailing lambda, so any call it makes does
 * nothing.
 */
package ru.x5.mrm.composeUiComponents.date

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

import ru.x5.mrm.composeResources.AppTheme

// Sample content showing the date, date-time and time fields, empty and filled
@get:Suppress("FunctionName")
internal val `lambda$1051021105`: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
        horizontalAlignment = Alignment.Start,
    ) {
        // Null and filled calls share one label so the two states can be compared.
        DateTimeTextField(null, label = "Дата и время") {}
        // The same fixed date and time is reused by every filled field below.
        DateTimeTextField(LocalDateTime.of(2022, 9, 1, 13, 30, 0), label = "Дата и время") {}

        DateTextField(LocalDate.of(2022, 9, 1), label = "Дата") {}
        TimeTextField(LocalTime.of(13, 30, 0), label = "Время") {}

        // Both children take weight 1f, so after the side spacing they split the row width
        // equally, and Top alignment keeps their tops level if their heights differ.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.Top,
        ) {
            DateTextField(null, modifier = Modifier.weight(1f), label = "Дата") {}
            TimeTextField(null, modifier = Modifier.weight(1f), label = "Время") {}
        }

        // Same pairing as the row above but filled, showing both states at half width.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.Top,
        ) {
            DateTextField(LocalDate.of(2022, 9, 1), modifier = Modifier.weight(1f), label = "Дата") {}
            TimeTextField(LocalTime.of(13, 30, 0), modifier = Modifier.weight(1f), label = "Время") {}
        }
    }
}
