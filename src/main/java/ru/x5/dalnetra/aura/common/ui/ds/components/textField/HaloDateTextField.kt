/*
 * Renders a date text field whose content comes from a caller-owned HaloDateTextFieldState, and
 * turns every edit back into a new state through toState. The state selects the shown text, the
 * error or default look, and the default hint message. Trailing buttons can reset the state to
 * Empty or open a Material date picker dialog limited to the min and max dates. A confirmed pick
 * is converted from UTC milliseconds to a LocalDate and reported as a Date state. The caller must
 * pass each state from onStateChange back in as state, because the field holds no text of its own.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.number
import kotlinx.datetime.plus
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.cancel
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.choose
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.date_greater_than_allowed
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.date_less_than_allowed
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.date_not_in_range
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.input_required
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.invalid_date
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * Unless overridden, the allowed range is today plus or minus this many years in the system time
 * zone. Both bounds are top-level vals, so they are evaluated once and do not follow a date change
 * while the process runs.
 */
private const val YEARS_FOR_ALLOWED_RANGE = 100
private val ALLOWED_MIN_DATE: LocalDate =
    LocalDate.now(TimeZone.currentSystemDefault()).minus(YEARS_FOR_ALLOWED_RANGE, DateTimeUnit.YEAR)
private val ALLOWED_MAX_DATE: LocalDate =
    LocalDate.now(TimeZone.currentSystemDefault()).plus(YEARS_FOR_ALLOWED_RANGE, DateTimeUnit.YEAR)
// используется при проверке даты на валидность, для обработки дат объявленных через раздельный ввод с "." (29.02)
private const val LEAP_YEAR = 2000
private const val MS_IN_DAY = 24 * 60 * 60 * 1000

/**
 * The component keeps no text state. The text shown is always derived from state, so if the caller
 * does not store each state it receives, every edit is lost.
 */
