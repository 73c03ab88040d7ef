/*
 * Renders an hour wheel and a minute wheel side by side, split by a colon, over a selection
 * highlight. Both wheels get their labels from the shared hour and minute lists. Each entry is
 * coloured by whether the state accepts its value. When scrolling stops, the wheel index is mapped
 * back to a value and stored in the state inside a coroutine. The combined time is then reported,
 * but only if the state's selectedTime is non-null.
 */
package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import java.time.LocalTime
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun WheelTimePicker(
    modifier: Modifier = Modifier,
    rows: WheelPickerRows = WheelPickerRows.SMALL,
    state: WheelTimePickerState = rememberWheelTimePickerState(),
    onTimeChange: (LocalTime) -> Unit,
) {
    // updateHour and updateMinute are called from coroutines launched in this scope, which is tied
    // to this composable's place in the composition.
    val coroutineScope = rememberCoroutineScope()
    // Both colours are read here so they can key the remembered selectors, which are rebuilt when
    // the theme colours change.
    val colorEnabled = AppTheme.colors.textPrimary
    val colorDisabled = AppTheme.colors.textAdditional
    Box(
        modifier = modifier.wheelTextSelection(
            DpSize(0.dp, AppTheme.dimens.size.touchTargetDefault),
            AppTheme.colors.background10,
            AppTheme.dimens.offset.dp4,
        ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each label is zero-padded to two characters, so hour 7 becomes "07", giving 24
            // labels from "00" to "23".
            val hours = hoursRange.map { it.toString().padStart(2, '0') }
            val minutes = minutesRange.map { it.toString().padStart(2, '0') }

            // Index 0 of the picker holds the unselected symbol, so values are shifted by one.
            WheelTextPicker(
                texts = hours.prependWithUnselectedSymbol(),
                state = state.hoursPickerState,
                rows = rows,
                textPadding = PaddingValues(horizontal = AppTheme.dimens.offset.dp12),
                colorSelector = remember(state, colorEnabled, colorDisabled) { { index ->
                    if (state.isHourInConstraints(hoursRange.getOrNull(index - 1)))
                        // Index 0 gives getOrNull(-1), which is null, so the unselected slot is
                        // coloured by isHourInConstraints(null). Index 8 checks hour 7.
                        colorEnabled
                    else colorDisabled
                } },
                onScrollFinished = remember(coroutineScope, state, onTimeChange) {
                    { index ->
                        coroutineScope.launch {
                            // Scrolling to index 0 passes null here. Index 24 maps to hour 23.
                            state.updateHour(hoursRange.getOrNull(index - 1))
                            // selectedTime is read after the update finishes, so the callback sees
                            // the new hour.
                            state.selectedTime?.let(onTimeChange)
                        }
                    }
                }
            )
            Text(
                text = ":",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h6,
            )
            WheelTextPicker(
                texts = minutes.prependWithUnselectedSymbol(),
                state = state.minutesPickerState,
                rows = rows,
                textPadding = PaddingValues(horizontal = AppTheme.dimens.offset.dp12),
                colorSelector = remember(state, colorEnabled, colorDisabled) { { index ->
                    if (state.isMinuteInConstraints(minutesRange.getOrNull(index - 1)))
                        colorEnabled
                    else colorDisabled
                } },
                onScrollFinished = remember(coroutineScope, state, onTimeChange) {
                    { index ->
                        coroutineScope.launch {
                            // Index 60 maps to minute 59. Index 0 passes null.
                            state.updateMinute(minutesRange.getOrNull(index - 1))
                            state.selectedTime?.let(onTimeChange)
                        }
                    }
                }
            )
        }
    }
}

/**
 * The labels and the index-to-value mapping both use these lists, so their order must stay the
 * same.
 */
private val hoursRange = (0..23).toList()
private val minutesRange = (0..59).toList()

@Composable
@Preview
private fun WheelTimePickerPreview() {
    AppTheme {
        // Uses the default state and a no-op callback.
        WheelTimePicker { }
    }
}
