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
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dropdown1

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

// Read-only field: a single-line label above its value.
@Composable
private fun ReadOnlyField(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sizes and places the whole label-and-value pair.
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The label is clipped to one line with an ellipsis, so a long title never pushes the
        // value down.
        Text(
            text = title,
            color = HaloTheme.colors.outlineVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = HaloTheme.typography.labelMedium,
        )

        // The value sets no maxLines or overflow, so long text wraps in full and is never cut off.
        Text(
            text = value,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
        )
    }
}

// Read-only field with a title and a value that opens a selection on click.
@Composable
private fun ReadOnlyClickableField(
    title: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after background and clickable, so the tinted shape and the click target both
    // cover the whole field, padding included.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.large,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text take all width left over after the icon, keeping the icon at
        // the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // The title is cut to one line with an ellipsis, while the value below may wrap.
            Text(
                text = title,
                style = HaloTheme.typography.labelMedium,
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = value,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )
        }
        // With no content description, screen readers skip the icon.
        Icon(
            imageVector = HaloIcons.X24.dropdown1,
            contentDescription = null,
        )
    }
}
