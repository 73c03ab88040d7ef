package ru.x5.mrm.composeUiComponents.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

/**
 * The lambda sits in a val of an object, so one instance is built once and shared by every caller.
 */
object ComposableSingletonsAppLabel {
    // Preview content: one row of every label style with the flag set, one row with the flag left at its default
    internal val appLabelStylesPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(AppTheme.colors.background5),
        ) {
            Row {
                AppLabelStylePreview(style = AppLabelStyle.LIGHT, showIcon = true)
                AppLabelStylePreview(style = AppLabelStyle.HEAVY, showIcon = true)
                AppLabelStylePreview(style = AppLabelStyle.WHITE, showIcon = true)
            }
            // Same style order as the row above, so each column compares one style with and
            // without the flag.
            Row {
                AppLabelStylePreview(style = AppLabelStyle.LIGHT)
                AppLabelStylePreview(style = AppLabelStyle.HEAVY)
                AppLabelStylePreview(style = AppLabelStyle.WHITE)
            }
        }
    }
}
