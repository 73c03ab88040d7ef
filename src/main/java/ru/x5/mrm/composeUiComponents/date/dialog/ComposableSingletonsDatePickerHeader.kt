/*
 * Holds two shared composable lambdas that draw accent-tinted chevrons from the x24 icon set, one
 * pointing left and one pointing right.
 */
package ru.x5.mrm.composeUiComponents.date.dialog

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object `ComposableSingletons$DatePickerHeaderKt` {

    /**
     * AppTheme is read each time the lambda runs, not once when the object is created.
     */
    internal val `lambda$-1981076514`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.chevronLeft,
            tint = AppTheme.colors.accent
        )
    }

    internal val `lambda$905091605`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.chevronRight,
            tint = AppTheme.colors.accent
        )
    }
}
