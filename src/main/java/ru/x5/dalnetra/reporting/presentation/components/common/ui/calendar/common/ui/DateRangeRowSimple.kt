/*
 * Shows an optional start and end date as day-month-year text in one full-width SelectionDateBox,
 * and passes taps on it to onOpenPeriod. The dates are formatted here, so the box gets plain
 * strings rather than LocalDate values.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * All parameters have defaults, so a call with no arguments shows an empty range and ignores taps.
 */
@Composable
fun DateRangeRowSimple(
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
    onOpenPeriod: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // A null date becomes an empty string through orEmpty, so the box never gets null or the
        // text "null".
        val dateMin = startDate?.format(LocalDateTimeFormat.dd_MM_yyyy).orEmpty()
        val dateMax = endDate?.format(LocalDateTimeFormat.dd_MM_yyyy).orEmpty()

        // The theme's m8 horizontal padding insets the box from the row's edges.
        SelectionDateBox(
            dateStart = dateMin,
            dateEnd = dateMax,
            onClick = onOpenPeriod,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp)
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun DateRangeRowSimplePreview() {
    HaloTheme {
        // Previews a half-open range, with no start and only an end date.
        DateRangeRowSimple(
            startDate = null,
            endDate = LocalDate(2024, 1, 1),
            onOpenPeriod = {},
            modifier = Modifier
        )
    }
}