@Composable
fun HaloDateTextField(
    state: HaloDateTextFieldState,
    onStateChange: (HaloDateTextFieldState) -> Unit,
    modifier: Modifier = Modifier,
    allowEmptyState: Boolean = false,
    enableDatePicker: Boolean = true,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    label: @Composable (() -> Unit)? = null,
    hint: @Composable (() -> Unit)? = {
        when (state) {
            is HaloDateTextFieldState.Date -> null
            is HaloDateTextFieldState.Empty -> if (!allowEmptyState) {
                // An empty field is reported as required only when emptiness is not allowed.
                // Otherwise the hint slot gets nothing.
                Text(stringResource(Res.string.input_required))
            } else {
                null
            }

            is HaloDateTextFieldState.DateNotFullyEntered -> Text(stringResource(Res.string.input_required))
            is HaloDateTextFieldState.InvalidDate -> Text(stringResource(Res.string.invalid_date))
            else -> when {
                // The hint reads the nullable parameters, not the defaulted locals declared in the
                // body. When both bounds are given, the range message is shown for a date that
                // falls on either side of the range.
                minDate != null && maxDate != null -> Text(
                    stringResource(
                        Res.string.date_not_in_range,
                        minDate.toRusString(),
                        maxDate.toRusString()
                    )
                )

                // With only one bound given, the message names that bound. For example, a date
                // before the default minimum when only maxDate was passed matches neither branch
                // and falls through to invalid_date.
                minDate != null && state is HaloDateTextFieldState.DateLessThanAllowed -> Text(
                    stringResource(Res.string.date_less_than_allowed, minDate.toRusString())
                )

                maxDate != null && state is HaloDateTextFieldState.DateGreaterThanAllowed -> Text(
                    stringResource(
                        Res.string.date_greater_than_allowed,
                        maxDate.toRusString()
                    )
                )

                else -> Text(stringResource(Res.string.invalid_date))
            }
        }
    },
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    leadingText: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingText: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable RowScope.() -> Unit = {},
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    inputTransformation: InputTransformation = InputTransformation.date(),
    outputTransformation: OutputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    onKeyboardActionButtonClick: KeyboardActionHandler? = null,
    colors: HaloTextFieldColors = HaloTextFieldDefaults.colors(),
    scrollState: ScrollState = rememberScrollState(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The date picker needs focus to be cleared, both when it opens and when it closes.
    val focusManager = LocalFocusManager.current
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Saved across recreation, so an open picker request survives a configuration change.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }
    // These locals shadow the nullable parameters with the 100-year defaults. They drive parsing
    // and the picker limits, but the hint above still sees the raw parameters.
    val minDate = minDate ?: ALLOWED_MIN_DATE
    val maxDate = maxDate ?: ALLOWED_MAX_DATE
    val density = LocalDensity.current
    // A bottom IME inset above zero is taken as a sign that the keyboard is on screen. The dialog
    // below waits until this becomes false.
    val isSoftwareKeyboardProbablyVisible = WindowInsets.ime.getBottom(density) > 0
    // Only full dates are reformatted. Partial and invalid input keeps the raw string the user
    // typed, so nothing they entered is rewritten.
    val textFieldValue = when (state) {
        is HaloDateTextFieldState.Date -> state.date.toRusString()
        is HaloDateTextFieldState.DateNotFullyEntered -> state.input
        is HaloDateTextFieldState.DateLessThanAllowed -> state.date.toRusString()
        is HaloDateTextFieldState.DateGreaterThanAllowed -> state.date.toRusString()
        is HaloDateTextFieldState.InvalidDate -> state.input
        HaloDateTextFieldState.Empty -> ""
    }
    // The whole string is re-parsed on every change against the effective bounds.
    val onTextFieldValueChange: (String) -> Unit = { onStateChange(it.toState(minDate, maxDate)) }
    // InvalidDate is always shown as an error. Incomplete or out-of-range input is flagged only
    // after focus leaves, so the field is not red while the user is still typing.
    val textFieldState = when {
        state is HaloDateTextFieldState.InvalidDate -> HaloTextFieldState.ERROR
        state is HaloDateTextFieldState.DateNotFullyEntered ||
                state is HaloDateTextFieldState.DateGreaterThanAllowed ||
                state is HaloDateTextFieldState.DateLessThanAllowed -> {
            if (isFocused) HaloTextFieldState.DEFAULT else HaloTextFieldState.ERROR
        }

        else -> HaloTextFieldState.DEFAULT
    }
    val iconButtonSize: Dp = 24.dp
    // The caller's icon comes first, then the clear button (only when empty is allowed), then the
    // calendar button.
    val trailingIconWithButtons: @Composable RowScope.() -> Unit = {
        trailingIcon()
        if (allowEmptyState) {
            HaloIconButton(
                onClick = { onStateChange(HaloDateTextFieldState.Empty) },
                modifier = Modifier.size(iconButtonSize),
                shape = HaloTheme.shapes.xSmall,
                content = { Icon(imageVector = HaloIcons.X24.close) }
            )
        }
        if (enableDatePicker) {
            // clearFocus(true) forces focus off and hides the keyboard. The dialog is composed
            // only after the IME inset drops to zero, while showDatePicker is already true.
            HaloIconButton(
                onClick = {
                    focusManager.clearFocus(true)
                    showDatePicker = true
                },
                modifier = Modifier.size(iconButtonSize),
                shape = HaloTheme.shapes.xSmall,
                content = { Icon(imageVector = HaloIcons.X24.calendar) }
            )
        }
    }
    HaloTextField(
        text = textFieldValue,
        onTextChange = onTextFieldValueChange,
        modifier = modifier,
        state = textFieldState,
        label = label,
        hint = hint,
        leadingIcon = leadingIcon,
        leadingText = leadingText,
        placeholder = placeholder,
        trailingText = trailingText,
        trailingIcon = trailingIconWithButtons,
        lineLimits = lineLimits,
        inputTransformation = inputTransformation,
        outputTransformation = outputTransformation,
        keyboardOptions = keyboardOptions,
        onKeyboardActionButtonClick = onKeyboardActionButtonClick,
        colors = colors,
        scrollState = scrollState,
        interactionSource = interactionSource
    )
    // If the keyboard shows while showDatePicker is true, the dialog leaves the composition. Its
    // remembered picker state is then dropped, and it is rebuilt when the keyboard hides.
    if (showDatePicker && !isSoftwareKeyboardProbablyVisible) {
        // Only a valid Date preselects a day. Partial, invalid and out-of-range states open the
        // picker with no selection.
        val selectedDate = if (state is HaloDateTextFieldState.Date) {
            state.date.toEpochDaysMs()
        } else {
            null
        }
        val datePickerState =
            rememberDatePickerState(initialSelectedDateMillis = selectedDate, selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    // Each candidate day is compared with the UTC-midnight milliseconds of both
                    // bounds, so both end days are selectable.
                    val minDateMs = minDate.toEpochDaysMs()
                    val maxDateMs = maxDate.toEpochDaysMs()
                    return utcTimeMillis in minDateMs..maxDateMs
                }

                // This restricts the year list to the years of the bounds, inclusive.
                override fun isSelectableYear(year: Int): Boolean = year in minDate.year..maxDate.year
            })
        // Every way of closing the dialog resets the flag and clears focus, so the field does not
        // regain focus and reopen the keyboard.
        DatePickerDialog(
            onDismissRequest = {
                showDatePicker = false
                focusManager.clearFocus()
            },
            confirmButton = {
                HaloPrimaryLargeButton(
                    onClick = {
                        datePickerState.selectedDateMillis?.let {
                            // Picker selections are UTC-midnight milliseconds, so integer division
                            // gives the epoch day. For example, 86_400_000 gives day 1, which is
                            // 1970-01-02.
                            val date = LocalDate.fromEpochDays(it / MS_IN_DAY)
                            onStateChange(HaloDateTextFieldState.Date(date))
                        }
                        showDatePicker = false
                        focusManager.clearFocus()
                    },
                    enabled = datePickerState.selectedDateMillis != null

                ) { Text(stringResource(Res.string.choose)) }
            },
            dismissButton = {
                HaloTertiaryLargeButton(
                    onClick = {
                        showDatePicker = false
                        focusManager.clearFocus()
                    }
                ) { Text(stringResource(Res.string.cancel)) }
            },
            colors = DatePickerDefaults.colors(
                containerColor = HaloTheme.colors.surface
            )
        ) {
            // The mode toggle is hidden, so only the calendar grid is offered and no typed input
            // can bypass SelectableDates.
            DatePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = HaloTheme.colors.surface,
                    titleContentColor = HaloTheme.colors.onSurface,
                    headlineContentColor = HaloTheme.colors.primary,
                    subheadContentColor = HaloTheme.colors.primary,
                    navigationContentColor = HaloTheme.colors.primary,
                    dividerColor = HaloTheme.colors.outline
                ),
                showModeToggle = false
            )
        }
    }
}

