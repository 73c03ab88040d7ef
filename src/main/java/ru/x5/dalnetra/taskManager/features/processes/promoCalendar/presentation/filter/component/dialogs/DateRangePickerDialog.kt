/*
 * Shows a modal date range picker, only while the caller's flag is set, that lets the user choose
 * days from minDate to maxDate. Dates cross into and out of the picker as UTC-midnight epoch
 * milliseconds: a LocalDate's epoch day times MS_IN_DAY going in, and milliseconds divided by
 * MS_IN_DAY coming back. Apply sends the chosen start and end, where the end may be null, to
 * onPeriodChange and then calls onDismiss. The dismiss button sends (null, null) and then calls
 * onDismiss. The headline shows the picked dates as dd_MM_yy text, or the from/to labels when
 * nothing is picked.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.common__apply
import evmebex.features.processes.promocalendar.presentation.generated.resources.common__dismiss
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__from
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__to

import kotlin.time.Instant

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * The dialog never clears showDatePicker itself; it only calls onDismiss, so the caller must set
 * the flag to false there to hide it.
 */
@Composable
internal fun DateRangePickerDialog(
    showDatePicker: Boolean,
    period: Pair<LocalDate, LocalDate>? = null,
    minDate: LocalDate,
    maxDate: LocalDate,
    onPeriodChange: (startDate: LocalDate?, endDate: LocalDate?) -> Unit,
    onDismiss: () -> Unit,
) {
    // While the flag is false nothing is composed, so the remembered picker state is dropped and
    // is built again from period the next time the dialog opens.
    if (showDatePicker) {
        // The picker works in UTC milliseconds; for example, epoch day 2 becomes 2 × 86,400,000 =
        // 172,800,000, which is midnight UTC of that day.
        val startMillis = period?.first?.toEpochDays()?.times(MS_IN_DAY)
        val endMillis = period?.second?.toEpochDays()?.times(MS_IN_DAY)
        // Without a period, both initial values are null and the picker opens with no selection.
        val dateRangePickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = startMillis,
            initialSelectedEndDateMillis = endMillis,
            selectableDates = object : SelectableDates {
                // Only the days from minDate to maxDate can be picked
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    // UTC is used so this conversion is the exact reverse of the epoch-day
                    // multiplication and lands on the same calendar day.
                    val date = Instant.fromEpochMilliseconds(utcTimeMillis).toLocalDateTime(TimeZone.UTC).date
                    // Both bounds are inclusive: with minDate the 10th and maxDate the 16th, the
                    // 10th through the 16th can be picked, seven days in all.
                    return date >= minDate && date <= maxDate
                }

                // The year list offers only the years covered by the allowed days.
                override fun isSelectableYear(year: Int): Boolean = year in minDate.year..maxDate.year
            },
        )
        // The dialog container and the inner picker get the same surface colour so they look like
        // one piece.
        val datePickerColors = DatePickerDefaults.colors(containerColor = HaloTheme.colors.surface)
        // Back or a tap outside only calls onDismiss, leaving the caller's period as it was.
        DatePickerDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                HaloPrimaryLargeButton(
                    onClick = {
                        val selectedStart = dateRangePickerState.selectedStartDateMillis
                        if (selectedStart != null) {
                            // This is null when the user has tapped only a start day, and it is
                            // passed on as a null end date.
                            val selectedEnd = dateRangePickerState.selectedEndDateMillis
                            // Integer division turns the picker's midnight milliseconds back into
                            // whole epoch days.
                            onPeriodChange(
                                LocalDate.fromEpochDays(selectedStart / MS_IN_DAY),
                                selectedEnd?.let { LocalDate.fromEpochDays(it / MS_IN_DAY) },
                            )
                            // Runs after onPeriodChange, so the caller already has the new period
                            // when it hides the dialog.
                            onDismiss()
                        }
                    },
                    enabled = dateRangePickerState.selectedStartDateMillis != null,
                    content = { Text(stringResource(Res.string.common__apply)) },
                )
            },
            dismissButton = {
                HaloTertiaryLargeButton(
                    onClick = {
                        onPeriodChange(null, null)
                        onDismiss()
                    },
                    content = { Text(stringResource(Res.string.common__dismiss)) },
                )
            },
            colors = datePickerColors,
            content = {
                DateRangePicker(
                    state = dateRangePickerState,
                    colors = DatePickerDefaults.colors(
                        containerColor = HaloTheme.colors.surface,
                        titleContentColor = HaloTheme.colors.onSurface,
                        headlineContentColor = HaloTheme.colors.primary,
                        subheadContentColor = HaloTheme.colors.primary,
                        navigationContentColor = HaloTheme.colors.primary,
                        dividerColor = HaloTheme.colors.outline,
                    ),
                    headline = {
                        val selectedStartDate = dateRangePickerState.selectedStartDateMillis
                            ?.let { millis -> LocalDateTimeFormat.dd_MM_yy.format(LocalDate.fromEpochDays(millis / MS_IN_DAY)) }
                        val selectedEndDate = dateRangePickerState.selectedEndDateMillis
                            ?.let { millis -> LocalDateTimeFormat.dd_MM_yy.format(LocalDate.fromEpochDays(millis / MS_IN_DAY)) }
                        Text(
                            text = buildAnnotatedString {
                                // A null date becomes "" through orEmpty, and ifEmpty then puts
                                // the "from" label in its place.
                                append(selectedStartDate.orEmpty().ifEmpty { stringResource(Res.string.features_processes_promo_calendar__from) })
                                withStyle(SpanStyle(color = HaloTheme.colors.outlineVariant)) { append(" — ") }
                                // Same fallback for the end: the "to" label shows until an end day
                                // is picked.
                                append(selectedEndDate.orEmpty().ifEmpty { stringResource(Res.string.features_processes_promo_calendar__to) })
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = HaloTheme.spacings.m8),
                            textAlign = TextAlign.Center,
                            style = HaloTheme.typography.titleMedium,
                        )
                    },
                    showModeToggle = false,
                )
            },
        )
    }
}

/**
 * 86,400,000 ms per day; dividing midnight values by it gives whole epoch days with no remainder.
 */
private const val MS_IN_DAY = 1000 * 60 * 60 * 24
