/*
 * Holds three shared composable icon lambdas (back arrow, filter and add) at size 24, each tinted
 * with the theme's primary icon colour, so one instance of each can be passed to screen slots.
 */
package ru.x5.mrm.task.list.section

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsTaskListSectionScreenKt {
    internal val lambda_1871441072: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    /**
     * Unlike the other two, this lambda takes a BoxScope receiver, so it fits only slots that
     * expect Box-scoped content.
     */
    internal val lambda_2007684311: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.filter,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    internal val lambda_1828819908: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.add,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