/**
 * The input is split on dots and empty pieces are dropped, so "12.." gives one number and "" or
 * "." gives none. The number of pieces decides the state.
 */
private fun String.toState(minDate: LocalDate, maxDate: LocalDate): HaloDateTextFieldState {
    // The return inside map is a non-local return from toState. Any non-numeric piece makes the
    // whole input InvalidDate at once.
    val numbers = split(".").filter { it.isNotEmpty() }.map { it.toIntOrNull() ?: return HaloDateTextFieldState.InvalidDate(this) }
    return when (numbers.size) {
        // No digits at all, including input made only of dots, counts as an empty field.
        0 -> HaloDateTextFieldState.Empty

        // ведется ввод дня: число больше 31 днем быть не может
        1 -> if (numbers[0] > 31) HaloDateTextFieldState.InvalidDate(this) else HaloDateTextFieldState.DateNotFullyEntered(this)
        2 -> {
            val result = runCatching {
                // The month is checked before the year is known, using a leap year so 29.02
                // passes. For example, 31.04 or 10.13 throws and becomes InvalidDate.
                // A month of 0 is the leading zero of a padded month, so it is checked as January.
                LocalDate(year = LEAP_YEAR, month = numbers[1].coerceAtLeast(1), day = numbers[0])
            }
            // Either way the raw string is kept, so the text the user typed stays unchanged.
            result.fold(
                onSuccess = {
                    HaloDateTextFieldState.DateNotFullyEntered(this)
                },
                onFailure = {
                    HaloDateTextFieldState.InvalidDate(this)
                }
            )
        }

        3 -> {
            val day = numbers[0]
            val month = numbers[1]
            val year = numbers[2]
            val result = runCatching {
                // The constructor throws for an out-of-range month or day, such as 30.02.2023. The
                // exception is caught and becomes InvalidDate.
                LocalDate(year, month, day)
            }
            result.fold(
                onSuccess = { date ->
                    val isValid = date.day == day && date.month.number == month && date.year == year
                    when {
                        // Validity is checked before the range. Out-of-range states carry the
                        // parsed date instead of the raw text, so the shown text is regenerated
                        // without leading zeros. For example, "01.01.20" is parsed as year 20,
                        // gives DateLessThanAllowed, and is passed back as "1.1.20". It keeps the
                        // default look while focused.
                        isValid.not() -> HaloDateTextFieldState.InvalidDate(this)
                        date < minDate -> HaloDateTextFieldState.DateLessThanAllowed(date)
                        date > maxDate -> HaloDateTextFieldState.DateGreaterThanAllowed(date)
                        else -> HaloDateTextFieldState.Date(date)
                    }
                },
                onFailure = {
                    HaloDateTextFieldState.InvalidDate(this)
                }
            )
        }

        else -> HaloDateTextFieldState.InvalidDate(this)
    }
}

/**
 * Day, month and year are joined with dots and no zero padding. For example, 5 March 2024 becomes
 * "5.3.2024".
 */
private fun LocalDate.toRusString(): String {
    return "$day.${month.number}.$year"
}

/**
 * Epoch days times milliseconds per day gives UTC midnight, the form the picker uses. For example,
 * 1970-01-02 gives 86_400_000.
 */
private fun LocalDate.toEpochDaysMs() = toEpochDays() * MS_IN_DAY

@Preview
@Composable
private fun HaloDateTextFieldPreview() = HaloThemeFlowColumnPreview {
}
