package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.incomings.presentation.R
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Read-only text field with the TTN date range; the calendar icon opens a date range
// picker dialog with confirm and cancel buttons.
@Composable
private fun FilterTextView(
    dateRange: String?,
    period: Pair<LocalDate?, LocalDate?>?,
    showDatePicker: MutableState<Boolean>,
    focusState: MutableState<Boolean>,
    onPeriodChange: (Pair<LocalDate, LocalDate?>?) -> Unit,
) {
    // The field cannot be edited, so onValueChange does nothing and the text always comes from
    // dateRange. A null range shows as empty.
    HaloTextField(
        value = dateRange ?: "",
        onValueChange = {},
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .onFocusEvent { focusState.value = it.isFocused },
        state = HaloTextFieldState.NON_MODIFIABLE,
        label = {
            Text(stringResource(R.string.ttn_date))
        },
        rightNode = {
            Icon(
                imageVector = HaloIcons.X24.calendar,
                contentDescription = null,
                modifier = Modifier.clickable {
                    // Only the icon opens the picker. Tapping the field itself just changes focus.
                    showDatePicker.value = true
                }
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        colors = textViewColors()
    )

    // The picker state is remembered only while the dialog is shown. Every reopen therefore seeds
    // the selection from the current period, and a pick that was never confirmed is dropped.
    if (showDatePicker.value) {
        val datePickerState = rememberDateRangePickerState(
            initialSelectedStartDateMillis = period?.first?.toEpochDaysMs(),
            initialSelectedEndDateMillis = period?.second?.toEpochDaysMs()
        )

        // Dismissing by tapping outside or pressing back closes the dialog without calling
        // onPeriodChange, the same as Cancel.
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                HaloPrimaryLargeButton(
                    onClick = {
                        val start = datePickerState.selectedStartDateMillis
                        val end = datePickerState.selectedEndDateMillis

                        if (start != null) {
                            // The picker reports each date as UTC-midnight epoch millis, so
                            // dividing by 86,400,000 gives whole epoch days. For example,
                            // 86,400,000 ms becomes day 1, which is 1970-01-02. The Int product is
                            // promoted to Long by the division.
                            val startDate = LocalDate.fromEpochDays(
                                start / (1000 * 60 * 60 * 24)
                            )
                            // The end is null while only a start day is picked, so the caller can
                            // receive an open-ended period.
                            val endDate = end?.let {
                                LocalDate.fromEpochDays(
                                    it / (1000 * 60 * 60 * 24)
                                )
                            }
                            // The period is reported before the dialog closes, and only when a
                            // start exists. The button is disabled otherwise, so the dialog stays
                            // open rather than emitting an empty range.
                            onPeriodChange(startDate to endDate)
                            showDatePicker.value = false
                        }
                    },
                    enabled = datePickerState.selectedStartDateMillis != null
                ) {
                    Text(stringResource(haloCoreString(HaloCoreString.OK)))
                }
            },
            dismissButton = {
                HaloTertiaryLargeButton(
                    onClick = { showDatePicker.value = false },
                ) {
                    Text(stringResource(haloCoreString(HaloCoreString.CANCEL)))
                }
            },
            colors = DatePickerDefaults.colors(
                containerColor = HaloTheme.colors.surface
            )
        ) {
            // With the mode toggle hidden, dates can only be picked from the calendar, never
            // typed.
            DateRangePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = HaloTheme.colors.surface,
                    titleContentColor = HaloTheme.colors.onSurface,
                    headlineContentColor = HaloTheme.colors.primary,
                    subheadContentColor = HaloTheme.colors.primary,
                    navigationContentColor = HaloTheme.colors.primary,
                    dividerColor = HaloTheme.colors.outline
                ),
                title = {
                    DateRangePickerDefaults.DateRangePickerTitle(
                        displayMode = datePickerState.displayMode,
                        modifier = Modifier.padding(
                            start = HaloTheme.spacings.m6,
                            top = HaloTheme.spacings.m4,
                            end = HaloTheme.spacings.m6,
                        ),
                        contentColor = HaloTheme.colors.onSurface
                    )
                },
                headline = {
                    val formatter = remember { DatePickerDefaults.dateFormatter() }
                    DateRangePickerDefaults.DateRangePickerHeadline(
                        selectedStartDateMillis = datePickerState.selectedStartDateMillis,
                        selectedEndDateMillis = datePickerState.selectedEndDateMillis,
                        displayMode = datePickerState.displayMode,
                        dateFormatter = formatter,
                        modifier = Modifier.padding(
                            start = HaloTheme.spacings.m6,
                            end = HaloTheme.spacings.m6,
                            bottom = HaloTheme.spacings.m6,
                        ),
                        contentColor = HaloTheme.colors.primary
                    )
                },
                showModeToggle = false
            )
        }
    }
}
