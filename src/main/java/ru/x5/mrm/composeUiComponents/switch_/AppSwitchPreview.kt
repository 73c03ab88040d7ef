/*
 * Stacks AppSwitch in a Column in all four combinations of checked and enabled state for
 * side-by-side comparison.
 */
package ru.x5.mrm.composeUiComponents.switch_

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@AppothecaryPreview
@Composable
internal fun AppSwitchPreview() {
    Column {
        // Empty callbacks and a constant isChecked mean tapping leaves each switch unchanged.
        AppSwitch(
            isChecked = true,
            onCheckedChanged = {},
            isEnabled = true
        )
        AppSwitch(
            isChecked = true,
            onCheckedChanged = {},
            isEnabled = false
        )
        AppSwitch(
            isChecked = false,
            onCheckedChanged = {},
            isEnabled = false
        )
        AppSwitch(
            isChecked = false,
            onCheckedChanged = {},
            isEnabled = true
        )
    }
}
