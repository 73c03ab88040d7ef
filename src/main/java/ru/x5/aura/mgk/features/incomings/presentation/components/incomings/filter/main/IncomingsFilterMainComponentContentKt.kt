package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_filter_ttn_date
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@Composable
private fun ClickableItem(
    text: String,
    onTextChange: (String) -> Unit,
    hint: StringResource,
    trailingIcon: ImageVector,
    onTrailingIconClick: () -> Unit,
    inputTransformation: InputTransformation? = null,
) {
    // The same requester instance must stay attached to the field across recompositions for
    // `bringIntoView` to find it.
    val relocationRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    HintWrapper(hint, text.isNotEmpty()) {
        HaloTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .bringIntoViewRequester(relocationRequester)
                // Keeps the focused field visible above the keyboard
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // `bringIntoView` suspends, so it runs in the composition's scope and is
                        // cancelled when this item leaves composition.
                        coroutineScope.launch { relocationRequester.bringIntoView() }
                    }
                },
            state = HaloTextFieldState.DEFAULT,
            trailingIcon = {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onTrailingIconClick)
                )
            },
            inputTransformation = inputTransformation,
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done,
            ),
            placeholder = {
                Text(stringResource(hint))
            },
            colors = textViewColors(),
        )
    }
}

@Composable
private fun ItemDivider() {
    HorizontalDivider(color = HaloTheme.colors.stroke)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TTNDateItem(
    period: Pair<LocalDate, LocalDate>?,
    onPeriodChange: (Pair<LocalDate, LocalDate>?) -> Unit,
) {
    val from = period?.first?.format(LocalDateTimeFormat.dd_MM_yyyy)
    val to = period?.second?.format(LocalDateTimeFormat.dd_MM_yyyy)
    // `to` is null only when `period` is null, and then `from` is null too, so the field shows an
    // empty string. Otherwise it shows "from - to" in day.month.year form.
    val date = if (to == null) from else "$from - $to"
    // This is saveable, so an open dialog survives recreation. `focusState` below is not saveable.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    var focusState by remember { mutableStateOf(false) }
    // Focusing the field opens the date picker instead of the keyboard
    LaunchedEffect(focusState) {
        if (focusState) {
            // Clearing focus sets `focusState` back to false. Without this, the field would stay
            // focused, and a second tap would not change the key, so the picker would not reopen.
            focusManager.clearFocus()
            showDatePicker = true
        }
    }
    HintWrapper(Res.string.incomings_filter_ttn_date, period != null) {
        // `onValueChange` ignores input, so only the picker can change the shown text.
        HaloTextField(
            value = date ?: "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .onFocusChanged { focusState = it.isFocused },
            state = HaloTextFieldState.DEFAULT,
            placeholder = {
                Text(stringResource(Res.string.incomings_filter_ttn_date))
            },
            colors = textViewColors(),
        )
        if (showDatePicker) {
            // The state is created inside the `if`, so each time the dialog opens it starts empty
            // and does not show the current period.
            val pickerState = rememberDateRangePickerState()
            // The range is passed on only when both ends are chosen; otherwise the dialog closes
            // and the period stays as it was. There is no path here that resets it to null. Each
            // end is converted by dividing by 86_400_000 ms per day, so 172_800_000 becomes epoch
            // day 2.
            DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            val start = pickerState.selectedStartDateMillis
                            val end = pickerState.selectedEndDateMillis
                            if (start != null && end != null) {
                                // Picker values are UTC milliseconds at the start of the day
                                onPeriodChange(
                                    LocalDate.fromEpochDays((start / 86_400_000L).toInt()) to
                                        LocalDate.fromEpochDays((end / 86_400_000L).toInt())
                                )
                            }
                            showDatePicker = false
                        }
                    ) {
                        Text("OK")
                    }
                },
            ) {
                DateRangePicker(state = pickerState)
            }
        }
    }
}

@Composable
private fun HintWrapper(hint: StringResource, showHint: Boolean, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
        // The hint is hidden with alpha 0 rather than removed. It keeps its space, so the field
        // does not move when the text becomes non-empty.
        Text(
            text = stringResource(hint),
            style = HaloTheme.typography.caption2,
            color = HaloTheme.colors.fontSecondary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m12)
                .alpha(if (showHint) 1f else 0f)
        )
        content()
    }
}
