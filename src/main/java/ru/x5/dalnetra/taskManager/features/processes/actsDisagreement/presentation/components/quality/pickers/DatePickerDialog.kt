/*
 * Shows a themed Material 3 date picker inside a dialog and converts between epoch milliseconds
 * and LocalDate. The selection lives in one remembered DatePickerState, which both the confirm
 * button and the headline read. Confirm passes the selected millis to onDateSelect and then calls
 * onDismiss, while cancel or dismissing only calls onDismiss. The two extension functions both use
 * UTC, so a date converted to millis and back gives the same day.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__dialog_choose

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Диалог "Календарь выбора"
 *
 * @param headline - заголовок календаря
 * @param onDateSelect - коллбек результата
 * @param onDismiss - коллбек для закрытия диалога
 * @param initialDate - изначально выбранная дата
 */
@Composable
fun DatePickerDialog(
    headline: String,
    onDateSelect: (Long?) -> Unit,
    onDismiss: () -> Unit,
    initialDate: Long? = null,
) {
    // The initial values are read only when the state is first created, so a later change of
    // initialDate does not move a selection that is already shown.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDate,
        initialDisplayMode = DisplayMode.Picker,
    )

    // onDateSelect runs before onDismiss, so the caller gets the value before the dialog closes;
    // it receives null if no date was ever picked.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDateSelect.invoke(datePickerState.selectedDateMillis)
                    onDismiss.invoke()
                }
            ) {
                Text(text = "Выбрать")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss)
            {
                Text(text = "Отмена")
            }
        },
        colors = DatePickerDefaults.colors().copy(
            containerColor = HaloTheme.colors.surface,
        ),
    ) {
        // The title and headline share the same start and end padding so their texts line up, and
        // only their vertical padding differs.
        val datePickerPadding = PaddingValues(
            start = HaloTheme.spacings.m12,
            end = HaloTheme.spacings.m6,
            top = HaloTheme.spacings.m6,
        )
        val datePickerHeadlinePadding = PaddingValues(
            start = HaloTheme.spacings.m12,
            end = HaloTheme.spacings.m6,
            bottom = HaloTheme.spacings.m6,
        )

        DatePicker(
            state = datePickerState,
            colors = DatePickerDefaults.colors().copy(
                titleContentColor = HaloTheme.colors.onSurface,
                headlineContentColor = HaloTheme.colors.onSurface,
                containerColor = HaloTheme.colors.surface, // фон календаря
                navigationContentColor = HaloTheme.colors.onSurface,
            ),
            title = {
                Text(
                    modifier = Modifier.padding(datePickerPadding),
                    text = headline,
                    style = HaloTheme.typography.titleLarge
                )
            },
            headline = {
                val selectedDateMillis = datePickerState.selectedDateMillis
                // Выбранная дата либо подсказка, если дата ещё не выбрана
                val headlineText = if (selectedDateMillis != null) {
                    // The picker reports the selected day as UTC midnight in millis, so converting
                    // in UTC shows that same day whatever the device time zone is.
                    LocalDateTimeFormat.dd_MM_yyyy.format(selectedDateMillis.toLocalDate())
                } else {
                    // The prompt is shown until the user taps a date or an initialDate was given.
                    stringResource(Res.string.features_acts_disagreement__dialog_choose)
                }
                Text(
                    text = headlineText,
                    modifier = Modifier.padding(datePickerHeadlinePadding),
                    style = HaloTheme.typography.headlineLarge
                )
            },
        )
    }
}

/**
 * Reads the millis as a UTC instant and keeps only the date; for example, 86_400_000 gives
 * 1970-01-02, and any time of day is dropped.
 */
@OptIn(ExperimentalTime::class)
fun Long.toLocalDate(): LocalDate {
    return Instant
        .fromEpochMilliseconds(this)
        .toLocalDateTime(TimeZone.UTC)
        .date
}

/**
 * This is the inverse of toLocalDate for UTC-midnight values; for example, 1970-01-02 gives
 * 86_400_000, a value that can be passed as initialDate.
 */
@OptIn(ExperimentalTime::class)
fun LocalDate.toEpochMillis(): Long {
    return this
        .atStartOfDayIn(TimeZone.UTC)
        .toEpochMilliseconds()
}
