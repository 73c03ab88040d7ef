/*
 * Stacks OptionSwitch in a Column in all four combinations of checked and enabled state, each with
 * the same label.
 */
package ru.x5.mrm.composeUiComponents.switch_

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@AppothecaryPreview
@Composable
internal fun OptionSwitchPreview() {
    Column {
        // Only the two state flags vary between the four calls, so any visual difference between
        // rows comes from those flags alone.
        OptionSwitch(
            name = "Стационарный принтер",
            isChecked = true,
            isEnabled = true
        )
        OptionSwitch(
            name = "Стационарный принтер",
            isChecked = false,
            isEnabled = true
        )
        OptionSwitch(
            name = "Стационарный принтер",
            isChecked = true,
            isEnabled = false
        )
        OptionSwitch(
            name = "Стационарный принтер",
            isChecked = false,
            isEnabled = false
        )
    }
}
