package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

import kotlinx.coroutines.launch

import ru.x5.mrm.composeResources.AppTheme

/**
 * Shows day, month and year wheels side by side, each backed by its own picker state inside the
 * date picker state. When a wheel stops scrolling, the new value is written to the state in a
 * coroutine and the resulting date is reported through onDateChange, but only if selectedDate is
 * non-null. With showConstrainedOnly set, each wheel lists only values the state accepts;
 * otherwise it lists every value and greys out the rejected ones.
 */
@Composable
fun WheelDatePicker(
    modifier: Modifier = Modifier,
    rows: WheelPickerRows = WheelPickerRows.SMALL,
    state: WheelDatePickerState = rememberWheelDatePickerState(),
    showConstrainedOnly: Boolean = false,
    onDateChange: (LocalDate) -> Unit
) {
    // The scroll-finished callbacks are not composable, so state updates are launched from this
    // scope, which is tied to this composable's lifetime.
    val coroutineScope = rememberCoroutineScope()

    val enabledColor = AppTheme.colors.textPrimary
    val disabledColor = AppTheme.colors.textAdditional
    val textStyle = AppTheme.typography.h6

    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    val style = modifier.wheelTextSelection(
        DpSize(0.dp, AppTheme.dimens.size.touchTargetDefault),
        AppTheme.colors.background10,
        AppTheme.dimens.offset.dp4
    )
    BoxWithConstraints(modifier = style, contentAlignment = Alignment.Center) {
        // Short month names are used when the longest full name does not fit into one of the columns
        val useShortMonthNames = remember {
            // The longest name is picked by character count, in the default locale, and then its
            // rendered width is measured.
            val longestMonthName = DateFormatSymbols().months.maxBy { it.length }
            val monthMaxDesiredWidth = textMeasurer.measure(AnnotatedString(longestMonthName), textStyle)
                .size
                .width
                .let { with(density) { it.toDp() } }
            // Each of the three wheels gets about a third of the width. For example, with maxWidth
            // 300dp a column gets 100dp, so a longest name measuring 110dp switches the picker to
            // short names. This is computed once and kept, since remember has no keys.
            maxWidth / 3 < monthMaxDesiredWidth
        }


        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // derivedStateOf re-evaluates when snapshot state read inside it changes, so the day
            // list follows the selected month and year.
            val daysOfMonth by remember {
                derivedStateOf {
                    val days = (1..state.lastDayOfSelectedMonth)
                    if (showConstrainedOnly) {
                        days.filter { state.isDayOfMonthInConstraints(it) }
                    } else {
                        days.toList()
                    }

                }
            }

            // The placeholder symbol sits at picker index 0, so picker index i maps to
            // daysOfMonth[i - 1]. Unfiltered, index 5 gives "05", which is day 5; index 0 gives
            // null.
            WheelTextPicker(
                texts = daysOfMonth
                    .map { it.toString().padStart(2, '0') }
                    .prependWithUnselectedSymbol(),
                state = state.daysPickerState,
                textPadding = PaddingValues(horizontal = AppTheme.dimens.offset.dp12),
                rows = rows,
                colorSelector = { index ->
                    when {
                        // In constrained mode every listed entry already passed the filter, so all
                        // are drawn enabled.
                        showConstrainedOnly -> enabledColor
                        state.isDayOfMonthInConstraints(
                            daysOfMonth.getOrNull(index - 1)
                        ) -> {
                            enabledColor
                        }

                        else -> disabledColor
                    }
                },
                onScrollFinished = { index ->
                    coroutineScope.launch {
                        // Selecting the placeholder passes null here. selectedDate may then be
                        // null, and in that case onDateChange is skipped.
                        state.updateDayOfMonth(daysOfMonth.getOrNull(index - 1))
                        state.selectedDate?.let(onDateChange)
                    }
                }
            )

            Text(
                text = "/",
                color = AppTheme.colors.textPrimary,
                style = textStyle
            )

            val monthNames =
                remember { getLocalizedMonthNames(useShortNames = useShortMonthNames) }
            // Keyed on monthNames, so the month list is rebuilt only if the names change.
            val months by remember(monthNames) {
                derivedStateOf {
                    if (showConstrainedOnly) {
                        monthsRange.filter { state.isMonthInConstraints(month = it) }
                    } else {
                        monthsRange
                    }
                }
            }

            // This wheel has no placeholder, so picker indexes map straight onto months. Month
            // numbers are 1-based, so month 3 reads monthNames[2].
            WheelTextPicker(
                rows = rows,
                texts = months.map { month -> monthNames[month - 1] },

                colorSelector = { index ->
                    when {
                        showConstrainedOnly -> enabledColor
                        state.isMonthInConstraints(month = months.getOrNull(index)) -> {
                            enabledColor
                        }

                        else -> disabledColor
                    }
                },

                state = state.monthsPickerState,
                textPadding = PaddingValues(horizontal = AppTheme.dimens.offset.dp12),
                onScrollFinished = { index ->
                    coroutineScope.launch {
                        // The index is used directly without getOrNull, so it must fall inside
                        // months.
                        state.updateMonth(month = months[index])
                        state.selectedDate?.let(onDateChange)
                    }
                }
            )

            Text(
                text = "/",
                color = AppTheme.colors.textPrimary,
                style = textStyle
            )

            // No keys are given, so the year list and its constraint filtering are computed only
            // once.
            val yearsValues = remember {
                if (showConstrainedOnly) yearsRange.filter { state.isYearInConstraints(it) }
                else yearsRange
            }

            WheelTextPicker(
                texts = yearsValues.map { it.toString() },
                state = state.yearsPickerState,
                textPadding = PaddingValues(horizontal = AppTheme.dimens.offset.dp12),
                rows = rows,
                colorSelector = { index ->
                    when {
                        showConstrainedOnly -> enabledColor
                        state.isYearInConstraints(yearsValues.getOrNull(index)) -> enabledColor
                        else -> disabledColor
                    }
                },
                onScrollFinished = { index ->
                    coroutineScope.launch {
                        state.updateYear(yearsValues[index])
                        state.selectedDate?.let(onDateChange)
                    }
                }
            )
        }
    }
}

/**
 * Holds the month numbers 1 to 12, in calendar order.
 */
private val monthsRange = Month.values().map { it.value }

/**
 * A fixed span of 1001 years, from 1500 to 2500 inclusive.
 */
private val yearsRange = (1500..2500).toList()

/**
 * Returns 12 standalone month names in the default locale, starting with January, so month number
 * n is found at index n - 1.
 */
fun getLocalizedMonthNames(
    useShortNames: Boolean
): List<String> = Month.values().map { month ->
    if (useShortNames) {
        month.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())
    } else
        month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
}

private const val COLUMNS_COUNT = 3
