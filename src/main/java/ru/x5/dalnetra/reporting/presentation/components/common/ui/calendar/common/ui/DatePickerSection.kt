/*
 * Stacks an optional title above a full-width DateRangeRowSimple in a start-aligned column,
 * passing both dates, which may be null, and the onOpenPeriod callback straight through to that
 * row.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun DatePickerSection(
    dateFrom: LocalDate?,
    dateTo: LocalDate?,
    title: String? = null,
    onOpenPeriod: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null title no Text is emitted at all, so the column holds only the range row.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m10,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m6
                    ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleSmall
            )
        }

        DateRangeRowSimple(
            dateFrom,
            dateTo,
            onOpenPeriod,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (title == null) HaloTheme.spacings.m6 else 0.dp)
        )
    }
}
