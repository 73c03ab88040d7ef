package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.ActsDisagreementDetailsEditComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.ActsDisagreementDetailsEditComponent.State
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.DatePickerDialog
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.TimePickerDialog
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.toEpochMillis
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.toLocalDate

@Deprecated("")
@Composable
fun ActsDisagreementDetailsEditComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The dialog flags live in local remembered state, not in the component, and are cleared only
    // through the dialogs' onDismiss callbacks.
    var showDatePicker by remember { mutableStateOf(false) }
    var showTimePicker by remember { mutableStateOf(false) }

    ScreenMviComponentContent(component = this) {
        val state by uiState
        // Both pickers are seeded from and merged with this value, read in the device's current
        // time zone, so the same instant can show a different date or time on another device.
        val parsedDateTime = state.details?.dateTime?.toLocalDateTime(TimeZone.currentSystemDefault())

        ActsDisagreementDetailsEditContent(
            state = state,
            onIntent = remember(this@Content) { this@Content::postIntent },
            auraMessageHost = { AuraMessageHost(messageHostState = messageHostState) },
            onDateClick = remember { { showDatePicker = true } },
            onTimeClick = remember { { showTimePicker = true } },
            modifier = modifier,
        )

        if (showDatePicker) {
            DatePickerDialog(
                title = "",
                onDateSelected = remember(this@Content, parsedDateTime) {
                    { millis: Long? -> this@Content.dateSelected(parsedDateTime, millis) }
                },
                onDismiss = remember { { showDatePicker = false } },
                initialDateMillis =
                    parsedDateTime
                        ?.date
                        ?.toEpochMillis(),
            )
        }
        if (showTimePicker) {
            TimePickerDialog(
                initialTime =
                    parsedDateTime
                        ?.time,
                onDismiss = remember { { showTimePicker = false } },
                onTimeSelected = remember(this@Content, parsedDateTime) {
                    { selectedTime: LocalTime -> this@Content.timeSelected(parsedDateTime, selectedTime) }
                },
            )
        }
    }
}

// Keeps the current time (or midnight) and replaces the date with the picked one.
private fun ActsDisagreementDetailsEditComponent.dateSelected(dateTime: LocalDateTime?, millis: Long?) {
    // A null selection posts no intent, so the stored value stays unchanged.
    millis
        ?.let(::toLocalDate)
        ?.let {
            // For example, 14:30 on the 5th with the 10th picked gives 14:30 on the 10th; with no
            // prior value it gives 00:00 on the 10th.
            val time = dateTime?.time ?: LocalTime(hour = 0, minute = 0)
            val localDateTime = LocalDateTime(
                date = it,
                time = time,
            )
            postIntent(Intent.DateSelected(localDateTime))
        }
}

// Keeps the current date (or today) and replaces the time with the picked one.
private fun ActsDisagreementDetailsEditComponent.timeSelected(dateTime: LocalDateTime?, selectedTime: LocalTime) {
    // Time edits are also sent as DateSelected, carrying the whole merged date-time.
    LocalDateTime(
        date = dateTime?.date ?: LocalDate.now(),
        time = selectedTime,
    ).let { postIntent(Intent.DateSelected(it)) }
}

@Composable
private fun ActsDisagreementDetailsEditContent(
    state: State,
    onIntent: (Intent) -> Unit,
    auraMessageHost: @Composable () -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LegacyFullScreenLoader(isVisible = state.isLoading) {
        Box(
            modifier = modifier.fillMaxSize(),
        ) {
            val contentModifier = Modifier.fillMaxSize()
            val scrollState = rememberScrollState()
            Column(
                modifier =
                contentModifier
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // While details are null, only the loader and the message host are shown.
                state.details?.let {
                    Text(
                        modifier = Modifier.padding(vertical = 16.dp),
                        text = Strings.TitleText,
                        style = TypographyToken.H3,
                        color = ColorToken.TextPrimary,
                    )
                    DateTextField(
                        label = Strings.Field.CuiTitle,
                        value = it.dateTime,
                        onClick = onDateClick,
                    )
                    TimeTextField(
                        value = it.dateTime,
                        onClick = onTimeClick,
                    )
                }
            }
            // Placed after the Column in the Box so messages are drawn above the scrolling
            // content.
            auraMessageHost()
        }
    }
}
