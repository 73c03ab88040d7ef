/*
 * Holds a composable lambda that draws the theme's x24 cross icon in the primary icon colour, kept
 * as one shared instance on a nested object.
 */
package ru.x5.mrm.task.list.filter.priority

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletons {

    object TaskPrioritySelectorScreenKt {

        internal val crossIcon: @Composable () -> Unit = {
            Icon(
                icon = AppTheme.icons.x24.cross,
                contentDescription = null,
                tint = AppTheme.colors.iconPrimary
            )
        }

    }

}
