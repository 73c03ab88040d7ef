/*
 * Renders the creation-date filter field and a date-picker dialog for the markdown indigo filter
 * screen. The shown date is read only from the component's State, and every change goes back
 * through onIntent as DateSelected, so the field updates only after the component emits new state.
 * Whether the dialog is open is tracked locally in a saveable flag. Picking a date and confirming
 * sends the chosen date, the clear icon sends null, and cancelling or dismissing sends nothing.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.uicomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__creation_date_application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__picker_cancel
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__picker_ok
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyClickableTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.fromTimeStamp
import ru.x5.dalnetra.platform.core.formatting.time.toEpochMillis
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.MarkdownIndigoFilterComponent

/**
 * The field text is creationDate formatted with LocalDateTimeFormat.dd_MM_yyyy. When creationDate
 * is null, the field shows the localized creation-date label instead. The same label is reused as
 * the dialog title.
 */
@Composable
@Deprecated(message = "")
fun CreationDataContent(
    state: MarkdownIndigoFilterComponent.State,
    onIntent: (MarkdownIndigoFilterComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Captured at composition so the dialog callbacks can clear focus. Without this, the clickable
    // field could stay focused after the dialog closes.
    val focusManager = LocalFocusManager.current
    // Uses rememberSaveable, so an open dialog is restored after the activity is recreated.
    var showDatePicker by rememberSaveable {
        mutableStateOf(false)
    }

    // Tapping anywhere on the field opens the dialog, not only the trailing icon.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Поле выбора даты
        LegacyClickableTextField(
            text = state.creationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) }
                ?: stringResource(Res.string.features_markdown_indigo__creation_date_application),
            onClick = { showDatePicker = true },
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = {
                if (state.creationDate == null){
                    // Shown only while no date is set. It opens the same dialog as tapping the
                    // field.
                    HaloIconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = {showDatePicker = true},
                        shape = HaloTheme.shapes.xSmall,

                        ) { Icon(Icons.Outlined.CalendarToday, null) }
                }else{
                    // Shown once a date is set. It sends DateSelected(null) rather than editing
                    // local state. The field goes back to the label and calendar icon only after
                    // the component's state reflects the reset.
                    HaloIconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = { onIntent(MarkdownIndigoFilterComponent.Intent.DateSelected(null))},
                        shape = HaloTheme.shapes.xSmall,
                    ) { Icon(Icons.Outlined.Clear, null) }
                }
            },
        )
    }

    // The picker state is created inside this branch, so it is discarded each time the dialog
    // closes. Reopening the dialog starts again from the current creationDate, and an unconfirmed
    // selection is lost.
    if (showDatePicker) {
        // When creationDate is null, the picker opens with no selection. The confirm button then
        // stays disabled until the user taps a day.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = state.creationDate?.toEpochMillis()
        )

        // Dismissing by tapping outside or pressing back behaves like Cancel. The dialog closes,
        // focus is cleared, and no intent is sent.
        DatePickerDialog(
            onDismissRequest = {
                showDatePicker = false
                focusManager.clearFocus()
            },
            confirmButton = {
                HaloPrimaryLargeButton(
                    content = { Text(stringResource(Res.string.features_markdown_indigo__picker_ok)) },
                    onClick = {
                        datePickerState.selectedDateMillis?.let { millis ->
                            val selectedDate = LocalDateTime.fromTimeStamp(millis)
                            // The selected day's epoch millis are converted with
                            // LocalDateTime.fromTimeStamp before being sent. If selectedDateMillis
                            // is null, no intent is sent, and the button's enabled flag also
                            // blocks that case.
                            onIntent(MarkdownIndigoFilterComponent.Intent.DateSelected(selectedDate))
                        }
                        showDatePicker = false
                        focusManager.clearFocus()
                    },
                    enabled = datePickerState.selectedDateMillis != null
                )
            },
            dismissButton = {
                HaloTertiaryLargeButton(
                    content = { Text(stringResource(Res.string.features_markdown_indigo__picker_cancel)) },
                    onClick = {
                        showDatePicker = false
                        focusManager.clearFocus()
                    }
                )
            },
            colors = DatePickerDefaults.colors(containerColor = HaloTheme.colors.surface),
            content = {DatePicker(
                state = datePickerState,
                colors =  DatePickerDefaults.colors(
                    containerColor = HaloTheme.colors.surface,

                    titleContentColor = HaloTheme.colors.onSurface,
                    headlineContentColor = HaloTheme.colors.primary,

                    subheadContentColor = HaloTheme.colors.primary,
                    navigationContentColor = HaloTheme.colors.primary,
                    dividerColor = HaloTheme.colors.outline
                ),
                title = { Text(stringResource(Res.string.features_markdown_indigo__creation_date_application)) },
                showModeToggle = false
            ) }
        )
    }
}
