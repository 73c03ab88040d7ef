/*
 * Keeps the state of a two-wheel time picker: one wheel for hours and one for minutes. Each wheel
 * index is the value plus one, and index 0 means nothing is selected. Wheel changes come in
 * through updateHour and updateMinute. They either store the value or scroll the wheel back to the
 * nearest value the current constraints allow. The selected time is derived from the stored hour
 * and minute. A coroutine scrolls the hour wheel back into range whenever the constraints state
 * changes.
 */
package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import java.time.LocalTime
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private const val UNSELECTED_HOUR_INDEX = 0

private const val UNSELECTED_MINUTE_INDEX = 0

@Composable
fun rememberWheelTimePickerState(
    selectedTime: LocalTime? = null,
    constraints: WheelTimeConstraints = WheelTimeConstraints()
): WheelTimePickerState {
    val scope = rememberCoroutineScope()
    // Remembered once, so later values of the constraints parameter are not applied; use the
    // dynamic variant to change constraints at runtime.
    val constraintsState = remember { mutableStateOf(constraints) }
    // Only the initial time survives saving; the scope and constraints come from the current
    // composition on restore.
    return rememberSaveable(saver = WheelTimePickerState.Saver(scope, constraintsState)) {
        WheelTimePickerState(selectedTime, scope, constraintsState)
    }
}

@Composable
fun rememberDynamicWheelTimePickerState(
    selectedTime: LocalTime? = null,
    constraintsState: State<WheelTimeConstraints> = remember { mutableStateOf(WheelTimeConstraints()) }
): WheelTimePickerState {
    val scope = rememberCoroutineScope()
    return rememberSaveable(saver = WheelTimePickerState.Saver(scope, constraintsState)) {
        WheelTimePickerState(selectedTime, scope, constraintsState)
    }
}

class WheelTimePickerState internal constructor(private val initialTime: LocalTime?, coroutineScope: CoroutineScope, constraints: State<WheelTimeConstraints>) {
    /**
     * Null maps to index 0 and any value maps to value plus one, e.g. minute 30 gives index 31.
     */
    val minutesPickerState = WheelPickerState(initialTime?.minute?.plus(1) ?: 0)
    val hoursPickerState = WheelPickerState(initialTime?.hour?.plus(1) ?: 0)

    /**
     * Null until both an hour and a minute are selected.
     */
    val selectedTime: LocalTime? by derivedStateOf { getTimeOrNull(selectedMinute, selectedHour) }

    private var selectedMinute: Int? by mutableStateOf(initialTime?.minute)
    private var selectedHour: Int? by mutableStateOf(initialTime?.hour)

    private val constraints: WheelTimeConstraints by constraints

    init {
        // Keep the hour wheel inside the constraints whenever they change
        coroutineScope.launch {
            // Emits again each time the constraints state changes; a null hour is left alone, and
            // an hour of 20 with max 18:00 scrolls the hour wheel to index 19.
            snapshotFlow { this@WheelTimePickerState.constraints }.collect { currentConstraints ->
                selectedHour?.coerceIn(currentConstraints.min.hour, currentConstraints.max.hour)?.let {
                    hoursPickerState.animateScrollTo(it + 1)
                }
            }
        }
    }

    /**
     * Both wheels scroll at the same time, and the call suspends until both have finished.
     */
    suspend fun animateScrollTo(time: LocalTime?): Job = coroutineScope {
        launch { minutesPickerState.animateScrollTo(time?.minute?.plus(1) ?: 0) }
        launch { hoursPickerState.animateScrollTo(time?.hour?.plus(1) ?: 0) }
    }

    suspend fun scrollTo(time: LocalTime?): Job = coroutineScope {
        launch { minutesPickerState.scrollTo(time?.minute?.plus(1) ?: 0) }
        launch { hoursPickerState.scrollTo(time?.hour?.plus(1) ?: 0) }
    }

    /**
     * Checks the full time using the selected hour, and counts as allowed when either part is
     * null.
     */
    internal fun isMinuteInConstraints(minute: Int?): Boolean {
        val time = getTimeOrNull(minute) ?: return true
        return constraints.contains(time)
    }

    /**
     * Compares hours only, so hour 9 passes a 09:30 minimum even though some of its minutes do
     * not.
     */
    internal fun isHourInConstraints(hour: Int?): Boolean {
        hour ?: return true
        return hour in constraints.min.hour..constraints.max.hour
    }

    internal suspend fun updateMinute(minute: Int?) {
        if (minute == null || isMinuteInConstraints(minute)) {
            selectedMinute = minute
        } else if (selectedHour != null) {
            val time = getTimeOrNull(minute) ?: return
            // With constraints 09:30–18:00 and hour 9, minute 10 gives 09:10, which becomes 09:30
            // and scrolls the minute wheel to index 31; selectedMinute stays unchanged.
            val nearestTimeInConstraints = time.coerceIn(constraints.min, constraints.max)
            minutesPickerState.animateScrollTo(nearestTimeInConstraints.minute + 1)
        }
    }

    internal suspend fun updateHour(hour: Int?) {
        if (hour == null || isHourInConstraints(hour)) {
            selectedHour = hour
            // A new hour can push the stored minute out of range, so it is checked again against
            // the new hour.
            if (selectedMinute != null) {
                updateMinute(selectedMinute)
            }
        } else {
            val nearestHourInConstraints = hour.coerceIn(constraints.min.hour, constraints.max.hour)
            hoursPickerState.animateScrollTo(nearestHourInConstraints + 1)
        }
    }

    private fun getTimeOrNull(minute: Int? = selectedMinute, hour: Int? = selectedHour): LocalTime? {
        if (minute == null || hour == null) return null

        // LocalTime.of throws for an hour outside 0–23 or a minute outside 0–59.
        return LocalTime.of(hour, minute)
    }

    internal companion object {
        fun Saver(coroutineScope: CoroutineScope, constraints: State<WheelTimeConstraints>): Saver<WheelTimePickerState, *> = listSaver(
            save = { listOf(it.initialTime) },
            restore = { WheelTimePickerState(it[0], coroutineScope, constraints) }
        )
    }
}
