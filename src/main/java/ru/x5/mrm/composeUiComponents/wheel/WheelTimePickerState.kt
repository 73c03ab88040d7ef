package ru.x5.mrm.composeUiComponents.wheel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import java.time.LocalTime

private const val UNSELECTED_HOUR_INDEX = 0

private const val UNSELECTED_MINUTE_INDEX = 0

@Composable
fun rememberWheelTimePickerState(
    selectedTime: LocalTime? = null,
    constraints: WheelTimeConstraints = WheelTimeConstraints()
): WheelTimePickerState {
    val scope = rememberCoroutineScope()
    // Remembered without a key, so later constraints arguments are ignored; use
    // rememberDynamicWheelTimePickerState to change them.
    val constraintsState = remember { mutableStateOf(constraints) }
    // The saver gets this composition's scope and constraints state to build the restored
    // instance.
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
    // Passing the caller's State rather than its value lets later constraints reach the picker.
    return rememberSaveable(saver = WheelTimePickerState.Saver(scope, constraintsState)) {
        WheelTimePickerState(selectedTime, scope, constraintsState)
    }
}
