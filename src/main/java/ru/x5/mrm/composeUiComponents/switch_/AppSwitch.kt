/*
 * Draws a Material 3 switch in the theme's colours, and a row that pairs a name with that switch.
 * OptionSwitch passes its checked state, its callback and its enabled flag straight to AppSwitch.
 * Neither one keeps state of its own, so the caller must pass the new value back as isChecked
 * after onCheckedChanged, or the switch will not move.
 */
package ru.x5.mrm.composeUiComponents.switch_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

/**
 * A switch in the theme's colours: accent track when checked.
 */
@Composable
fun AppSwitch(
    isChecked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    // The unchecked track and border share one colour, so the unchecked switch shows no separate
    // outline. The disabled colours stay at Material's defaults.
    Switch(
        checked = isChecked,
        onCheckedChange = onCheckedChanged,
        modifier = modifier,
        enabled = isEnabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = AppTheme.colors.iconWhite,
            checkedTrackColor = AppTheme.colors.accent,
            uncheckedThumbColor = AppTheme.colors.iconWhite,
            uncheckedTrackColor = AppTheme.colors.background20,
            uncheckedBorderColor = AppTheme.colors.background20,
        ),
    )
}

/**
 * A named option with a switch at its end.
 */
@Composable
fun OptionSwitch(
    name: String,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onCheckedChanged: (Boolean) -> Unit = {},
) {
    Row(
        modifier = modifier.padding(vertical = AppTheme.dimens.offset.dp8),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label takes the width left after the switch and turns to the additional text colour
        // when disabled. The callback is wired only to the switch, so a tap on the label changes
        // nothing.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = if (isEnabled) AppTheme.colors.textPrimary else AppTheme.colors.textAdditional,
            style = AppTheme.typography.body1,
        )
        AppSwitch(isChecked = isChecked, onCheckedChanged = onCheckedChanged, isEnabled = isEnabled)
    }
}
